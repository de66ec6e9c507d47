/*
 * After a failed scan, clears uiPending so new frames post the UI runnable again, and restarts the
 * camera preview.
 */
package unnamed;

final class ScanResumeRunnable implements Runnable {
  final ResultHandler task;

  public ScanResumeRunnable(ResultHandler task) {
    this.task = task;
  }

  @Override
  public final void run() {
    task.decodeTask.view.uiPending = false;
    BarcodeCameraView view = task.decodeTask.view;
    view.cameraHolder.startPreview(view.surfaceTexture);
  }
}
