/*
 * Routes a generic-listing response: errors post an error code to the view model, successes are
 * applied to the fragment and then marked loaded, and other statuses are ignored.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData

class ChatGenericListingResponseObserver(
    val fragment: ChatGenericListingFragment
) : (ChatCoreBaseResponse<*>) -> Unit {

    override fun invoke(response: ChatCoreBaseResponse<*>) {

        when (response.status) {
            ResponseStatus.ERROR -> {

                // A missing error or code is posted as -1.
                fragment.chatGenericListingVM.errorCodeLiveData?.postValue(
                    response.error?.code ?: -1
                )
            }
            ResponseStatus.SUCCESS -> {
                // The cast throws if data is null or is not listing data.
                ChatGenericListingFragment.handleResponseData(fragment, response.data as ChatGenericListingResponseData)
                fragment.chatGenericListingVM.loadedLiveData.postValue(true)
            }

            else -> {

            }
        }
    }
}
