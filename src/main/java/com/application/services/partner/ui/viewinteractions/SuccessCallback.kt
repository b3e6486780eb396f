package com.application.services.partner.ui.viewinteractions

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A task's success listener that hands the task's result to [target], a function of that result.
 * [kind] is the caller's use of it (2: the location settings check, whose success starts the
 * location updates).
 */
class SuccessCallback(private val target: Any?, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit).invoke(result)
    }
}
