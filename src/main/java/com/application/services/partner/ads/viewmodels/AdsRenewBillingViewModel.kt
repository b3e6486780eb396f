/*
 * Fetches the renew billing details for an ad and turns them into one UI model delivered through
 * LiveData. getRenewBillingDetails emits loading first, then either an error or a success built
 * from deserialized snippets and curated billing states. As side effects it stores billingStates,
 * checkBoxText and adIndex on the view model for later reads.
 */
package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.liveData
import com.application.services.partner.R
import com.application.services.partner.ads.curator.AdsRenewBillingCurator
import com.application.services.partner.ads.curator.AdsRenewSnippetDeserializer
import com.application.services.partner.ads.models.AdsRenewBillingUI
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.AppContextHolder

import java.util.HashMap

class AdsRenewBillingViewModel(
    val adsRepository: AdsRepository,
    val adsRenewBillingCurator: AdsRenewBillingCurator,
    val adsRenewSnippetDeserializer: AdsRenewSnippetDeserializer
) : BaseViewModel() {
    /**
     * Starts at 2 and is overwritten only at the end of a successful load, from the curator's
     * adIndex.
     */
    var adIndex: Int = 2

    /** The ads repository under the name the campaign creation step reads. */
    val repository: AdsRepository
        get() = adsRepository
    /**
     * Replaced on each successful load by the curator's map; the first element of an entry's pair
     * supplies the checkbox title.
     */
    var billingStates: HashMap<Int, Pair<String, Boolean>> = HashMap()
    var isLoading = true
    var checkBoxText = ""

    fun getRenewBillingDetails(
        billingRequestData: BillingRequestData,
        adId: Int?
    ) = liveData {
        emit(Resource.loading())
        val repoResponse = adsRepository.getRenewAdsBillingDetails(billingRequestData, adId)
        // A failed result emits an error with the exception's message, updates the connection
        // state and ends the block without emitting success.
        val errorObj = repoResponse.getOrElse {
            emit(Resource.error(it.message))
            updateConnectionState(true, true)
            return@liveData
        }
        // A response that arrives without renewData is also treated as an error, using the
        // response's own message.
        val renewData = errorObj.renewData ?: run {
            emit(Resource.error(errorObj.message))
            updateConnectionState(true, true)
            return@liveData
        }
        // Null snippet lists become empty lists before deserializing and before building
        // renderers.
        val adsBillingBody = renewData.withSnippets(
            adsRenewSnippetDeserializer.deserialize(
                renewData.snippets ?: listOf()
            )
        )
        val snippetsRenderer =
            adsRenewBillingCurator.createViewRenderers(adsBillingBody.snippets ?: listOf())
        billingStates = adsRenewBillingCurator.curateBillingInfo(renewData.buttonInfo)
        // A missing or blank entry at the curator's index gives an empty title.
        val checkBoxTitle = billingStates[adsRenewBillingCurator.adIndex]?.first?.takeIf {
            it.isNotBlank()
        } ?: ""
        // Uses the string resource only when errorToast is null.
        checkBoxText = renewData.errorToast
            ?: AppContextHolder.mContext.resources.getString(R.string.check_tnc_check_box)

        emit(
            Resource.success(
                AdsRenewBillingUI(
                    pageTitle = renewData.pageTitle,
                    pageSubTitle = renewData.pageSubTitle,
                    offerBanner = renewData.offerBanner,
                    buttonTitle = renewData.buttonText,
                    dialogData = renewData.dialogData,
                    snippetsRenderer = snippetsRenderer,
                    checkBoxTitle = checkBoxTitle,
                    adsCreationData = renewData.adCreationData
                )
            )
        )
        // Assigned only after the success value has been emitted.
        adIndex = adsRenewBillingCurator.adIndex
        // latestValue is the liveData block's current value, so this passes true when it holds no
        // data.
        updateConnectionState(latestValue?.data == null, false)
    }
}
