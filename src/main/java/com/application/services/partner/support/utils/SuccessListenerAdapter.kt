/*
 * Adapts a Kotlin lambda into an OnSuccessListener, passing each task result, possibly null,
 * straight through.
 */
package com.application.services.partner.support.utils

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListenerAdapter(val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
