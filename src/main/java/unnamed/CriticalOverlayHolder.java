package unnamed;

import android.content.Context;

import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;
import com.google.vr.vrcore.modules.sysui.critical.CriticalOverlayApp;
import com.google.vr.vrcore.modules.sysui.critical.message.SystemMessage;
import com.google.vr.vrcore.modules.sysui.critical.recording.RecordingStatus;
import com.google.vr.vrcore.modules.sysui.critical.safety.SafetyArrow;

import java.util.concurrent.Executors;

/**
 * The critical overlays (safety arrow, system message, recording status) of one run of the system
 * UI service, on one critical overlay app; each is made on first use.
 */
public final class CriticalOverlayHolder {
  private final Context context;
  private final VrSettings settings;
  private CriticalOverlayApp app;
  private RecordingStatus recordingStatus;
  private SafetyArrow safetyArrow;
  private SystemMessage systemMessage;

  public CriticalOverlayHolder(Context context, VrSettings settings) {
    this.context = context;
    this.settings = settings;
  }

  public synchronized CriticalOverlayApp getCriticalOverlayApp() {
    if (app == null) {
      app = new CriticalOverlayApp(context);
    }
    return app;
  }

  /** The native registry of the critical overlay app's renderer, which the overlays draw into. */
  private long registryHandle() {
    return SysUiRenderer.nativeAcquireRegistry(getCriticalOverlayApp().renderer.rendererState.nativeHandle);
  }

  public synchronized RecordingStatus getRecordingStatus() {
    if (recordingStatus == null) {
      CriticalOverlayApp app = getCriticalOverlayApp();
      recordingStatus = new RecordingStatus(context, app, registryHandle(), app.renderer.registry);
    }
    return recordingStatus;
  }

  public synchronized SafetyArrow getSafetyArrow() {
    if (safetyArrow == null) {
      CriticalOverlayApp app = getCriticalOverlayApp();
      safetyArrow = new SafetyArrow(context, app, registryHandle(), Executors.newSingleThreadExecutor(),
          app.renderer.registry, settings);
    }
    return safetyArrow;
  }

  public synchronized SystemMessage getSystemMessage() {
    if (systemMessage == null) {
      CriticalOverlayApp app = getCriticalOverlayApp();
      systemMessage = new SystemMessage(context, app, app.renderer.registry, registryHandle());
    }
    return systemMessage;
  }
}
