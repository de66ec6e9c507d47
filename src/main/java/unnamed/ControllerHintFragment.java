package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Controller hint view with a looping animated image.
 */
public final class ControllerHintFragment extends BaseFragment {
  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View vi = layoutInflater.inflate( 2131492920, viewGroup, false);
    ((ImageView) vi.findViewById( 2131296365)).setImageDrawable(
        new LoopingVectorDrawable(this.getContext(),  2131230861));
    // The text and image description are replaced only when Daydream is supported; otherwise the
    // layout's own values stay.
    if (new VrSettings(getContext()).isDaydreamSupported()) {
      final TextView textView = (TextView) vi.findViewById( 2131296541);
      // A view absent from the layout is skipped rather than failing.
      if (textView != null) {
        textView.setText( 2131755358);
      }
      ImageView imageView = (ImageView) vi.findViewById( 2131296336);
      if (imageView != null) {
        imageView.setContentDescription(this.getResources().getString(
             2131755073));
      }
    }
    return vi;
  }
}
