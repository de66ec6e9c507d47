package unnamed;

import android.app.Activity;
import android.view.View;

/** The button of a DaydreamButtonFragment: ends its activity with RESULT_OK. */
final class DaydreamButtonClickListener implements View.OnClickListener {
  final DaydreamButtonFragment fragment;

  public DaydreamButtonClickListener(DaydreamButtonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // getActivity() is null once detached; the click then does nothing.
    if (this.fragment.getActivity() != null) {
      this.fragment.getActivity().setResult(Activity.RESULT_OK);
      this.fragment.getActivity().finish();
    }
  }
}
