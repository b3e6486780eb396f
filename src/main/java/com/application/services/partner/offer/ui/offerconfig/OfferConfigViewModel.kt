/*
 * Holds the state of the offer configuration screen and drives the OTP-gated offer creation. Each
 * *WithIndex pair keeps a row's data with its adapter position; getSelectedSegmentItem and
 * addCommonInputs read these pairs to build request parameters. checkOverlappingCoroutine stores
 * the user inputs in overlapInputs. When the OTP sheet submits a code, onOtpSubmitted passes those
 * inputs to createOfferCoroutine, whose progress reaches observers through status, which
 * requestOtp returns.
 */
package com.application.services.partner.offer.ui.offerconfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.base.GrowthSnippetCurator
import com.application.services.partner.base.utils.GrowthSnippetDeserializer
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.offer.model.OfferCRUDResponse
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.partner.offer.model.snippet.OfferSelectableItem
import com.application.services.partner.offer.viewrenderer.OfferBannerData
import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData
import com.application.services.partner.offer.viewrenderer.OfferDetailsData
import com.application.services.partner.screens.radioselection.RadioSelectionItem
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.zmfeaturepromos.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OfferConfigViewModel(
    val offersRepository: OffersRepository,
    val growthSnippetDeserializer: GrowthSnippetDeserializer,
    val growthSnippetCurator: GrowthSnippetCurator,
    otpVerificationRepo: GenericOtpVerificationRepo
) : OtpViewModel(otpVerificationRepo) {
    var selectedItemWithIndex: Pair<ListItem, Int>? = null

    /** The row whose option sheet is open, with its position (what the redraw runnable refreshes). */
    val highlightedItem: Pair<ListItem, Int>?
        get() = selectedItemWithIndex
    var constructWithIndex: Pair<OfferConstructData, Int>? = null
    var segmentWithIndex: Pair<OfferSegmentInputData, Int>? = null
    var dateRangeWithIndex: Pair<OfferDateSelectionData, Int>? = null
    var optionWithIndex: Pair<OfferDetailsData, Int>? = null

    var currentOption: OfferDetailsData? = null
    var selectionKey: String? = null
    /**
     * Only the job from the latest launchPendingCheck call is kept here.
     */
    var pendingJob: Job? = null
    internal var isSubmitting = false;
    var offerId: String = ""
    /**
     * Also returned as the OTP action title and sent as txn_id when the offer is created.
     */
    var txnId: String = ""
    /**
     * addCommonInputs copies these into every request map, overwriting any caller keys with the
     * same name.
     */
    val extraInputs = HashMap<String, String>()
    /**
     * Caller inputs from the last overlap check. They are reused as the create-offer request map,
     * which createOfferCoroutine extends in place.
     */
    val overlapInputs = HashMap<String, String>()
    /**
     * Each *LiveData field is the same object as its partner, not a read-only view, so writes
     * through either name reach the same observers.
     */
    val text: MutableLiveData<String> = MutableLiveData()
    val textLiveData: MutableLiveData<String> = text
    val subtitle: MutableLiveData<String> = MutableLiveData()
    val subtitleLiveData: MutableLiveData<String> = subtitle
    val bannerData: MutableLiveData<OfferBannerData> = MutableLiveData()
    val bannerDataLiveData: MutableLiveData<OfferBannerData> = bannerData
    val offerResult: MutableLiveData<OfferCRUDResponse> = MutableLiveData()
    val offerResultLiveData: MutableLiveData<OfferCRUDResponse> = offerResult
    val dismissEvent: LiveEvent<Unit> = LiveEvent()
    val dismissLiveData: LiveEvent<Unit> = dismissEvent
    val status: LiveEvent<Resource<String>> = LiveEvent()
    val statusLiveData: LiveEvent<Resource<String>> = status

    companion object {
        /**
         * Builds one radio row per item, treating a null isSelected as false. A null list gives an
         * empty list.
         */
        fun List<OfferSelectableItem>?.toRadioSelectionItems(): List<RadioSelectionItem> {
            return this?.map {
                RadioSelectionItem(
                    displayText = it.displayText,
                    value = it.value,
                    isSelected = it.isSelected ?: false
                )
            } ?: emptyList()
        }

        /**
         * Clears every selection and then marks the item at position. For example, position 5 in a
         * 3-item list leaves all items unselected, and a null list is left alone.
         */
        fun List<OfferSelectableItem>?.selectItemAt(position: Int) {
            this?.apply {
                forEach {
                    it.isSelected = false
                }
            }
            this?.getOrNull(position)?.apply {
                isSelected = true
            }
        }
    }

    override fun getActionTitle(): String = txnId

    override fun getOtpReference(): String = "2"

    /**
     * Uses the banner construct's display text when it is present. Otherwise it builds the text
     * from the selected construct row, and gives an empty text when no construct row is set.
     */
    override fun getExtraParams(): HashMap<String, Any> {
        val text = (bannerData.value?.offerConstruct)?.toDisplayText() ?: let {
            StringBuilder().apply {
                constructWithIndex?.also {
                    val selectedItem =
                        (it.first.offerValues)?.items?.firstOrNull { it.isSelected == true }
                    if (selectedItem?.displayText != null) {
                        append(selectedItem.displayText)
                        append(" ")
                        append(AppContextHolder.mContext.resources.getString(R.string.off))
                    }
                    // This space is added even without a selected value, so the text can then
                    // start with a space.
                    append(" ")
                    // A null cap item or a null flag takes the else branch, so the up-to wording
                    // is used.
                    if (it.first.currentMaxCapItem?.showSegmentSelection == false) {
                        append(
                            AppContextHolder.mContext.resources.getString(
                                R.string.flat
                            )
                        )
                    } else {
                        // Trimming keeps exactly one space between the up-to word and the cap
                        // text.
                        append(AppContextHolder.mContext.resources.getString(R.string.up_to).trim())
                        append(" ")
                        append(ListUtils2.nullToEmpty(it.first.currentMaxCapItem?.displayText))
                    }
                }
            }.toString()
        }
        return hashMapOf<String, Any>(
            Pair("promo_construct", text)
        )
    }

    /**
     * Starts no request itself. It returns the status stream that createOfferCoroutine updates.
     */
    override fun requestOtp(): LiveData<Resource<String>> {
        return statusLiveData
    }

    /**
     * This relies on checkOverlappingCoroutine having filled overlapInputs first. Otherwise the
     * create request carries only the common inputs, the OTP and txn_id.
     */
    override fun onOtpSubmitted(otp: String) {
        viewModelScope.launch {
            createOfferCoroutine(this@OfferConfigViewModel, overlapInputs, otp)
        }
    }

    /**
     * Works in three steps that change inputs in place. First it sets res_id only when absent,
     * then it copies extraInputs, which may replace res_id, and finally it adds one entry keyed by
     * selectionKey. That last entry is always written, even when no key or item is selected.
     */
    fun addCommonInputs(inputs: HashMap<String, String>) {
        if (inputs.containsKey("res_id").not()) {
            inputs.put("res_id", PartnerSettings.getResId())
        }
        inputs.putAll(extraInputs)
        inputs.put(
            ListUtils2.nullToEmpty(selectionKey),
            ListUtils2.nullToEmpty(getSelectedSegmentItem()?.value)
        )
    }

    // First item under the selected meal time, otherwise the selected item of the construct
    fun getSelectedSegmentItem(): OfferSelectableItem? {
        // Only the first movs entry of the selected meal time counts. If no meal time is selected,
        // or its movs is empty, the construct's selected MOV is used.
        return segmentWithIndex?.first?.currentMealTimeList?.firstOrNull { it.isSelected == true }?.movs?.firstOrNull()
            ?: (constructWithIndex?.first?.currentMOVList?.firstOrNull { it.isSelected == true })
    }

    fun launchPendingCheck() {
        // Cancelling first lets only the newest update run. It is launched on Dispatchers.Default,
        // off the main thread.
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch(Dispatchers.Default) {
            updateOfferDetails()
        }
    }
}
