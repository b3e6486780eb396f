/*
 * Fetches a group's participant list through the API service and publishes the outcome, success or
 * error, on participantInfoLiveData, which callers observe instead of a return value.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

class ParticipationInfoRepo(
    val chatCoreApiService: ChatCoreApiService,
) : ChatSDKBaseRepo() {

    val participantInfoLiveData: MutableLiveData<ChatCoreBaseResponse<ParticipantList>> =
        MutableLiveData()

    suspend fun getParticipantInfo(groupId: String) {
        try {
            val response = safeApiCall {
                chatCoreApiService.getParticipantInfo(groupId)
            }
            // If this throws, the response is never posted; the catch below posts an error
            // response in its place.
            l0.throwOnFailure(response)
            participantInfoLiveData.postValue(response)
        } catch (e: Exception) {
            participantInfoLiveData.postValue(ChatCoreBaseResponse.error(e.toString()))
            // The relative path is passed here, while the error handlers build a full URL with
            // ApiEndpoints.
            l0.reportChatApiError("alpha/group/participants", e)
        }
    }
}
