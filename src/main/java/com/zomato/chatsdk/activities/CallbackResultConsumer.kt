/*
 * Passes each received code to the activity's handleErrorCode.
 */
package com.zomato.chatsdk.activities

class CallbackResultConsumer(private val activity: CallbackActivity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        activity.handleErrorCode(code)
    }
}
