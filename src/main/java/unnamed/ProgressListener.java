/*
 * Receives progress values and a completion action, which may be null.
 */
package unnamed;

public interface ProgressListener {

  void onProgress(double progress);

  void setCompletion(Runnable completion);
}
