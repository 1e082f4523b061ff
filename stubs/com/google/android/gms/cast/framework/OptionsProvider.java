// Stand-in for the Cast framework's OptionsProvider (com.google.android.gms.cast.framework); the
// served framework needs Google Play services, which cannot run here. The app's
// CastOptionsProvider implements it, and CastContext creates it from the manifest meta-data.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {

    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
