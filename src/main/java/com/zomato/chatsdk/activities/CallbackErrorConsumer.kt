/*
 * Forwards an integer result code to the activity's exitWithResult.
 */
package com.zomato.chatsdk.activities

class CallbackErrorConsumer(private val activity: CallbackActivity) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        activity.exitWithResult(resultCode)
    }
}
