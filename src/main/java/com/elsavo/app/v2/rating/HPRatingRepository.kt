/*
 * Sends a review to the submit-review endpoint and returns a pair holding either the parsed
 * response or the error, never both.
 */
package com.elsavo.app.v2.rating

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.SubmitReviewRequestPOJO
import com.elsavo.app.v2.beans.SubmitReviewResponse
import com.elsavo.app.v2.beans.SubmitReviewResponsePOJO
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPRatingRepository(scope: CoroutineScope) : BaseHPRepository(scope) {
    suspend fun submitReview(request: SubmitReviewRequestPOJO): Pair<SubmitReviewResponse?, HPError?> {

        val response = rawPost(NetworkConstants.Endpoints.SUBMIT_REVIEW, body = request)

        return if (response.first != null) {
            // The body is read as the wrapper type and only its inner response is kept; the error
            // slot is null.
            Pair(GsonHolder.gson.fromJson(response.first, SubmitReviewResponsePOJO::class.java).response, null)
        } else {
            Pair(null, response.second)
        }
    }
}
