/*
 * Wraps a Kotlin lambda as an OnSuccessListener, passing each success result to it unchanged.
 */
package com.application.services.partner.deeplinkrouter

import com.google.android.gms.tasks.OnSuccessListener

class ForwardingSuccessListener(private val type:Int,private val callback: (Any?) -> Unit) :
    OnSuccessListener<Any?> {
    override fun onSuccess(resultData:Any?) {
        callback(resultData)
    }
}
