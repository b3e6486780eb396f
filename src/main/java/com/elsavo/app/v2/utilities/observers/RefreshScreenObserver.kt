package com.elsavo.app.v2.utilities.observers

import java.util.Observable

/**
 * Asks the open screens to reload; the code names what changed and may be null.
 */
class RefreshScreenObserver : Observable() {
    // called to publish update to all observers
    fun publishUpdate(code: String?) {
        setChanged()
        notifyObservers(code)
    }
}
