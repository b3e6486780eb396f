/*
 * Reacts to each state of a feedback submission response. It toggles the fragment's submitting
 * flag, passes returned session info to the view model, routes backend errors to the fragment, or
 * tells the listener to dismiss.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse

class ResponseStateHandler internal constructor(private val fragment: ChatMainWindowFragment) :
    Function1<ChatCoreBaseResponse<out Any?>, Unit> {
    override fun invoke(state: ChatCoreBaseResponse<out Any?>) {
        // Branches on the ordinal of the response status
        when (state.status.ordinal) {
            0 -> ChatMainWindowFragment.setFeedbackSubmitting(fragment, true)
            1 -> {
                ChatMainWindowFragment.setFeedbackSubmitting(fragment, false)
                // state.data must be null or a SubmitCSATResponse, since any other type makes this
                // cast throw.
                val data = state.data as SubmitCSATResponse?
                if (data != null) {
                    val sessionData = data.sessionInfo
                    if (sessionData != null) {
                        fragment.viewModel?.processSession(sessionData)
                    }
                }
            }

            2 -> {
                ChatMainWindowFragment.setFeedbackSubmitting(fragment, false)
                val error = state.error
                fragment.handleFetchResponse(error?.backendErrorResponse, true)
            }

            // Ordinal 3 leaves the submitting flag as it was, and ordinals above 3 are ignored.
            3 -> {
                val listener = fragment.listener
                listener?.onDismiss()
            }
        }
    }
}
