package unnamed;

import android.content.Context;

import com.google.vr.vrcore.phenotype.PhenotypeUpdateService;

/**
 * Enqueues an update through {@link PhenotypeUpdateService} when the observed event reports one.
 */
public final class PhenotypeUpdateCallback implements PhenotypeListener {
    private final Context context;

    public PhenotypeUpdateCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onPhenotypeUpdate(PhenotypeEvent event) {
        Context context = this.context;
        // Only events that report an update enqueue work with the service; every other event is
        // ignored.
        if (event.isUpdateEvent()) {
            PhenotypeUpdateService.enqueueUpdate(context);
        }
    }
}
