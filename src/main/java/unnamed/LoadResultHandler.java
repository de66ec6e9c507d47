package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Handles load result messages for a {@link VrAppSource}.
 */
final class LoadResultHandler implements Handler.Callback {
    private final VrAppSource owner;

    public LoadResultHandler(VrAppSource owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        VrAppSource owner = this.owner;
        // Only what 1 carries a load result; other messages are left unhandled.
        if (message.what != 1) {
            return false;
        }
        MessagePayload payload = (MessagePayload) message.obj;
        // The loader fills the payload in this order: itself, all VR apps, pinned, recent and
        // launcher-only apps.
        AppListLoader source = (AppListLoader) payload.callback;
        ArrayList launchableApps = (ArrayList) payload.first;
        ArrayList disabledApps = (ArrayList) payload.second;
        ArrayList pendingApps = (ArrayList) payload.third;
        Object hiddenApps = payload.fourth;
        // Results of a loader that is no longer the current one are ignored.
        if (source == owner.loadTask) {
            owner.loadTask = null;
            // Results are stored only while loading. The loader is cleared and shutdown runs
            // either way.
            if (owner.loading) {
                owner.launchableApps = launchableApps;
                owner.hiddenApps = (ArrayList) hiddenApps;
                owner.disabledApps = disabledApps;
                owner.pendingApps = pendingApps;
                if (!owner.pendingTasks.isEmpty()) {
                    ListenerSet pendingTasks = owner.pendingTasks;
                    // Runs over a snapshot array, so changes to pendingTasks made by a task don't
                    // affect this pass.
                    Runnable[] tasks = pendingTasks.toArray(new Runnable[pendingTasks.size]);
                    for (Runnable task : tasks) {
                        task.run();
                    }
                }
            }
            owner.shutdown();
        }
        // Stale results also return true, so every what 1 message counts as handled.
        return true;
    }
}
