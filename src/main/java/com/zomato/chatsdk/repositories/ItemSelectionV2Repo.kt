/*
 * Loads a bot page from the chat SDK service and keeps a list of selectable options that callers
 * assign and later look up by id. fetchData builds the endpoint URL, runs the call through the
 * base repo's safeApiCall, and lets l0.throwOnFailure inspect the result before returning it.
 * items must be set before findItemById can match anything. The nested Serializable data class
 * pairs a message with the chosen options.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.FetchPageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionData
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatcorekit.network.service.ItemSelectionV2ApiService
import java.io.Serializable

class ItemSelectionV2Repo(
    private val apiService: ItemSelectionV2ApiService
) : ChatSDKBaseRepo() {

    suspend fun fetchData(
        pageName: String?,
        pageType: String?,
        queryParams: HashMap<String, String>?
    ): ChatCoreBaseResponse<FetchPageResponse> {
        val response =
            safeApiCall {
                apiService.fetchPage(
                    ApiEndpoints.getServiceUrl(ApiEndpoints.CHAT_SDK_SERVICE, "user/bot/fetch-page"),
                    pageName,
                    pageType,
                    queryParams ?: HashMap()
                )
            }
        // Nothing here catches what l0.throwOnFailure throws, so it reaches the caller, and the
        // response is returned only when it does not throw.
        l0.throwOnFailure(response)
        return response
    }

    /**
     * Stays null until a caller assigns it. findItemById reads whatever list is current at each
     * call.
     */
    var items: List<ZiaOptionData>? = null

    data class ItemSelectionV2SubmitData(
        val message: String,
        val optionList: List<OptionsItemSelectionV2>
    ) : Serializable

    /**
     * Does a linear scan and returns the first item whose id equals the given one. A null id, a
     * null list or no match all give null, and duplicate ids resolve to the earliest entry.
     */
    fun findItemById(id: Long?): ZiaOptionData? {
        if (id != null)
            this.items?.let {
                for (item in it) {
                    if (item.id == id) {
                        return item
                    }
                }
            }
        return null
    }

    companion object {
        // Stepper count of the option, or 0 when it carries no stepper action.
        fun ZiaOptionData.extractCount(): Int {
            // Every step is a safe cast or safe call, so a null currentValue also falls through to
            // 0, just like a missing stepper.
            return ((this.content as? StepperV2Data)?.action?.actionData as? StepperActionContent)?.currentValue ?: 0
        }
    }

}
