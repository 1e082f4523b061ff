// Stand-in for the Cast framework's SessionManagerListener (com.google.android.gms.cast.framework);
// the served framework needs Google Play services, which cannot run here. CastPlayer listens with
// it for sessions that start and end; the app's missing onApplicationConnectedListener extension
// can do the same. Only the two events the stand-in SessionManager produces exist here.
package com.google.android.gms.cast.framework;

public interface SessionManagerListener<T> {

    void onSessionStarted(T session, String sessionId);

    void onSessionEnded(T session, int error);
}
