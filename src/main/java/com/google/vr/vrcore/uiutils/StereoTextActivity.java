/*
 * Builds an intent that carries a title and a message as string extras. On create, it lays them
 * out twice in a row of two equal halves, one half per eye, and each half centers the title above
 * the message.
 */
package com.google.vr.vrcore.uiutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a title and a message once for each eye, side by side, so they can be read in the viewer.
 */
public class StereoTextActivity extends Activity {

    /** The intent that shows the given texts; both must be given. */
    public static Intent createIntent(Context context, String title, String message) {
        // A null title or message fails here with IllegalArgumentException, before any intent is
        // built.
        if (title == null || message == null) {
            throw new IllegalArgumentException("StereoTextActivity requires a valid title and message.");
        }
        return new Intent(context, StereoTextActivity.class)
                .putExtra("title", title)
                .putExtra("message", message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are read back under the keys that createIntent writes. An intent made another way
        // may leave them null, and a null text shows as empty.
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        LinearLayout eyes = new LinearLayout(this);
        eyes.setOrientation(LinearLayout.HORIZONTAL);
        for (int eye = 0; eye < 2; eye++) {
            LinearLayout half = new LinearLayout(this);
            half.setOrientation(LinearLayout.VERTICAL);
            half.setGravity(Gravity.CENTER);
            TextView titleView = new TextView(this);
            titleView.setText(title);
            TextView messageView = new TextView(this);
            messageView.setText(message);
            half.addView(titleView);
            half.addView(messageView);
            // Width 0 with weight 1 gives each half an equal share of the row: a 1920-pixel-wide
            // screen gives 960 pixels per eye.
            eyes.addView(half, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        setContentView(eyes);
    }
}
