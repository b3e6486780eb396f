package com.elsavo.app.v2.utilities

import java.util.Observable

/**
 * Publishes the new count of unread notifications.
 */
class RefreshNotificationObserver : Observable() {
    // called to publish update to all observers
    fun publishUpdate(count: Int) {
        setChanged()
        notifyObservers(count)
    }
}
