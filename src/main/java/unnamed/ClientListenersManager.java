/*
 * Runs on a handler's looper and tells each subscribed client connection which VR activity is
 * current. Message 1 starts by binding a list of clients, 2 handles a client that connected, 3 one
 * that disconnected, 4 drains the activity queue, 5 unbinds everything and 6 retries a failed
 * binding. Message 1 must come first, because 4 and 5 throw when the manager is not running.
 * Activity changes are queued by another thread into the shared ConcurrentLinkedQueue and are
 * consumed only here, so clients receive them in queue order. While any client is bound but not
 * yet subscribed, every change is also kept in reportedActivities, so a client that subscribes
 * late gets the whole history.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

public final class ClientListenersManager implements Handler.Callback {
  /**
   * Shared with the producer. 0 means no quit time was recorded; any other value is an
   * elapsedRealtime timestamp used to log how long unbinding took after quit.
   */
  private final AtomicLong quitTimeMillis;
  /**
   * Clients that are bound but not yet subscribed; while this set is non-empty, reportedActivities
   * keeps the history they will need.
   */
  private final Set connectedClients;
  /**
   * Last activity taken from the queue; it stays null until the first change is drained.
   */
  private VrComponentInfo currentActivity;
  /**
   * The client list from the latest start message; null while not running.
   */
  private List clients;
  private boolean running;
  private final ConcurrentLinkedQueue activityQueue;
  /**
   * Changes drained but not yet sent to subscribed clients.
   */
  private final List pendingChanges;
  /**
   * Change history for clients that subscribe late, or null when no client is waiting.
   */
  private List reportedActivities;

  public ClientListenersManager(ConcurrentLinkedQueue activityQueue, AtomicLong quitTimeMillis) {
    connectedClients = new HashSet();
    pendingChanges = new ArrayList();
    this.activityQueue = activityQueue;
    this.quitTimeMillis = quitTimeMillis;
  }

  /**
   * Drains the queue into currentActivity, pendingChanges and the history, then sends the whole
   * batch in one call to each subscribed client that has a listener. A listener that throws is
   * logged and skipped, so the other clients still receive the batch. Example: with A and B
   * queued, client X subscribed and client Y waiting, X receives [A, B] and the history becomes
   * [A, B] for Y.
   */
  private final void flushActivityChanges() {
    VrComponentInfo activityInfo;
    boolean noConnectingClients = connectedClients.isEmpty();
    if (!noConnectingClients) {
      // Clients still connecting need the full history of changes.
      if (this.reportedActivities == null) {
        this.reportedActivities = new ArrayList();
      }
    }
    // Items added by the producer while the queue is being drained join the same batch, because
    // the loop runs until the queue is empty.
    do {
      boolean empty = this.activityQueue.isEmpty();
      if (!empty) {
        Object ref = this.activityQueue.remove();
        activityInfo = (VrComponentInfo) ref;
        currentActivity = activityInfo;
        pendingChanges.add(activityInfo);
        List activityList = this.reportedActivities;
        if (activityList != null) {
          activityList.add(activityInfo);
        }
      } else {
        boolean noPendingChanges = pendingChanges.isEmpty();
        if (!noPendingChanges) {
          List clientList = this.clients;
          Iterator clientIterator = clientList.iterator();
          while (true) {
            boolean hasNext = clientIterator.hasNext();
            if (!hasNext) break;
            Object object = clientIterator.next();
            ClientConnection clientConnection = (ClientConnection) object;
            VrClientListener clientListener = clientConnection.listener;
            if (clientListener != null) {
              boolean subscribed = clientConnection.subscribed;
              if (subscribed) {
                try {
                  clientListener.sendClientList(pendingChanges);
                } catch (Throwable e) {
                  Log.w("ClientListenersManager", "Exception when invoking onCurrentVrActivityChanged", e);
                }
              }
            }
          }
          // Cleared after the broadcast, so the next flush starts a fresh batch.
          pendingChanges.clear();
        }
        return;
      }
    } while (true);
  }

  /**
   * Returns true for every handled message. An unknown what value throws IllegalStateException.
   */
  @Override
  public final boolean handleMessage(Message msg) {
    int msgInt = msg.what;
    String msgString = "handleMessage: ";
    StringBuilder builder = new StringBuilder(26);
    builder.append(msgString).append(msgInt).toString();
    int messageInt = msg.what;
    switch (messageInt) {
      default:
        StringBuilder builder2 = new StringBuilder(31);
        String exceptionString = "Unexpected msg.what=";
        builder2.append(exceptionString).append(messageInt);
        String exceptionMessage = builder2.toString();
        throw new IllegalStateException(exceptionMessage);

      // Start: msg.obj is the client list, and a second start without a stop throws. Each client
      // is marked unsubscribed, added to the waiting set and bound; a false bind schedules a
      // retry. The history is reset to null here and is created on the next flush if any client is
      // still waiting.
      case 1:
        boolean alreadyRunning = running;
        if (alreadyRunning) {
          throw new IllegalStateException("Clients already connecting/connected");
        } else {
          Object object = msg.obj;
          List clientList = (List) object;
          clients = clientList;
          running = true;
          Set set = connectedClients;
          set.addAll(clientList);
          reportedActivities = null;
          Iterator iterator = clients.iterator();
          while (true) {
            boolean nextIteration = iterator.hasNext();
            if (!nextIteration) {
              break;
            }
            Object element = iterator.next();
            ClientConnection clientConnection = (ClientConnection) element;
            clientConnection.subscribed = false;
            boolean bindClient = clientConnection.bind();
            if (!bindClient) {
              clientConnection.scheduleRebind();
            }
          }
          break;
        }
      // Client connected: pending changes are flushed first, so this client, not yet subscribed,
      // does not receive them twice. It is then subscribed and sent either the history or, when
      // there is none, a one-item list holding currentActivity, which is null if no change has
      // arrived yet. Nothing happens when not running or when the binder gave no listener.
      case 2:
        boolean _running = running;
        if (_running) {
          flushActivityChanges();
          Object object = msg.obj;
          ClientConnection clientConnection = (ClientConnection) object;
          VrClientListener listener = clientConnection.listener;
          if (listener != null) {
            boolean subscribedCheck = clientConnection.subscribed;
            if (!subscribedCheck) {
              clientConnection.subscribed = true;
              connectedClients.remove(clientConnection);
              List activityList = reportedActivities;
              if (activityList == null) {
                List singletonList = Collections.singletonList(currentActivity);
                activityList = singletonList;
              }
              try {
                listener.sendClientList(activityList);
              } catch (Throwable error) {
                Log.w("ClientListenersManager", "Exception when invoking onCurrentVrActivityChanged", error);
              }
            }
          }
        }
        break;
      // Client disconnected: the client leaves the waiting set and is unsubscribed, so when it
      // reconnects, case 2 sends it the current state again.
      case 3:
        boolean runningCheck = running;
        if (runningCheck) {
          Object object = msg.obj;
          ClientConnection clientConnection = (ClientConnection) object;
          Set clientSet = connectedClients;
          clientSet.remove(clientConnection);
          clientConnection.subscribed = false;
        }
        break;
      // An activity change is legal only between start and stop.
      case 4:
        boolean isRunning = running;
        if (!isRunning) {
          throw new IllegalStateException("Not expected to receive VR activity changes when not running");
        } else {
          flushActivityChanges();
          break;
        }
      // Stop: unbinds every client and resets the state so that a new start is accepted. Stopping
      // while not running throws.
      case 5:
        boolean _running1 = running;
        if (_running1) {
          Iterator iterator = clients.iterator();
          while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
              break;
            }
            Object obj = iterator.next();
            ClientConnection clientConnection = (ClientConnection) obj;
            clientConnection.unbind();
          }
          Set thisSet = connectedClients;
          thisSet.clear();
          clients = null;
          reportedActivities = null;
          running = false;
          long quitTime = quitTimeMillis.longValue();
          long zeroCheck = 0L;
          boolean isEqual = quitTime == zeroCheck;
          if (!isEqual) {
            long currentTime = SystemClock.elapsedRealtime();
            long timeSinceQuit = currentTime - quitTime;
            // Example: a quit at 10000 ms with now at 10250 ms gives 250 ms, under 300, so log
            // level 3 (DEBUG) is used; 300 ms or more uses level 5 (WARN).
            long quickThreshold = 300L;
            boolean isQuick = timeSinceQuit < quickThreshold;
            // Log slow unbinds at warning level, quick ones at debug level.
            int disconnectLevel = 3;
            if (!isQuick) disconnectLevel = 5;
            StringBuilder timingBuilder = new StringBuilder(49);
            timingBuilder.append("Unbound clients ").append(timeSinceQuit).append("ms after quit");
            String timingMessage = timingBuilder.toString();
            Log.println(disconnectLevel, "ClientListenersManager", timingMessage);
          }
        } else {
          throw new IllegalStateException("Clients already disconnecting/disconnected");
        }
        break;
      // Retry: only a client that is still not connected is unbound and bound again. Each failed
      // bind schedules another retry, so attempts repeat every 2000 ms until a bind succeeds or
      // stop removes the pending message.
      case 6:
        boolean rebindRunning = running;
        if (rebindRunning) {
          Object obj = msg.obj;
          ClientConnection clientConnection = (ClientConnection) obj;
          boolean isConnected = clientConnection.connected;
          if (!isConnected) {
            clientConnection.unbind();
            boolean rebound = clientConnection.bind();
            if (!rebound) {
              clientConnection.scheduleRebind();
            }
          }
        }
        break;
    }
    // Once no client is waiting, the history is dropped and later changes are kept only as
    // currentActivity.
    boolean noConnectingClients = connectedClients.isEmpty();
    if (noConnectingClients) {
      reportedActivities = null;
    }
    return true;
  }
}
