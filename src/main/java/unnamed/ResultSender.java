package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Asks for a VR transition (a fade between apps) and is told through the bundle's
 * "resultReceiver" when it is done. There is no VR compositor behind the dashboard here to run the
 * fade, so the transition is done at once.
 */
public final class ResultSender implements AutoCloseable {
  private Context context;

  private ResultSender(Context context) {
    this.context = context;
  }

  public static ResultSender create(Context context) {
    return new ResultSender(context);
  }

  public final void send(Bundle request) {
    ResultReceiver receiver = request.getParcelable("resultReceiver");
    if (receiver != null) {
      receiver.send(0, null);
    }
  }

  @Override
  public final void close() {
    context = null;
  }
}
