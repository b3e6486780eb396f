package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * Payload of the page refresh event that a scratched card sends: the refresh type (for example
 * "refresh_event_card_scratched") and the API call to make for it, when there is one.
 */
data class RefreshPageData(
    val type: String?,
    val apiCallActionData: ApiCallActionData?
) : Serializable
