package com.elsavo.app.v2.widgets.hphorizontalproducts

import java.util.Observable

/**
 * What a view model publishes its updated product rails and cards through: the rails on screen
 * observe it and rebind the config they are given when it is theirs.
 */
class HorizontalProductObserver : Observable() {

    /** Tells the observing rails that [config] changed. */
    fun update(config: Any?) {
        setChanged()
        notifyObservers(config)
    }

    /* The same under the names the view models use. */

    fun onChanged(config: Any?) = update(config)

    fun refresh(config: Any?) = update(config)

    /** The last config published. */
    var value: Any? = null
        set(config) {
            field = config
            update(config)
        }
}
