/*
 * Serves the VR payments binder interface. Depending on the transaction code, it returns a handle
 * held here, creates a native entity, queues work on the NativeVrPayments task queue, or arms an
 * orientation-based exit listener. The full constructor loads the native library, builds the
 * activity delegate that code 2 returns, and stores itself in the static instance. Dispatch reads
 * the public payments and registryHandle fields directly, so they must be assigned before the
 * codes that use them arrive.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.SystemClock;

import com.google.vr.internal.lullaby.NativeEntity;
import com.google.vr.internal.lullaby.Registry;
import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.payments.NativeVrPayments;
import com.google.vr.vrcore.payments.VrPaymentsActivityDelegateImpl;

import java.util.Map;

/** Binder service of the VR payments API. */
public final class PaymentsProvider extends BinderStub implements VrPaymentsApi {

    /**
     * Holds the most recently constructed provider; each full construction replaces it.
     */
    public static PaymentsProvider instance;
    public NativeVrPayments payments;
    public RegistryHandle registryHandle;
    private Context context;
    public ExitCallback exitCallback;
    private PaymentsConfig config;
    public ExitFlowState exitFlowState;
    public Map options;

    /**
     * This constructor leaves context and config null, so code 2 returns a null interface and code
     * 8 builds its listener with a null context.
     */
    public PaymentsProvider() {
        super("com.google.vr.libraries.payments.api.IVrPaymentsApi");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch(code) {
            case 1:
            default:
                return false;
            case 2: {
                PaymentsConfig config = this.config;
                // Each case writes the no-exception header itself, before its result, because the
                // result must follow the header in the reply.
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, config);
                break;
            }
            case 3: {
                String string = data.readString();
                long nativeHandle = this.payments.nativeHandle;
                // The string names the entity to create in a registry built over the payments
                // object's native handle. The caller receives an EntityHandle that wraps it.
                NativeEntity entity = NativeEntity.create(new Registry(nativeHandle), string);
                EntityHandle entityHandle = new EntityHandle(entity);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, entityHandle);
                break;
            }
            case 4: {
                IObjectWrapper wrap = ObjectWrapper.wrap(this.payments);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrap);
                break;
            }
            case 5: {
                String assetTag = data.readString();
                IObjectWrapper wrappedOptions = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.vr.internal.lullaby.IObjectWrapper");
                    wrappedOptions = localInterface instanceof IObjectWrapper ? (IObjectWrapper) localInterface : new ObjectWrapperProxy(binder);
                }
                // The options map is expected to hold a Context under "context" and a String under
                // "pathPrefix"; a missing key passes null for that argument.
                Map map = (Map) ObjectWrapper.unwrap(wrappedOptions);
                NativeVrPayments payments = this.payments;
                Context assetContext = (Context) map.get("context");
                String pathPrefix = (String) map.get("pathPrefix");
                // Registration is only queued, so the reply goes out before the asset tag is
                // registered. Code 6 queues atlas loading in the same way.
                payments.taskQueue.add(new AssetTagRegistrar(payments, assetTag, assetContext, pathPrefix));
                reply.writeNoException();
                break;
            }
            case 6: {
                String atlasPath = data.readString();
                NativeVrPayments payments = this.payments;
                payments.taskQueue.add(new TextureAtlasLoader(payments, atlasPath));
                reply.writeNoException();
                break;
            }
            case 7: {
                RegistryHandle handle = this.registryHandle;
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, handle);
                break;
            }
            case 8: {
                ExitCallback callback = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.vr.libraries.payments.api.IVrPaymentsCallback");
                    callback = localInterface instanceof ExitCallback ? (ExitCallback) localInterface : new ExitCallbackProxy(binder);
                }
                OrientationExitListener listener = new OrientationExitListener(this.context, this.payments, callback);
                if(!listener.active) {
                    listener.active = true;
                    listener.backOrientation = false;
                    // The deadline and the delayed OrientationExitTask both use HOLD_DELAY_MS, so
                    // the task is posted to run when the deadline is reached.
                    listener.exitDeadline = SystemClock.elapsedRealtime() + OrientationExitListener.HOLD_DELAY_MS;
                    listener.exitFlowRoot.enableFallback();
                    listener.enable();
                    listener.dispatcher.register(listener, listener.backClickedEventId, new BackClickListener(listener));
                    listener.handler.postDelayed(new OrientationExitTask(listener), OrientationExitListener.HOLD_DELAY_MS);
                }

                reply.writeNoException();
                break;
            }
        }

        return true;
    }

    public PaymentsProvider(PaymentsActivityHost activityHost, ActivityDelegate activityDelegate, ExitCallback exitCallback, ExitFlowState exitFlowState, Map options) {
        super("com.google.vr.libraries.payments.api.IVrPaymentsApi");
        this.context = DaydreamPermissions.helper;
        NativeLibraryLoader.loadLibraryAndInitNativeState(this.context);
        this.exitCallback = exitCallback;
        this.config = new VrPaymentsActivityDelegateImpl(activityHost, activityDelegate, exitFlowState);
        this.exitFlowState = exitFlowState;
        this.options = options;
        // When a provider already exists, the pending native frame is cancelled before this one
        // becomes the static instance.
        if(instance != null) {
            NativeVrPayments.cancelPendingFrame();
        }

        instance = this;
    }
}
