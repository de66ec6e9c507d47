/*
 * Inflates the result layout and wires its button to FinishOnClickListener, which finishes the
 * hosting activity with RESULT_OK when clicked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.google.vr.vrcore.R;

public final class ResultFragment extends BaseFragment {
  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View vi = layoutInflater.inflate( R.layout.fragment_result, viewGroup, false);
    final Button button = (Button) vi.findViewById( R.id.result_button);
    button.setOnClickListener(new FinishOnClickListener(this));
    return vi;
  }
}
