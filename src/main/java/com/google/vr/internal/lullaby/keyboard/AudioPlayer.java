package com.google.vr.internal.lullaby.keyboard;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.Checks2;

/**
 * Manages audio playback using MediaPlayer.
 */
public class AudioPlayer {

    private final Context context;
    private final Map<String, MediaPlayer> players = new HashMap<String, MediaPlayer>();

    /**
     * Creates an {@link AudioPlayer}.
     */
    public static AudioPlayer create(Context context) {
        return new AudioPlayer(context);
    }

    /**
     * Plays the audio file at the given path, reusing a cached MediaPlayer if there is one.
     */
    public void play(String uri) {
        // A path whose player fails to create is not cached, so every later call for that path
        // tries to create it again.
        MediaPlayer player = players.get(uri);
        if (player == null) {
            // The argument is used as a file path, not parsed as a URI string.
            player = MediaPlayer.create(context, Uri.fromFile(new File(uri)));
            if (player == null) {
                Checks2.logWarning("Failed to create MediaPlayer for %s", uri);
            } else {
                players.put(uri, player);
            }
        }
        if (player != null) {
            player.start();
        }
    }

    /**
     * Release resources used by the {@link AudioPlayer}.
     */
    public void release() {
        for (Map.Entry<String, MediaPlayer> entry : players.entrySet()) {
            entry.getValue().release();
        }
        // Clearing after release stops play() from starting a released player; the next play() for
        // any path creates a new one.
        players.clear();
    }

    private AudioPlayer(Context context) {
        this.context = context;
    }
}
