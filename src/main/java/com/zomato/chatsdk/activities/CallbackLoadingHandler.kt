/*
 * Forwards each observed Boolean to the activity's connectivity banner; anything else fails the
 * cast.
 */
package com.zomato.chatsdk.activities

import kotlin.jvm.internal.Lambda

class CallbackLoadingHandler(private val activity: CallbackActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        activity.updateConnectivityBanner(o as Boolean)
    }
}
