package com.elsavo.app.v2.home

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CategoriesPOJO
import com.elsavo.app.v2.beans.NotificationStatusPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.HPError
import kotlinx.coroutines.CoroutineScope

/**
 * The home page's requests beyond those of BaseHPRepository.
 */
class HomeRepository(scope: CoroutineScope) : BaseHPRepository(scope = scope) {

    /** The categories of the home page and its drawer. */
    suspend fun getCategories(): HPResponse<CategoriesPOJO> = getAs(CATEGORIES_URL, CategoriesPOJO::class.java)

    /** The unseen notification count and whether to ask for the notification permission. */
    suspend fun getNotificationStatus(): HPResponse<NotificationStatusPOJO> =
        getAs(NOTIFICATION_STATUS_URL, NotificationStatusPOJO::class.java)

    /** The outlet's wallet and credit summary, as raw JSON. */
    suspend fun getWalletInformation(): Pair<String?, HPError?> = rawGet(WALLET_URL)

    companion object {
        const val CATEGORIES_URL = "categories"
        const val NOTIFICATION_STATUS_URL = "notification-status"
        const val WALLET_URL = "wallet-and-credit"
    }
}
