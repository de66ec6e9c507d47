/*
 * Loads a certificate verifier from a dynamically selected module the first time it is needed,
 * then uses it to check a package's certificate. The verifier is cached in a volatile static field
 * using double-checked locking, so later calls skip loading. Loading picks a local or remote
 * module version, loads the remote one through one of two loader routes, and falls back to local
 * when allowed. The result is wrapped as a CertificateResult. init must run with a context before
 * any query, because both the load and the request require the stored application context.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

final class CertificateChecker {

    private static final String MODULE_ID = "com.google.android.gms.googlecertificates";

    /**
     * Guards the one-time creation of impl so only one thread performs the module load.
     */
    private static final Object lock = new Object();

    /**
     * Volatile so a thread that sees a non-null value outside the lock also sees a fully built
     * instance. It stays null after a failed load, so the next query tries again.
     */
    private static volatile CertificateApi impl = null;

    /**
     * Set at most once by init and read by every query. Queries fail the not-null check until init
     * has stored a context.
     */
    private static Context appContext = null;

    /**
     * Only the first non-null context is kept, as its application context so no shorter-lived
     * context is retained. A null first call stores nothing and leaves a later call free to set
     * it. Any call after a context is stored only logs a warning.
     */
    static synchronized void init(Context context) {
        if (appContext == null) {
            if (context != null) {
                appContext = context.getApplicationContext();
            }
        } else {
            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already");
        }
    }

    /**
     * Module loading may read from disk, so disk reads are allowed for this thread during the
     * call. The finally block restores the caller's policy even when loading throws.
     */
    static CertificateResult queryCertificates(String callingPackage, GoogleCertificate certificate,
                                               boolean primaryFlag, boolean secondaryFlag) {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            return queryCertificatesInternal(callingPackage, certificate, primaryFlag, secondaryFlag);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Returns a failure result instead of throwing when the load or the remote call fails. It
     * returns SUCCESS only when the verifier accepts the request.
     */
    public static CertificateResult queryCertificatesInternal(String callingPackage, GoogleCertificate certificate,
                                                              boolean primaryFlag, boolean secondaryFlag) {
        try {
            // Unlocked fast path; once impl is set, queries never take the lock.
            if (impl == null) {
                Checks2.checkNotNull(appContext);
                synchronized (lock) {
                    // Checked again under the lock, because another thread may have finished
                    // loading while this one waited.
                    if (impl == null) {
                        Context ctx = appContext;
                        CertificateApi instance;
                        IBinder binder;
                        DynamiteModule module;
                        // The version policy decides between the local and remote module, both
                        // here and in the fallback check below.
                        ModuleVersionPolicy policy = DynamiteModule.f;
                        // a fresh cursor holder is used for this load; the previous one is restored afterwards
                        CursorHolder previousHolder = (CursorHolder) DynamiteModule.d.get();
                        // This is the holder whose cursor is closed in the finally block, however
                        // the load ends.
                        CursorHolder holder = new CursorHolder(null);
                        DynamiteModule.d.set(holder);
                        try {
                            ModuleSelection selection = policy.select(ctx, MODULE_ID, DynamiteModule.e);
                            Log.i("DynamiteModule", "Considering local module " + MODULE_ID + ":"
                                    + selection.localVersion + " and remote module " + MODULE_ID + ":"
                                    + selection.remoteVersion);
                            // -1 selects the local module, 1 the remote one
                            int code = selection.selection;
                            // Rejects a selection that names no side, or that names a side with
                            // version 0. For example, code 1 with remoteVersion 0 throws before
                            // any loading starts.
                            if (code == 0 || code == -1 && selection.localVersion == 0
                                    || code == 1 && selection.remoteVersion == 0) {
                                throw new LoadException("No acceptable module found. Local version is "
                                        + selection.localVersion + " and remote version is "
                                        + selection.remoteVersion + ".");
                            }
                            if (code == -1) {
                                module = DynamiteModule.b(ctx, MODULE_ID);
                            } else if (code != 1) {
                                throw new LoadException("VersionPolicy returned invalid code:" + 0);
                            } else {
                                try {
                                    int remoteVersion = selection.remoteVersion;
                                    try {
                                        // The route flag is read under the class monitor. A null
                                        // value means no route has been chosen, so loading cannot
                                        // continue.
                                        Boolean useV2Loader;
                                        synchronized (DynamiteModule.class) {
                                            useV2Loader = DynamiteModule.a;
                                        }
                                        if (useV2Loader == null) {
                                            throw new LoadException("Failed to determine which loading route to use.");
                                        }
                                        if (!useV2Loader) {
                                            Log.i("DynamiteModule", "Selected remote version of " + MODULE_ID
                                                    + ", version >= " + remoteVersion);
                                            ModuleLoader loader = DynamiteModule.a(ctx);
                                            if (loader == null) {
                                                throw new LoadException("Failed to create IDynamiteLoader.");
                                            }
                                            ObjectWrapper2 wrappedContext;
                                            // Loaders older than version 2 only support the
                                            // original context-creation call.
                                            if (loader.getLoaderVersion() < 2) {
                                                Log.w("DynamiteModule",
                                                        "Dynamite loader version < 2, falling back to createModuleContext");
                                                wrappedContext = loader.createModuleContext(
                                                        ObjectWrapperUtil.wrap(ctx), MODULE_ID, remoteVersion);
                                            } else {
                                                wrappedContext = loader.createModuleContextV2(
                                                        ObjectWrapperUtil.wrap(ctx), MODULE_ID, remoteVersion);
                                            }
                                            // A wrapper that unwraps to null is treated as a
                                            // failed load instead of building a module around a
                                            // null context.
                                            if (ObjectWrapperUtil.unwrap(wrappedContext) == null) {
                                                throw new LoadException("Failed to load remote module.");
                                            }
                                            Context moduleContext = (Context) ObjectWrapperUtil.unwrap(wrappedContext);
                                            module = new DynamiteModule(moduleContext);
                                        } else {
                                            Log.i("DynamiteModule", "Selected remote version of " + MODULE_ID
                                                    + ", version >= " + remoteVersion);
                                            ModuleLoaderV2 loaderV2;
                                            synchronized (DynamiteModule.class) {
                                                loaderV2 = DynamiteModule.b;
                                            }
                                            if (loaderV2 == null) {
                                                throw new LoadException("DynamiteLoaderV2 was not cached.");
                                            }
                                            // This route needs the cursor that selection placed in
                                            // the current holder. Without it the remote module
                                            // cannot be located.
                                            CursorHolder currentHolder = (CursorHolder) DynamiteModule.d.get();
                                            if (currentHolder == null || currentHolder.cursor == null) {
                                                throw new LoadException("No result cursor");
                                            }
                                            Context applicationContext = ctx.getApplicationContext();
                                            Cursor cursor = currentHolder.cursor;
                                            // The result of this call is not used.
                                            ObjectWrapperUtil.wrap(null);
                                            boolean newLoader;
                                            // The loader-version number is read under the same
                                            // class monitor as the other loader state.
                                            synchronized (DynamiteModule.class) {
                                                newLoader = DynamiteModule.c >= 2;
                                            }
                                            ObjectWrapper2 wrappedContext;
                                            if (!newLoader) {
                                                Log.w("DynamiteModule",
                                                        "Dynamite loader version < 2, falling back to loadModule2");
                                                wrappedContext = loaderV2.loadModule2(
                                                        ObjectWrapperUtil.wrap(applicationContext), MODULE_ID,
                                                        remoteVersion, ObjectWrapperUtil.wrap(cursor));
                                            } else {
                                                wrappedContext = loaderV2.loadModuleV2(
                                                        ObjectWrapperUtil.wrap(applicationContext), MODULE_ID,
                                                        remoteVersion, ObjectWrapperUtil.wrap(cursor));
                                            }
                                            // Both loader calls are unwrapped the same way, and a
                                            // null context fails the load.
                                            Context moduleContext = (Context) ObjectWrapperUtil.unwrap(wrappedContext);
                                            if (moduleContext == null) {
                                                throw new LoadException("Failed to get module context");
                                            }
                                            module = new DynamiteModule(moduleContext);
                                        }
                                    } catch (RemoteException e) {
                                        // Remote errors become a LoadException so the fallback
                                        // handler below catches them.
                                        throw new LoadException("Failed to load remote module.", e);
                                    } catch (LoadException e) {
                                        // LoadException must be caught before Throwable so it
                                        // passes through unchanged and is not reported or wrapped
                                        // a second time.
                                        throw e;
                                    } catch (Throwable e) {
                                        // Unexpected errors are reported before being wrapped, so
                                        // their cause survives in the LoadException.
                                        ErrorReporter.report(ctx, e);
                                        throw new LoadException("Failed to load remote module.", e);
                                    }
                                } catch (LoadException e) {
                                    Log.w("DynamiteModule",
                                            "Failed to load remote module: ".concat(String.valueOf(e.getMessage())));
                                    // fall back to the local module only if the policy would select it
                                    int localVersion = selection.localVersion;
                                    if (localVersion == 0 || policy.select(ctx, MODULE_ID,
                                            new FixedVersions(localVersion)).selection != -1) {
                                        throw new LoadException("Remote load failed. No local fallback found.", e);
                                    }
                                    module = DynamiteModule.b(ctx, MODULE_ID);
                                }
                            }
                        } finally {
                            // Runs on success and failure alike, so a cursor opened during
                            // selection is always closed and the caller's holder is put back.
                            Cursor cursor = holder.cursor;
                            if (cursor != null) {
                                cursor.close();
                            }
                            DynamiteModule.d.set(previousHolder);
                        }
                        // Looks up the binder for the implementation class in whichever module was
                        // loaded.
                        binder = module
                                .a("com.google.android.gms.common.GoogleCertificatesImpl");
                        if (binder != null) {
                            IInterface iface = binder
                                    .queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
                            // A binder in the same process returns the implementation object
                            // directly. Otherwise calls go through a RemoteCertificateImpl proxy
                            // over the binder.
                            if (iface instanceof CertificateApi) {
                                instance = (CertificateApi) iface;
                            } else {
                                instance = new RemoteCertificateImpl(binder);
                            }
                        } else {
                            // With no binder, impl stays null, so the next query attempts the load
                            // again.
                            instance = null;
                        }
                        impl = instance;
                    }
                }
            }
        } catch (LoadException e) {
            // A load failure leaves impl unset and is returned as a failure result. Later queries
            // retry the load.
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            String message = String.valueOf(e.getMessage());
            if (message.length() != 0) {
                "module init: ".concat(message);
            } else {
                new String("module init: ");
            }
            return CertificateResult.failure(e);
        }

        Checks2.checkNotNull(appContext);
        // The request carries the package and certificate plus both flags unchanged to the
        // verifier.
        CertificateRequest request =
                new CertificateRequest(callingPackage, certificate, primaryFlag, secondaryFlag);
        boolean verified;
        try {
            // The verifier receives the package manager in wrapped form next to the request.
            ObjectWrapper2 wrapper = ObjectWrapperUtil.wrap(appContext.getPackageManager());
            verified = impl.verify(request, wrapper);
        } catch (RemoteException e) {
            // A failed remote call is reported as a failure result. impl is kept, so later queries
            // reuse it.
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return CertificateResult.failure(e);
        }
        if (verified) {
            return CertificateResult.SUCCESS;
        } else {
            // The mismatch failure records the primary flag, package and certificate that were
            // rejected.
            return CertificateResult
                    .failure(new CertificateMismatch(primaryFlag, callingPackage, certificate));
        }
    }
}
