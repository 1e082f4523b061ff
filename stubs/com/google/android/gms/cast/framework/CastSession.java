// Stand-in for the Cast framework's CastSession (com.google.android.gms.cast.framework); the
// served framework needs Google Play services, and a session a Cast receiver, neither of which can
// run here. Created by SessionManager.startSession(); its RemoteMediaClient is a stand-in receiver.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastSession {

    private final String sessionId;
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    CastSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
