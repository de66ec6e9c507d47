/*
 * Builds the session fields stamped on capture events: a cohort kept in preferences, a launch
 * count, and the viewer's model and vendor. The constructor loads or repairs the cohort and
 * increments the stored launch count at most once per process, using the static firstLaunch flag.
 * It applies both edits in one batch and then reads the device params. fillSessionInfo copies
 * these values into an event builder and maps the launch count to a stage bucket.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.vr.cardboard.VrParamsProvider;
import com.google.vr.cardboard.VrParamsProviderFactory;
import com.google.vr.sdk.base.GvrViewerParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Stores information about the app session and lifecycle.
 */
public final class LoggingSessionState implements SessionInfoFiller {
  private static final String TAG = LoggingSessionState.class.getSimpleName();
  private static final String LOGGING_PREFS_FILENAME = "LOGGING";
  private static final String PREF_COHORT_KEY = "cohort";
  private static final String PREF_LAUNCH_COUNT_KEY = "launch_count";

  private final Context context;
  private final String cohort;
  private int launchCount;
  private volatile DeviceParamsProto deviceParams;

  /**
   * Static, so only the first instance in a process counts as a launch; later instances reuse the
   * stored count unchanged.
   */
  static boolean firstLaunch = false;

  public LoggingSessionState(Context context, long now) {
    this.context = context;
    // TextUtils.isEmpty(null) is true, so the LOGGING preferences file is always the one opened.
    SharedPreferences prefs =
        context.getSharedPreferences(
          TextUtils.isEmpty(null)
          ? LOGGING_PREFS_FILENAME
          : null,
          Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();

    // The cohort and launch count edits share one editor, so the single apply below writes both.
    this.cohort = loadOrCreateCohort(prefs, editor, now);
    this.launchCount = prefs.getInt(PREF_LAUNCH_COUNT_KEY, 0);
    // E.g. a stored 4 becomes 5 for the first instance in a process and stays 5 for any later
    // instance.
    if (!firstLaunch) {
      ++this.launchCount;
      firstLaunch = true;
    }
    editor.putInt(PREF_LAUNCH_COUNT_KEY, this.launchCount);
    editor.apply();

    // Must run before fillSessionInfo, which dereferences deviceParams.
    loadDeviceParams();
  }

  /**
   * The provider is closed even when reading throws, and a failure leaves any earlier deviceParams
   * in place, since the field is assigned only at the end.
   */
  public final void loadDeviceParams() {
    VrParamsProvider provider = VrParamsProviderFactory.create(context);
    try {
      GvrViewerParams params = new GvrViewerParams(provider.readDeviceParams());
      DeviceParamsBuilder b = (DeviceParamsBuilder) DeviceParamsProto.DEFAULT_INSTANCE.createBuilder();
      String model = params.getModel();
      b.copyOnWrite();
      DeviceParamsProto deviceParamsProto = (DeviceParamsProto) b.instance;
      // getClass() throws NullPointerException for a null model, and the same check below covers
      // vendor, before either is stored.
      model.getClass();
      deviceParamsProto.bitField0 |= 2;
      deviceParamsProto.model = model;
      String vendor = params.getVendor();
      b.copyOnWrite();
      deviceParamsProto = (DeviceParamsProto) b.instance;
      vendor.getClass();
      deviceParamsProto.bitField0 |= 1;
      deviceParamsProto.vendor = vendor;
      // The volatile write publishes the finished proto to threads calling fillSessionInfo.
      deviceParams = (DeviceParamsProto) b.build();
    } finally {
      provider.close();
    }
  }

  @Override
  public final void fillSessionInfo(CaptureEventBuilder b) {
    // The volatile field is read once, so the event gets a single consistent proto.
    DeviceParamsProto deviceParams = this.deviceParams;
    b.copyOnWrite();
    CaptureEventProto captureEventProto = (CaptureEventProto) b.instance;
    CaptureEventProto captureEventProto2 = CaptureEventProto.DEFAULT_INSTANCE;
    deviceParams.getClass();
    captureEventProto.deviceParams = deviceParams;
    captureEventProto.bitField0 |= 4;
    String cohort = this.cohort;
    b.copyOnWrite();
    captureEventProto = (CaptureEventProto) b.instance;
    cohort.getClass();
    captureEventProto.bitField0 |= 128;
    captureEventProto.cohort = cohort;
    int launchCount = this.launchCount;
    // Launch counts map to buckets: 1 to 5 keep their value, 6 to 10 give 6, 11 to 20 give 11, 21
    // and up give 21, and 0 or negative give 0; e.g. 14 gives 11.
    int stage = 1;
    if (launchCount != 1) {
      if (launchCount == 2) {
        stage = 2;
      } else if (launchCount != 3) {
        if (launchCount != 4) {
          if (launchCount == 5) {
            stage = 5;
          } else if (launchCount < 6 || launchCount > 10) {
            if (launchCount < 11 || launchCount > 20) {
              stage = launchCount < 21 ? 0 : 21;
            } else {
              stage = 11;
            }
          } else {
            stage = 6;
          }
        } else {
          stage = 4;
        }
      } else {
        stage = 3;
      }
    }
    b.copyOnWrite();
    captureEventProto = (CaptureEventProto) b.instance;
    captureEventProto.stage = stage;
    captureEventProto.bitField0 |= 1 << 8;
  }

  /**
   * Formats a cohort as the year the week belongs to, a slash, and the unpadded week of year, with
   * the digits and week rules of the given locale. The last days of December can lie in week 1 of
   * the next year, and the first days of January in the last week of the year before.
   */
  static String formatCohort(long timeMillis, Locale locale) {
    Calendar calendar = Calendar.getInstance(locale);
    calendar.setTimeInMillis(timeMillis);
    int year = calendar.get(Calendar.YEAR);
    int week = calendar.get(Calendar.WEEK_OF_YEAR);
    // The month tells which edge of the year the week spilled over; weeks in the middle of the
    // year keep the calendar year.
    if (week == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
      year++;
    } else if (week >= 52 && calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
      year--;
    }
    return String.format(locale, "%d/%d", year, week);
  }

  /**
   * Extracts the cohort info from pre-existing preferences, repairs malformed values, and
   * creates a cohort identifier if necessary.
   */
  static String loadOrCreateCohort(SharedPreferences prefs, SharedPreferences.Editor editor,
      long timeMillis) {
    // A new cohort is the four-digit year that the week belongs to, a slash, and the unpadded
    // week of year of timeMillis.
    if (!prefs.contains(PREF_COHORT_KEY)) {
      // Locale.US fixes ASCII digits and US week rules, so a new cohort passes the pattern check
      // applied on later reads.
      String cohortResult = formatCohort(timeMillis, Locale.US);
      editor.putString(PREF_COHORT_KEY, cohortResult);

      int coreLen = String.valueOf(cohortResult).length();
      new StringBuilder(coreLen + 36).append("No previous cohort, setting it to '")
          .append(cohortResult).append("'").toString();

      return cohortResult;
    }

    String cohortResult = prefs.getString(PREF_COHORT_KEY, "");

    int coreLen = String.valueOf(cohortResult).length();
    new StringBuilder(coreLen + 31).append("Found previous cohort, it is '")
        .append(cohortResult).append("'").toString();

    // Verify the format of existing cohorts and try to reset them if necessary.
    if (!Pattern.matches("^[0-9]{4}/[0-9]{1,2}$", cohortResult)) {
      try {
        // Parsing with the default locale reads digits in that locale's form; reformatting with
        // Locale.US then yields ASCII digits.
        SimpleDateFormat storedFormat = new SimpleDateFormat("yyyy/w");
        Date cohortDate = storedFormat.parse(cohortResult);
        SimpleDateFormat sanitizationFormat = new SimpleDateFormat("yyyy/w", Locale.US);
        cohortResult = sanitizationFormat.format(cohortDate);

        coreLen = String.valueOf(cohortResult).length();
        new StringBuilder(coreLen + 45).append("Previous cohort looks bad, recovered it to '")
            .append(cohortResult).append("'").toString();
      } catch (ParseException e) {
        // Reset the cohort time if it has failed to parse.
        cohortResult = formatCohort(timeMillis, Locale.US);

        coreLen = String.valueOf(cohortResult).length();
        new StringBuilder(coreLen + 45).append("Previous cohort looks bad, resetting it to '")
            .append(cohortResult).append("'").toString();
      }
      // Only repaired or reset cohorts are written back; a stored value that matches the pattern
      // is returned as is.
      editor.putString(PREF_COHORT_KEY, cohortResult);
    }
    return cohortResult;
  }
}
