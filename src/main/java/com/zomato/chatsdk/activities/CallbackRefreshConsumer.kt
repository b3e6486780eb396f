/*
 * Ignores the boolean, clears the activity's progress state and restores its view state.
 */
package com.zomato.chatsdk.activities

class CallbackRefreshConsumer(private val activity: CallbackActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.setProgressState(false, false)
        activity.restoreViewState()
    }
}
