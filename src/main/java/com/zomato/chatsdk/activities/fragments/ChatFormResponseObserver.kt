/*
 * Turns each update of a form-submit request into changes on the owning form fragment. Loading
 * turns on the submit button's spinner. Success turns it off and passes the session and actions
 * on. Dismiss and error turn it off and show a generic toast. A null action or status falls to the
 * empty branch.
 */
package com.zomato.chatsdk.activities.fragments

import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.Status
import com.zomato.chatsdk.chatuikit.helpers.showToastIfAdded
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.RequestAction

class  ChatFormResponseObserver(private val fragment: ChatFormFragment) :
    Function1<RequestAction?, Unit> {
    override fun invoke(p1: RequestAction?) {
        val status = p1?.actionResponse?.status
        // The cast requires the data to be a DynamicRequestResponse or null; any other type throws
        // a ClassCastException.
        val responseData =
            (p1?.actionResponse)?.data as DynamicRequestResponse?
        when (status) {
            Status.LOADING -> {
                fragment.submitButton?.setLoading(true)
            }
            Status.SUCCESS -> {
                fragment.submitButton?.setLoading(false)
                // The host is told first (only when the response has a session), then the hosting
                // sheet, both with the same session and actions.
                responseData?.session?.let { session ->
                    fragment.formHost?.onFormSubmitted(false, session, responseData.actions.orEmpty())
                }
                (fragment.bottomSheetRef?.get() as? ChatFormFragment.FormCompletionListener).let {
                    it?.onFormCompleted(responseData?.session,responseData?.actions)
                }
            }
            Status.DISMISS,Status.ERROR -> {
                fragment.submitButton?.setLoading(false)
                fragment.showToastIfAdded(ChatSdkInitializer.application.resources.getString(R.string.oops_something_went_wrong))
            }
            else -> {
            }
        }
    }
}
