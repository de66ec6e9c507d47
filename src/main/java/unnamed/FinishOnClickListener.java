/*
 * Click handler for ResultFragment's button that reports RESULT_OK to the hosting activity and
 * then finishes it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
  final ResultFragment fragment;

  public FinishOnClickListener(ResultFragment resultFragment) {
    this.fragment = resultFragment;
  }

  @Override
  public final void onClick(View view) {
    // getActivity() is null once detached; the click then does nothing.
    if (this.fragment.getActivity() != null) {
      this.fragment.getActivity().setResult(Activity.RESULT_OK);
      // The result is set before finish() so that it is delivered with the finishing activity.
      this.fragment.getActivity().finish();
    }
  }
}
