/*
 * Ignores its argument and finishes the feedback activity with the session info captured at
 * construction, which may be null.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo

class ButtonActionHandler(val activity: FeedbackActivity, val response : SessionInfo?) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        FeedbackActivity.finishWithSession(activity, response)
    }
}
