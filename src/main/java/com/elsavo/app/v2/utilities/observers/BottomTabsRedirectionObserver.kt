package com.elsavo.app.v2.utilities.observers

import java.util.Observable

/**
 * Asks the tabs screen to switch to the given bottom tab.
 */
class BottomTabsRedirectionObserver : Observable() {
    // called to publish update to all observers
    fun publishUpdate(tab: Any) {
        setChanged()
        notifyObservers(tab)
    }
}
