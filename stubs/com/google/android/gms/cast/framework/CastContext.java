// Stand-in for the Google Cast framework's CastContext (com.google.android.gms.cast.framework).
// The served play-services-cast-framework needs Google Play services on the device, a host that
// cannot run here, so the build uses these plain classes instead of the framework AAR. Like the
// framework, getSharedInstance reads the OptionsProvider class named in the manifest meta-data
// OPTIONS_PROVIDER_CLASS_NAME and keeps its CastOptions. Sessions are started by hand, through
// getSessionManager().startSession().
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class CastContext {

    static final String OPTIONS_PROVIDER_KEY =
            "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext shared;

    private final Context context;
    private final CastOptions castOptions;
    private final SessionManager sessionManager;

    private CastContext(Context context, CastOptions castOptions) {
        this.context = context;
        this.castOptions = castOptions;
        this.sessionManager = new SessionManager(castOptions);
    }

    /** One instance per application object (a new Application, as in each Robolectric test, gets a new one). */
    public static synchronized CastContext getSharedInstance(Context context) {
        Context application = context.getApplicationContext();
        if (shared == null || shared.context != application) {
            shared = new CastContext(application, readOptions(application));
        }
        return shared;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The options of the manifest's OptionsProvider, or null when the manifest names none. */
    public CastOptions getCastOptions() {
        return castOptions;
    }

    private static CastOptions readOptions(Context application) {
        String providerName;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            providerName = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            providerName = null;
        }
        if (providerName == null) {
            return null;
        }
        try {
            OptionsProvider provider = Class.forName(providerName)
                    .asSubclass(OptionsProvider.class)
                    .getDeclaredConstructor()
                    .newInstance();
            return provider.getCastOptions(application);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot create the OptionsProvider " + providerName, e);
        }
    }
}
