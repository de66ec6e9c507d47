package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Result view whose button sets RESULT_OK and finishes the host activity.
 */
public final class ResultFragment extends BaseFragment {
  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // attachToRoot is false; the caller attaches the returned view.
    View vi = layoutInflater.inflate( 2131492921, viewGroup, false);
    final Button button = (Button) vi.findViewById( 2131296537);
    button.setOnClickListener(new FinishOnClickListener(this));
    return vi;
  }
}
