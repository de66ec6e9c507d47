/*
 * Builds the controller hint view: it inflates the layout and gives the animation view a looping
 * vector drawable. When VrSettings reports support, it also sets the hint text and the image's
 * accessibility description.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.vr.vrcore.R;

public final class ControllerHintFragment extends BaseFragment {
  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View vi = layoutInflater.inflate( R.layout.fragment_controller_hint, viewGroup, false);
    ((ImageView) vi.findViewById( R.id.controller_hint_animation_view)).setImageDrawable(
        new LoopingVectorDrawable(this.getContext(),  R.drawable.controller_hint_animation));
    if (new VrSettings(getContext()).isDaydreamSupported()) {
      final TextView textView = (TextView) vi.findViewById( R.id.hint_text);
      // Both lookups are null-checked, so a layout without the hint text or hint image still
      // inflates and returns normally.
      if (textView != null) {
        textView.setText( R.string.controller_hint_text);
      }
      ImageView imageView = (ImageView) vi.findViewById( R.id.hint_image);
      if (imageView != null) {
        imageView.setContentDescription(this.getResources().getString(
             R.string.recenter_hint));
      }
    }
    return vi;
  }
}
