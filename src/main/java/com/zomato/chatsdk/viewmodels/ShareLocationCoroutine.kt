/*
 * Fetches a map image for a coordinate pair and reports the request on the view model's
 * responseLiveData. It posts loading first, then either success carrying SendLocationData or the
 * repository's own status, error and metadata.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.repositories.data.SendLocationData

class ShareLocationCoroutine(
    private val viewModel: MessageRepoViewModel,
    private val latitude: Double,
    private val longitude: Double,
) {

    suspend operator fun invoke() {
        viewModel.responseLiveData.value = ChatCoreBaseResponse.loading()

        val response =
            viewModel.repository.getLocationImage(latitude, longitude, viewModel.chatId.orEmpty())
        when (response.status) {
            ResponseStatus.SUCCESS -> {
                val dataResponse = SendLocationData(
                    response.data?.url.toString(),
                    latitude,
                    longitude
                )

                viewModel.responseLiveData.value =
                    ChatCoreBaseResponse.success(dataResponse)
            }

            else -> {
                // Any non-success status is passed through with its error and metadata but no
                // data.
                viewModel.responseLiveData.value =
                    ChatCoreBaseResponse(response.status, null, response.error, response.metadata)
            }
        }
    }

}
