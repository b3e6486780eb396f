/*
 * Reads and writes the notification-group settings on one endpoint: GET fetches the current
 * config, and POST sends the interactor's update body. Both return a Pair with the parsed body
 * first and the raw call's error second.
 */
package com.elsavo.app.v2.notificationsetting

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.NotificationSettingPOJO
import com.elsavo.app.v2.beans.NotificationSettingResponse
import com.elsavo.app.v2.beans.SuccessResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPNotificationSettingRepository(scope: CoroutineScope) :
    BaseHPRepository(scope) {

    suspend fun getNotificationGroupsConfig(): Pair<NotificationSettingResponse?, HPError?> {
        val result = rawGet(
            NetworkConstants.Endpoints.NOTIFICATION_GROUPS_CONFIG,
        )
        // With no raw body, the raw error is passed through. Otherwise the body is parsed with the
        // shared Gson and only its response part is returned. A malformed body makes fromJson
        // throw rather than return an error.
        return result.first?.let {
            val response =
                GsonHolder.getGson().fromJson(it, NotificationSettingPOJO::class.java)
            Pair(response.response, null)
        } ?: run {
            Pair(null, result.second)
        }
    }

    suspend fun updateNotificationGroupsConfig(pojo: HPNotificationSettingInteractor.UpdateNGSettingRequestPOJO): Pair<SuccessResponse?, HPError?>{
        val result = rawPost(
            NetworkConstants.Endpoints.NOTIFICATION_GROUPS_CONFIG,
            body = pojo
        )
        return result.first?.let {
            val response =
                GsonHolder.getGson().fromJson(it, SuccessResponse::class.java)
            Pair(response, null)
        } ?: run {
            Pair(null, result.second)
        }
    }



}
