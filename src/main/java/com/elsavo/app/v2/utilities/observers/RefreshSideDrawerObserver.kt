package com.elsavo.app.v2.utilities.observers

import java.util.Observable

/**
 * Asks the side drawer to reload its data.
 */
class RefreshSideDrawerObserver : Observable() {
    // called to publish update to all observers
    fun publishUpdate() {
        setChanged()
        notifyObservers()
    }
}
