/*
 * Loads a promo preview from PromosRepository, turns the response into a flat list of recycler
 * items plus a title, a confirm-button state and a promo-construct string, and then submits the
 * promo through the OTP flow inherited from OtpViewModel. getPreviewData should run first, because
 * it fills promoConstruct, which getExtraParams sends with the OTP request. When the user enters a
 * code, onOtpSubmitted adds it and txnId to the stored bundle and calls createPromo. It reports
 * progress and outcome through the messageEvent stream that requestOtp hands back.
 */
package com.application.services.partner.promos.viewmodels

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.exception.ServerException
import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.promos.repos.PromosRepository
import com.application.services.partner.promos.viewrenderers.BannerRVData2
import com.application.services.partner.promos.viewrenderers.CheckableLinkRVData
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class PreviewViewModel @Inject constructor(
    private val promosRepo: PromosRepository,
    otpRepo: GenericOtpVerificationRepo
) : OtpViewModel(otpRepo) {

    /**
     * Sent as txn_id with the create call and also returned as the action title; it stays null
     * unless set from outside.
     */
    var txnId: String? = null
    var  promoConstruct :String? = null
    /**
     * Base for the create request: when null a fresh empty Bundle is used, otherwise otp and
     * txn_id are written into this same instance.
     */
    var bundle: Bundle? = null

    val previewDataCurator = PreviewDataCurator()
    private val previewResultLive = MutableLiveData<Resource<List<ListItem>>>()
    val previewResultView : LiveData<Resource<List<ListItem>>> = previewResultLive
    private val previewTitleLive = MutableLiveData<String>()
    val previewTitleView : LiveData<String> = previewTitleLive
    val buttonEnabled = MutableLiveData<Boolean>().apply { value = true }
    val buttonEnabledView : LiveData<Boolean> = buttonEnabled
    val promoIdLive = MutableLiveData<String>()
    val promoIdView : LiveData<String> = promoIdLive


    /**
     * The fetch, item building and connection-state update run in one coroutine, so the state
     * check at the end sees the value just set by the success or failure branch.
     */
    fun getPreviewData(bundle: Bundle) {
        viewModelScope.launch {
            runCatching {
                promosRepo.getPreviewData(bundle).getOrThrow()
            }.onSuccess { apiResult ->
                val resultList = ArrayList<ListItem>()
                val spaceVRModel = SpaceVRModel()
                apiResult.data?.bannerData?.let { banner ->
                    resultList.add(
                        BannerRVData2(
                            id = "",
                            bgColor = banner.bgColor,
                            titleTextColor = banner.textColor,
                            title = banner.text,
                            endIconUrl = banner.iconUrl?.icon,
                            eventData = CuratorEventData(
                                eventName = "preview_page_error_impression",
                                screenName = "campaign_screen"
                            )
                        )
                    )
                }
                // Each non-null layout group is curated into items and followed by the one spacer
                // instance; with two groups the list reads banner, group one items, space, group
                // two items, space, then the contract row.
                apiResult.data?.layoutInfo?.let {
                    for (i in it.filterNotNull()) {
                        resultList.addAll(previewDataCurator.curate(layoutList = i))
                        resultList.add(spaceVRModel)
                    }
                }
                apiResult.data?.campaignContract?.let { campaignContract ->
                    resultList.add(
                        CheckableLinkRVData(
                            id = "",
                            title = campaignContract.text,
                            link = campaignContract.textContract,
                            selected = true
                        )
                    )
                }
                previewResultLive.value = Resource.success(resultList)
                previewTitleLive.value = apiResult.data?.title
                // A missing flag leaves the button enabled rather than disabling it.
                buttonEnabled.value = apiResult.data?.isConfirmEnabled?: true
                // Only the first non-null layout group is searched for a big_text item, so one in
                // a later group is ignored; the result is null when none matches.
                promoConstruct = apiResult.data?.layoutInfo?.filterNotNull()?.firstOrNull()?.firstOrNull { it.type == "big_text" }?.value
            }.onFailure { error ->
                previewResultLive.value = Resource.error(error.message, null)
            }
            // Checked after both branches, so a failed fetch with no network posts 1 rather than
            // 2, and a successful fetch with network clears the state with null.
            if (!isNetworkAvailable()) {
                connectionState.postValue(1)
            } else if (previewResultView.value?.status == Resource.Status.ERROR) {
                connectionState.postValue(2)
            } else {
                connectionState.postValue(null)
            }
        }
    }

    /**
     * The OTP flow observes the same stream that onOtpSubmitted fills, so loading, success and
     * error of promo creation reach the requester through it.
     */
    override fun requestOtp() = messageEventView

    private val messageEvent = LiveEvent<Resource<String>>()
    val messageEventView = messageEvent


    /**
     * Emits loading first, then one success or error; success needs the response status to equal
     * success exactly, and only then is the returned message also published as the promo id.
     */
    override fun onOtpSubmitted(otp: String) {
        val bundle = bundle ?: bundleOf()
        bundle.putString("otp",otp)
        bundle.putString("txn_id",txnId)
        viewModelScope.launch {
            messageEvent.value = Resource.loading()
            runCatching {
                promosRepo.createPromo(bundle).getOrThrow()
            }.onSuccess {
                if (it.status == "success") {
                    messageEvent.value = Resource.success(it.message)
                    promoIdLive.value = it.message
                } else {
                    messageEvent.value = Resource.error(it.message)
                }
            }.onFailure { error ->
                when (error) {
                    is ServerException -> {
                        messageEvent.value = Resource.error(error.message)
                    }

                    is IOException -> {
                        messageEvent.value = Resource.error(error.message)
                    }

                    else -> {
                        messageEvent.value = Resource.error(error.message)
                    }
                }
            }
        }

    }

    override fun getOtpReference() = "2"

    /**
     * promoConstruct is only set by a successful getPreviewData, so before that the parameter is
     * sent empty.
     */
    override fun getExtraParams() = hashMapOf<String, Any>("promo_construct" to promoConstruct.nullToEmpty())

    override fun getActionTitle(): String? = txnId

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
