package com.elsavo.app.v2.widgets.hpsampling.homerail

import java.util.Observable

/**
 * What a view model publishes its updated sampling rails and cards through: the sampling rails on
 * screen observe it and rebind the config they are given when it is theirs.
 */
class HorizontalSamplingProductObserver : Observable() {

    /** Tells the observing rails that [config] changed. */
    fun update(config: Any?) {
        setChanged()
        notifyObservers(config)
    }
}
