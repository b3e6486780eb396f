/*
 * Fetches and acknowledges stories of two kinds, services and badges, wrapping each network call
 * in safeApiCall from BaseRepo so callers get a Result. Badge fetches use a URL from the caller
 * and are refused before any request unless its host is in trustedHosts.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.stories.StoriesAssets
import com.application.services.partner.data.model.stories.StoryAckRequest
import com.application.services.partner.network.StoriesApi
import com.application.services.partner.ui.viewmodels.AcknowledgeType
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.webview.trustedHosts
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class StoriesRepo(
    val networkSource: StoriesApi,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    suspend fun acknowledge(
        type: AcknowledgeType,
        request: StoryAckRequest
    ): Result<BaseResponse> {
        return safeApiCall {
            // The type only picks the endpoint; the same request body is sent to either one.
            when (type) {
                AcknowledgeType.SERVICES -> networkSource.acknowledgeStory(request)
                AcknowledgeType.BADGES -> networkSource.acknowledgeBadge(request)
            }
        }
    }

    suspend fun getStories(
        type: AcknowledgeType,
        url: String
    ): Result<StoriesAssets> {

        return when (type) {
            AcknowledgeType.SERVICES -> {
                safeApiCall {
                    // The url argument is ignored here and the fixed stories endpoint is called.
                    networkSource.getStories()
                }
            }

            AcknowledgeType.BADGES -> {
                // Badge assets are only loaded from trusted hosts
                if (ListUtils2.parseUriSafe(url)?.host !in trustedHosts) {
                    // This returns before safeApiCall, so no request is made; a URL that fails to
                    // parse has a null host and ends up here too.
                    return Result.failure(Exception("Unknown host"))
                }
                safeApiCall {
                    networkSource.getBadges(url)
                }
            }
        }
    }

}
