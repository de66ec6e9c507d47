/*
 * Runnable that passes its list and the fixed argument 4 to ListUpdater.update when run.
 */
package unnamed;

import java.util.ArrayList;

final class ListCallbackTask implements Runnable {
  final ArrayList list;

  public ListCallbackTask(ArrayList list) {
    this.list = list;
  }

  @Override // java.lang.Runnable
  public final void run() {
    ListUpdater.update(this.list, 4);
  }
}
