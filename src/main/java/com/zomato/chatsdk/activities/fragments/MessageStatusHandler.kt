/*
 * Turns status updates for requests the fragment issued into UI and state changes, grouped by the
 * request's origin. Send and initiate requests keep fragment.pendingItems in step with the
 * request. Loading adds the action content, while success or a 400 failure removes it. Any other
 * failure keeps the item and calls showBanner(400, true). Fetch requests only toggle the error
 * banner's progress indicator and, on failure, may show the actionable banner. Read and delivered
 * receipts can carry actions, session data and new messages, which are applied much as on a
 * successful send. Other origins and statuses are ignored.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.APIStatus
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.RequestAction

class MessageStatusHandler(private val fragment: ChatMainWindowFragment) :
    Function1<RequestAction, Unit> {
    override fun invoke(action: RequestAction) {
        val response = action.actionResponse
        when (action.actionOrigin) {
            ActionOrigin.SEND_MESSAGE,
            ActionOrigin.SEND_IMMEDIATE,
            ActionOrigin.SEND_MULTI_MESSAGE_IMMEDIATE,
            ActionOrigin.INITIATE_CONVERSATION -> {
                when (response.status) {
                    APIStatus.FAILURE -> {
                        fragment.setErrorStateBannerProgressVisible(false)
                        val error = response.error
                        fragment.handleFetchResponse(
                            error?.backendErrorResponse,
                            showRetryToast = false
                        )
                        // A 400 error drops the pending item; any other failure shows the banner
                        if (error?.code == 400) {
                            fragment.pendingItems.remove(action.actionContent)
                        } else {
                            // The item stays in pendingItems on this path; only a 400 removes it.
                            fragment.viewModel?.showBanner(400, true)
                        }
                    }

                    APIStatus.SUCCESS -> {
                        fragment.pendingItems.remove(action.actionContent)
                        fragment.setErrorStateBannerProgressVisible(false)
                        // Each returned message is handled only if neither the chat window nor the
                        // repository already has its id, so duplicates are skipped. A null id is
                        // looked up as the empty string.
                        val data = response.data as DynamicRequestResponse?
                        data?.messages?.forEach { body ->
                            if (fragment.chatWindow.findMessageById(body.messageId.orEmpty()) == null &&
                                fragment.viewModel?.repository?.hasItem(body.messageId.orEmpty()) != true
                            ) {
                                fragment.handleMessage(body)
                            }
                        }
                        data?.actions?.let(fragment::sendGenericActionable)
                        data?.session?.let { fragment.viewModel?.processSession(it) }
                        // parseCustomTapData runs whenever data is present, even if customData is
                        // null; the second argument is always null here.
                        if (data != null) {
                            fragment.parseCustomTapData(data.customData, null)
                        }
                    }

                    APIStatus.LOADING -> {
                        fragment.setErrorStateBannerProgressVisible(true)
                        // While loading, the banner is requested with false, in contrast to the
                        // true passed after a non-400 failure.
                        fragment.viewModel?.showBanner(400, false)
                        fragment.pendingItems.add(action.actionContent)
                    }

                    APIStatus.LOGOUT_USER_ERROR -> {
                        fragment.listener?.onDismiss()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            ActionOrigin.FETCH_INITIAL_OBJECTS,
            ActionOrigin.FETCH_DATA,
            ActionOrigin.FETCH_SESSION -> {
                when (response.status) {
                    APIStatus.LOADING -> {
                        fragment.setErrorStateBannerProgressVisible(true)
                    }

                    APIStatus.SUCCESS -> {
                        fragment.setErrorStateBannerProgressVisible(false)
                        (response.data as DynamicRequestResponse?)?.session?.let { sessionInfo ->
                            fragment.viewModel?.processSession(sessionInfo)
                        }
                    }

                    APIStatus.FAILURE -> {
                        fragment.setErrorStateBannerProgressVisible(false)
                        val error = response.error
                        // Unlike the send branch, fetch failures pass true for the retry toast
                        // flag.
                        fragment.handleFetchResponse(error?.backendErrorResponse, true)
                        // The actionable banner is forced visible only when the backend error
                        // carries no session; its first argument is the fragment's current
                        // actionableBannerVisible value.
                        if (error
                            ?.backendErrorResponse
                            ?.data
                            ?.session == null
                        ) {
                            fragment.setActionableBannerVisibility(
                                fragment.actionableBannerVisible,
                                true
                            )
                        }
                    }

                    APIStatus.LOGOUT_USER_ERROR -> {
                        fragment.listener?.onDismiss()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            ActionOrigin.MARK_READ,
            ActionOrigin.MARK_DELIVERED -> {
                when (response.status) {
                    // Receipts apply actions, then session, then messages, whereas a successful
                    // send handles messages before actions and session.
                    APIStatus.SUCCESS -> {
                        (response.data as DynamicRequestResponse?)?.actions?.let(
                            fragment::sendGenericActionable
                        )
                        (response.data as DynamicRequestResponse?)?.session?.let {
                            fragment.viewModel?.processSession(it)
                        }
                        (response.data as DynamicRequestResponse?)?.messages?.forEach { body ->
                            if (fragment.chatWindow.findMessageById(body.messageId.orEmpty()) == null &&
                                fragment.viewModel?.repository?.hasItem(body.messageId.orEmpty()) != true
                            ) {
                                fragment.handleMessage(body)
                            }
                        }
                    }

                    APIStatus.LOGOUT_USER_ERROR -> {
                        fragment.listener?.onDismiss()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            else -> {
                // do nothing
            }
        }
    }
}
