// Stand-in for the Cast framework's SessionManager (com.google.android.gms.cast.framework); the
// served framework needs Google Play services, and a session needs a Cast receiver on the network,
// neither of which can run here. There is no session until one is started with startSession()
// (by a test, or by a person through code), which connects to a stand-in receiver that records
// what it is asked to play.
package com.google.android.gms.cast.framework;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionManager {

    private final CastOptions castOptions;
    private final CopyOnWriteArrayList<SessionManagerListener<CastSession>> listeners =
            new CopyOnWriteArrayList<>();
    private CastSession currentSession;

    SessionManager(CastOptions castOptions) {
        this.castOptions = castOptions;
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** Connects to the stand-in receiver; returns the running session if there is one already. */
    public CastSession startSession() {
        if (currentSession != null) {
            return currentSession;
        }
        String sessionId = UUID.randomUUID().toString();
        CastSession session = new CastSession(sessionId);
        currentSession = session;
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionStarted(session, sessionId);
        }
        return session;
    }

    /**
     * Ends the current session, if any. The receiver stops playing when asked to, or when the
     * CastOptions say to stop it whenever a session ends.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        boolean stopReceiver = stopCasting
                || (castOptions != null && castOptions.getStopReceiverApplicationWhenEndingSession());
        if (stopReceiver) {
            session.getRemoteMediaClient().stop();
        }
        currentSession = null;
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionEnded(session, 0);
        }
    }

    public void addSessionManagerListener(SessionManagerListener<CastSession> listener,
            Class<CastSession> sessionClass) {
        listeners.addIfAbsent(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener,
            Class<CastSession> sessionClass) {
        listeners.remove(listener);
    }
}
