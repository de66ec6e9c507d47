package unnamed;

import android.view.View;

/** The button of a DaydreamButtonFragment: ends its activity with RESULT_OK. */
final class DaydreamButtonClickListener implements View.OnClickListener {
  final DaydreamButtonFragment fragment;

  public DaydreamButtonClickListener(DaydreamButtonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // getActivity() is null once detached; the click then does nothing. -1 is RESULT_OK.
    if (this.fragment.getActivity() != null) {
      this.fragment.getActivity().setResult(-1);
      this.fragment.getActivity().finish();
    }
  }
}
