/*
 * Adapts a plain Kotlin callback to OnSuccessListener, forwarding every task result unchanged,
 * including null.
 */
package com.application.services.partner.ads.view

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackListener(private val callback: (Any?) -> Unit ) : OnSuccessListener<Any?>{
    override fun onSuccess(p1: Any?) { callback(p1) }
}
