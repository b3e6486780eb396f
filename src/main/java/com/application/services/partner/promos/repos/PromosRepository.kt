/*
 * Exposes each promo operation as a suspend function that returns a Result. Every method takes the
 * same path: it switches to the dispatcher inherited from BaseRepo with withContext, then passes
 * the repository, the current coroutine scope and its own arguments to a matching block function,
 * whose value becomes the result. The caller suspends until that block finishes, and withContext
 * then resumes it in its original context. No state is shared between calls beyond the service and
 * the dispatcher.
 */
package com.application.services.partner.promos.repos

import android.os.Bundle

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.promos.models.network.CreatePromoResponse
import com.application.services.partner.promos.models.network.IntroPitchResponse
import com.application.services.partner.promos.models.network.createpromos.PromoConstraintsResponse
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromosResponse2
import com.application.services.partner.promos.models.network.deliverypromos.PromoDetailResponse
import com.application.services.partner.promos.models.network.deliverypromos.UpdatePromoData
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.application.services.partner.promos.models.network.faq.PromoFaqResponse
import com.application.services.partner.promos.models.network.campaigncontract.CampaignContractResponse
import com.application.services.partner.promos.models.network.PromoInfoResponse
import com.application.services.partner.promos.models.network.preview.PreviewResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO; passing another, such as a test dispatcher, changes
 * where every block below runs.
 */
class PromosRepository(
    val service: PromosAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
): BaseRepo(coroutineDispatcher) {

    suspend fun getCampaignContract(): Result<CampaignContractResponse> =
        withContext(dispatcher) {
            // this@PromosRepository names the repository, because a bare this here is the
            // CoroutineScope from withContext, which is passed second.
            campaignContractBlock(this@PromosRepository, this)
        }

    /**
     * The nullable arguments are forwarded unchanged, in the order the block expects.
     */
    suspend fun getPromoConstraints( requestId: String?, campaignType: String?, refresh: Boolean, acceptedLanguage: String?) : Result<PromoConstraintsResponse> =
        withContext(dispatcher) {
            promoConstraintsBlock(this@PromosRepository, this, requestId, campaignType, refresh, acceptedLanguage)
        }

    /**
     * Unlike most methods here, the result type allows a null response.
     */
    suspend fun updatePromoStatus(data: UpdatePromoData?) : Result<UpdatedPromosResponse?> =
        withContext(dispatcher) {
            updatePromoStatusBlock(this@PromosRepository, this, data)
        }

    /**
     * The Bundle is forwarded as given, including when it is null.
     */
    suspend fun getPreviewData(data: Bundle?): Result<PreviewResponse> =
        withContext(dispatcher) {
            previewDataBlock(this@PromosRepository, this, data)
        }

    suspend fun getPromosIntro() : Result<IntroPitchResponse?> =
        withContext(dispatcher) {
            promosIntroBlock(this@PromosRepository, this)
        }

    suspend fun getPromosFAQ(): Result<PromoFaqResponse?> =
        withContext(dispatcher) {
            promosFaqBlock(this@PromosRepository, this)
        }

    suspend fun getPromosInfo(
        requestId: String?,
        refresh: Boolean
    ) : Result<PromoInfoResponse>  =
        withContext(dispatcher) {
            promosInfoBlock(this@PromosRepository, this, requestId, refresh)
        }

    suspend fun createPromo(data: Bundle?): Result<CreatePromoResponse> =
        withContext(dispatcher) {
            createPromoBlock(this@PromosRepository, this, data)
        }

    /**
     * The arguments reach the block in this order: page, pageSize, archived, refresh.
     */
    suspend fun getDeliveryPromos(
        page: Int?,
        pageSize: Int?,
        archived: Int?,
        refresh: Boolean
    ): Result<DeliveryPromosResponse2> =
        withContext(dispatcher) {
            deliveryPromosBlock(this@PromosRepository, this, page, pageSize, archived, refresh)
        }

    suspend fun getDeliveryPromoDetail(promoRequestId: String?): Result<PromoDetailResponse> =
        withContext(dispatcher) {
            deliveryPromoDetailBlock(this@PromosRepository, this, promoRequestId)
        }
}
