package unnamed;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
  final ResultFragment fragment;

  public FinishOnClickListener(ResultFragment resultFragment) {
    this.fragment = resultFragment;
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
