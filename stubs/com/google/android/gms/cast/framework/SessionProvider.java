// Stand-in for the Cast framework's SessionProvider (com.google.android.gms.cast.framework); the
// served framework needs Google Play services, which cannot run here. The app only names the type
// (OptionsProvider.getAdditionalSessionProviders returns null), so it has no members.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
