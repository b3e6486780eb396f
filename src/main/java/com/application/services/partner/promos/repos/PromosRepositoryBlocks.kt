package com.application.services.partner.promos.repos

import android.os.Bundle
import com.application.services.partner.promos.models.network.CreatePromoResponse
import com.application.services.partner.promos.models.network.IntroPitchResponse
import com.application.services.partner.promos.models.network.PromoInfoResponse
import com.application.services.partner.promos.models.network.campaigncontract.CampaignContractResponse
import com.application.services.partner.promos.models.network.createpromos.PromoConstraintsResponse
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromosResponse2
import com.application.services.partner.promos.models.network.deliverypromos.PromoDetailResponse
import com.application.services.partner.promos.models.network.deliverypromos.UpdatePromoData
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.application.services.partner.promos.models.network.faq.PromoFaqResponse
import com.application.services.partner.promos.models.network.preview.PreviewResponse
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

/*
 * The request blocks PromosRepository runs on its dispatcher. Each one hands the call to the
 * package's safe-call helper for that endpoint (or BaseRepo.safeApiCall where there is none), so
 * token, clock and blocking-error bookkeeping run on every response.
 */

/** A success without a body becomes a failure carrying the repository's error message. */
private fun <T : Any> Result<T?>.requireBody(repo: PromosRepository): Result<T> =
    mapCatching { it ?: throw IOException(repo.errorMessage) }

suspend fun campaignContractBlock(repo: PromosRepository, scope: CoroutineScope): Result<CampaignContractResponse> =
    repo.campaignContractCall(repo)

/** A Boolean flag is sent as the 1/0 flowType; defaultFill is left at its default. */
suspend fun promoConstraintsBlock(
    repo: PromosRepository,
    scope: CoroutineScope,
    category: String?,
    promoType: String?,
    newFlow: Boolean,
    promoId: String?,
): Result<PromoConstraintsResponse> =
    repo.safeApiCall {
        repo.api.getPromoConstraints(
            category,
            promoType,
            PromosAPI.DEFAULT_VALUE,
            promoId,
            if (newFlow) 1 else 0,
        )
    }

suspend fun updatePromoStatusBlock(
    repo: PromosRepository,
    scope: CoroutineScope,
    data: UpdatePromoData?,
): Result<UpdatedPromosResponse?> =
    if (data == null) {
        Result.failure(IllegalArgumentException("No promo update to send"))
    } else {
        PromosRepository10(repo, repo, data).invokeSuspend()
    }

suspend fun previewDataBlock(repo: PromosRepository, scope: CoroutineScope, data: Bundle?): Result<PreviewResponse> =
    previewSafeCall(repo, repo, data ?: Bundle()).requireBody(repo)

suspend fun promosIntroBlock(repo: PromosRepository, scope: CoroutineScope): Result<IntroPitchResponse?> =
    repo.getPromosIntroCall(repo)

/** An empty body (Unit) gives a null response. */
suspend fun promosFaqBlock(repo: PromosRepository, scope: CoroutineScope): Result<PromoFaqResponse?> =
    safeApiCallPromosFaq(repo, repo).map { it as? PromoFaqResponse }

suspend fun promosInfoBlock(
    repo: PromosRepository,
    scope: CoroutineScope,
    category: String?,
    newFlow: Boolean,
): Result<PromoInfoResponse> =
    getPromosInfoSafely(repo, repo, category.orEmpty(), newFlow).requireBody(repo)

suspend fun createPromoBlock(repo: PromosRepository, scope: CoroutineScope, data: Bundle?): Result<CreatePromoResponse> =
    CreatePromoSafeCall(repo, repo, data ?: Bundle())()

/** page is the start offset, archived the history flag, refresh the 1/0 flowType. */
suspend fun deliveryPromosBlock(
    repo: PromosRepository,
    scope: CoroutineScope,
    page: Int?,
    pageSize: Int?,
    archived: Int?,
    refresh: Boolean,
): Result<DeliveryPromosResponse2> =
    repo.safeApiCall {
        repo.api.getDeliveryPromos(archived, page, pageSize, if (refresh) 1 else 0)
    }

suspend fun deliveryPromoDetailBlock(
    repo: PromosRepository,
    scope: CoroutineScope,
    promoRequestId: String?,
): Result<PromoDetailResponse> =
    safeDeliveryPromoDetail(repo, repo, promoRequestId.orEmpty())
