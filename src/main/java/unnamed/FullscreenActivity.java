/*
 * Keeps the window in immersive fullscreen by reapplying the same system UI visibility flags on
 * create, whenever focus returns, and on every visibility change that FullscreenSystemUiListener
 * reports back.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** An activity that can request fullscreen mode. */
public class FullscreenActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hideSystemUi();
    getWindow()
        .getDecorView()
        .setOnSystemUiVisibilityChangeListener(new FullscreenSystemUiListener(this));
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      hideSystemUi();
    }
  }

  public final void hideSystemUi() {
    // The five flag bits are ORed and applied as one set, and the full set is reapplied on each
    // call.
    getWindow()
        .getDecorView()
        .setSystemUiVisibility(2 | 4 | 256 | 1024 | 512);
  }
}
