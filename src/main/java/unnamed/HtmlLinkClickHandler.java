/*
 * Handles lull::HtmlLinkClickedEvent by leaving VR once, passing the clicked href as the url extra
 * of the exit intent.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.ndk.base.DaydreamApi;

final class HtmlLinkClickHandler implements EventListener {
  final ExitFlowState state;

  public HtmlLinkClickHandler(ExitFlowState state) {
    this.state = state;
  }

  @Override
  public final void onEvent(Event event) {
    // Only the first click with a non-empty href exits. The flag is set before the exit call so
    // repeats are ignored.
    if (!this.state.linkHandled) {
      String eventLink = (String) event.getValue("href", String.class);
      if (!TextUtils.isEmpty(eventLink)) {
        ExitFlowState state = this.state;
        state.linkHandled = true;

        Intent intent = new Intent();
        intent.putExtra("url", eventLink);
        DaydreamApi api = DaydreamApi.create(state.owner);
        api.exitFromVr(state.owner.getActivity(), 1007, intent);
        api.close();
      }
    }
  }
}
