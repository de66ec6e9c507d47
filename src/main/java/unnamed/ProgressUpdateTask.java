/*
 * Sets the fragment's progress bar to a percent without animation, and does nothing when the bar
 * is null because the fragment's view has not been created.
 */
package unnamed;

/** Runnable called when progress has been updated. */
final class ProgressUpdateTask implements Runnable {

  ProgressUpdateTask(OtaProgressFragment fragment, int progress) {
    
    this.fragment = fragment;
    this.progress = progress;
  }
  
  @Override
  public final void run() {
    
    if(this.fragment.progressBar != null) {
    	this.fragment.progressBar.setProgress(this.progress, false);
    }
  }
  
  private OtaProgressFragment fragment;
  
  private int progress;
}
