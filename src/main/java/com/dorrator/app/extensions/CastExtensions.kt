/*
 * Extensions on the Cast framework's CastContext: a casting check that is true while a current
 * cast session exists, and a helper that registers a session listener forwarding session start and
 * end to two callbacks.
 */
package com.dorrator.app.extensions

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

val CastContext.isCasting: Boolean get() = sessionManager.currentCastSession != null

fun CastContext.onApplicationConnectedListener(onConnected: () -> Unit, onDisconnected: () -> Unit) =
    object : SessionManagerListener<CastSession> {
        override fun onSessionStarted(session: CastSession, sessionId: String) = onConnected()
        override fun onSessionEnded(session: CastSession, error: Int) = onDisconnected()
    }.also { sessionManager.addSessionManagerListener(it, CastSession::class.java) }
