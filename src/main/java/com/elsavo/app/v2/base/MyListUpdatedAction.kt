package com.elsavo.app.v2.base

import com.elsavo.app.model.WApplication

// Notifies the "my list updated" observable, if one is set
object MyListUpdatedAction : (Boolean?) -> Unit {
    /**
     * The Boolean argument is ignored, and null also triggers the publish.
     */
    override fun invoke(arg: Boolean?) {
        WApplication.myListUpdatedObservable?.publishUpdate()
    }
}
