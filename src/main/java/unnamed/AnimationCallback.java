package unnamed;

import com.google.vr.vrcore.R;

/**
 * Resource ids (renamed R values) used by the notification overlay.
 */
public final class AnimationCallback {
    /** Animators of a notification: slide in, hold, slide out. */
    public static final int enterAnimator = R.animator.notification_enter;
    public static final int holdAnimator = R.animator.notification_hold;
    public static final int exitAnimator = R.animator.notification_exit;
    public static final int viewAnimation = R.anim.animated_view_loop;
    public static final int thermalWarningIcon = R.drawable.ic_notification_warning;
    public static final int thermalWarningText = R.string.thermal_warning_text;
    public static final int thermalWarningTitle = R.string.thermal_warning_title;

    private AnimationCallback() {
    }

    /**
     * The string resource with its named placeholders ({name}) filled; the arguments come as
     * name, value pairs.
     */
    public static String formatString(android.content.Context context, int resId, Object[] namedArgs) {
        java.util.Map<String, Object> args = new java.util.HashMap<>();
        for (int i = 0; i + 1 < namedArgs.length; i += 2) {
            args.put((String) namedArgs[i], namedArgs[i + 1]);
        }
        return new android.icu.text.MessageFormat(context.getString(resId)).format(args);
    }
}
