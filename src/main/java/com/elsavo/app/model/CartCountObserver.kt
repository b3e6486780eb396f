package com.elsavo.app.model

import java.util.Observable

/**
 * Tells the screens that the cart count changed; they read the new count themselves.
 */
class CartCountObserver : Observable() {
    // called to publish update to all observers
    fun publishUpdate() {
        setChanged()
        notifyObservers()
    }
}
