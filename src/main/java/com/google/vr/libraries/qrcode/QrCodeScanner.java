/*
 * Hosts the QR scanner screen. onCreate builds the views and reads an intent flag that picks
 * onboarding or settings mode. It also locks the orientation and wires the buttons. onResume
 * stamps the resume time, then by camera permission either starts the camera, shows the denied
 * view, or asks for permission. onPause dismisses the dialog, stops decoding and pauses the
 * preview off the main thread. logScanResult and logEvent build capture events whose duration is
 * measured from the stamped resume time.
 */
package com.google.vr.libraries.qrcode;

import com.google.vr.vrcore.R;
import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.libraries.barhopper.Barcode;
import com.google.vr.cardboard.VrParamsProvider;
import com.google.vr.cardboard.VrParamsProviderFactory;

import unnamed.CaptureEventBuilder;
import unnamed.DaydreamEventType;
import unnamed.IdentityBuilder;
import unnamed.Identity;
import unnamed.CaptureEventProto;
import unnamed.ClearcutEventLogger;
import unnamed.ScanResult;
import unnamed.PairedViewerDialogFragment;
import unnamed.CameraGeometry;
import unnamed.QrScannerPresenter;
import unnamed.CameraPermissionClickListener;
import unnamed.SkipClickListener;
import unnamed.HelpClickListener;
import unnamed.CameraOpenTask;
import unnamed.PreviewPauseTask;
import unnamed.BarcodeCameraView;
import unnamed.AppBar;
import unnamed.MessageDialog;
import unnamed.AppActivity;
import unnamed.DeviceUtils;

public class QrCodeScanner extends AppActivity {
    public static final String TAG = QrCodeScanner.class.getSimpleName();
    public static final Uri SUPPORT_URI = Uri.parse("https://support.google.com/cardboard");
    /**
     * True in onboarding mode. It shows the title and skip button, picks the SETUP rather than
     * SETTINGS event type, and suppresses skip logging on pause.
     */
    public boolean isOnBoardFlow;
    public CameraOverlayUI$CameraOverlayView cameraOverlay;
    public CameraGeometry orientationHelper;
    /**
     * Set only when a request-code-1 result arrives and never cleared. After that, a missing
     * permission shows the denied view instead of asking again.
     */
    private boolean permissionRequested;
    public View permissionView;
    public MessageDialog dialog;
    /**
     * elapsedRealtime at the last resume, or at recordResumeTime. Logged durations are measured
     * from it.
     */
    public long resumeTimeMillis;
    public int rotation;
    public Toast toast;
    public long scanStartTime;
    /**
     * While true, onResume does nothing and onPause logs no skip.
     */
    public boolean resultReturned;
    public BarcodeCameraView cameraPreview;
    public ClearcutEventLogger eventLogger;
    public VrParamsProvider vrParamsProvider;

    /**
     * The result maps to a code in field b: null becomes 0, status 0 becomes 1, status 1 becomes 2
     * and anything else becomes 3. For example, status 1 in onboarding gives b = 2 under
     * SETUP_QR_CODE_SCAN. barcode is dereferenced even when result is null, so it must be
     * non-null.
     */
    public static void logScanResult(ScanResult result, Barcode barcode, boolean isOnBoardFlow, ClearcutEventLogger eventLogger, long elapsedTime) {
        CaptureEventBuilder eventBuilder =  (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
        IdentityBuilder identityBuilder =  (IdentityBuilder) Identity.defaultInstance.createBuilder();
        if (result == null) {
            // Each write to the builder's instance is preceded by copyOnWrite, and bit 0x1 in a
            // records that b was set.
            identityBuilder.copyOnWrite();
            Identity scan0 = (Identity) identityBuilder.instance;
            scan0.b = 0;
            scan0.a |= 0x00000001;
        } else {
            switch (result.status) {
                case 0:
                    identityBuilder.copyOnWrite();
                    Identity scan2 = (Identity) identityBuilder.instance;
                    scan2.b = 1;
                    scan2.a |= 0x00000001;
                    break;
                case 1:
                    identityBuilder.copyOnWrite();
                    Identity scan1 = (Identity) identityBuilder.instance;
                    scan1.b = 2;
                    scan1.a |= 0x00000001;
                    break;
                default:
                    identityBuilder.copyOnWrite();
                    Identity scan = (Identity) identityBuilder.instance;
                    scan.b = 3;
                    scan.a |= 0x00000001;
                    break;
            }
        }
        // The raw barcode text, reparsed as a Uri, is stored in c with presence bit 0x2.
        Uri uri = Uri.parse(barcode.rawValue);
        if (uri != null) {
            String candid = uri.toString();
            identityBuilder.copyOnWrite();
            Identity id = (Identity) identityBuilder.instance;
            // getClass() acts as a null check before the string is stored.
            candid.getClass();
            id.a |= 0x00000002;
            id.c = candid;
        }
        eventBuilder.copyOnWrite();
        CaptureEventProto captureEvent = (CaptureEventProto) eventBuilder.instance;
        Identity id2 = (Identity) identityBuilder.build();
        id2.getClass();
        captureEvent.identity = id2;
        // Bit 0x40 marks the identity as set, and bit 0x10 below marks durationMs as set.
        captureEvent.bitField0 |= 0x00000040;
        DaydreamEventType daydreamEventType = !isOnBoardFlow ? DaydreamEventType.SETTINGS_QR_CODE_SCAN : DaydreamEventType.SETUP_QR_CODE_SCAN;
        eventBuilder.copyOnWrite();
        CaptureEventProto timeEvent = (CaptureEventProto) eventBuilder.instance;
        timeEvent.bitField0 |= 0x00000010;
        timeEvent.durationMs = elapsedTime;
        eventLogger.logEvent(daydreamEventType, eventBuilder);
    }

    public final void logEvent(DaydreamEventType eventType) {
        CaptureEventBuilder eventBuilder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
        // Duration since the last resume, in milliseconds.
        long elapsedTime = SystemClock.elapsedRealtime() - this.resumeTimeMillis;
        eventBuilder.copyOnWrite();
        CaptureEventProto captureEvent = (CaptureEventProto) eventBuilder.instance;
        captureEvent.bitField0 |= 0x00000010;
        captureEvent.durationMs = elapsedTime;
        this.eventLogger.logEvent(eventType, eventBuilder);
    }

 @Override protected final void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_qr_code_scanner);
  // A missing extra defaults to false, meaning settings mode.
  this.isOnBoardFlow = getIntent().getBooleanExtra("com.google.vr.cardboard.paperscope.carton.EXTRA_IS_ON_BOARD_FLOW", false);
  View screenTitle = findViewById(R.id.qr_code_scanner_title);
  View cancelButton = findViewById(R.id.qr_skip_button);
  if (isOnBoardFlow) {
   screenTitle.setVisibility(View.VISIBLE);
   cancelButton.setVisibility(View.VISIBLE);
  } else {
   screenTitle.setVisibility(View.GONE);
   cancelButton.setVisibility(View.GONE);
  }
  this.orientationHelper = new CameraGeometry();
  this.eventLogger = new QrScannerPresenter(this);
  this.vrParamsProvider = VrParamsProviderFactory.create(this);
  this.cameraOverlay = (CameraOverlayUI$CameraOverlayView) findViewById(R.id.camera_overlay);
  this.permissionView = findViewById(R.id.camera_permission_view);
  // Inserted at index 0 so the preview sits beneath the overlay and the other children of the
  // frame.
  this.cameraPreview = new BarcodeCameraView(this, this);
  ((FrameLayout) findViewById(R.id.camera_preview_frame)).addView(this.cameraPreview, 0);
  AppBar actionBar = getAppBar();
  if (actionBar != null) {
   actionBar.hide();
   actionBar.setBackButtonShown(true);
  }
  // The requested orientation is pinned to the current display rotation, so the screen does not
  // rotate during a scan.
  this.rotation = getWindowManager().getDefaultDisplay().getRotation();
  setRequestedOrientation(CameraGeometry.toOrientationCode(this.rotation));
  findViewById(R.id.camera_permission_button).setOnClickListener(new CameraPermissionClickListener(this));
  cancelButton.setOnClickListener(new SkipClickListener(this));
  findViewById(R.id.qr_help_button).setOnClickListener(new HelpClickListener(this));
 }

 @Override protected final void onDestroy() {
  super.onDestroy();
  // Releases the provider created in onCreate.
  this.vrParamsProvider.close();
 }

 @Override protected final void onPause() {
  super.onPause();
  if (this.dialog != null) {
   this.dialog.dismiss();
   this.dialog = null;
  }
  BarcodeCameraView cameraView = this.cameraPreview;
  // Any in-flight decode is cancelled before the preview pause is queued on AsyncTask's background
  // executor.
  if (cameraView.barcodeTask != null) {
   cameraView.barcodeTask.cancel(true);
  }
  AsyncTask.execute(new PreviewPauseTask(cameraView));
  // A skip is logged only in settings mode when no result was returned.
  if (!this.isOnBoardFlow && !this.resultReturned) {
   logEvent(DaydreamEventType.SETTINGS_QR_CODE_SCAN_SKIP);
  }
 }

 @Override public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
  // Results for other request codes go to the superclass unchanged.
  if (requestCode != 1) {
   super.onRequestPermissionsResult(requestCode, permission, grantResult);
   return;
  }
  // The grant array is not inspected, because onResume rechecks the permission directly.
  this.permissionRequested = true;
 }

 @Override protected final void onResume() {
  super.onResume();
    this.resumeTimeMillis = SystemClock.elapsedRealtime();
  if (!this.resultReturned) {
   this.resultReturned = false;
   // A return of 0 means the permission is granted.
   if (checkPermission(Manifest.permission.CAMERA, android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
    findViewById(R.id.camera_permission_denied_view).setVisibility(View.GONE);
    this.cameraOverlay.setVisibility(View.VISIBLE);
    this.permissionView.setVisibility(View.GONE);
    BarcodeCameraView cameraView = this.cameraPreview;
    // The old task reference is cleared before the camera-open task starts.
    cameraView.barcodeTask = null;
    new CameraOpenTask(cameraView).execute(new Void[0]);
    return;
   } else if (this.permissionRequested) {
    findViewById(R.id.camera_permission_denied_view).setVisibility(View.VISIBLE);
    this.cameraOverlay.setVisibility(View.GONE);
    return;
   } else {
    findViewById(R.id.camera_permission_denied_view).setVisibility(View.GONE);
    this.cameraOverlay.setVisibility(View.VISIBLE);
    requestCameraPermission();
    return;
   }
  }
 }

 public final void requestCameraPermission() {
  Log.i(TAG, "CAMERA permission has NOT been granted. Requesting permission.");
  DeviceUtils.requestPermissions(this, new String[] {
    Manifest.permission.CAMERA});
 }

 /**
  * Resets the duration baseline the same way onResume does.
  */
 public final void recordResumeTime() {
  this.resumeTimeMillis = SystemClock.elapsedRealtime();
 }

 /**
  * The paired viewer name travels to the dialog fragment as an argument under the extra key. The
  * fragment is shown with the tag ConfirmationDialogFragment.
  */
 public static void showConfirmationDialog(Activity activity, String pairedViewerName) {
  PairedViewerDialogFragment dialog = new PairedViewerDialogFragment();
  Bundle args = new Bundle();
  args.putString("com.google.vr.cardboard.paperscope.carton.EXTRA_PAIRED_VIEWER_NAME", pairedViewerName);
  dialog.setArguments(args);
  dialog.show(activity.getFragmentManager(), "ConfirmationDialogFragment");
 }
}
