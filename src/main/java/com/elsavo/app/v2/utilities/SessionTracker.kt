package com.elsavo.app.v2.utilities

import java.util.UUID

/**
 * The module's analytics session: started when the app starts, its id sent with every impression
 * (hp_session_id). Switching outlet ends the running session, and a new one begins for the new
 * outlet.
 */
object SessionTracker {

    var sessionId: String? = null
        private set

    fun startSession() {
        sessionId = UUID.randomUUID().toString()
    }

    /** Ends the given session when it is still the running one. */
    fun endSession(id: String?) {
        if (id != null && id == sessionId) {
            startSession()
        }
    }
}

/** The id of the running analytics session, null before the first session starts. */
fun currentSessionId(): String? = SessionTracker.sessionId
