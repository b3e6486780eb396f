package com.application.services.partner.ads.viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.createads.AdsAutoRenewData
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

/**
 * Shared by the ad creation screens: it reuses the OTP flow but keeps no OTP reference, sends no
 * extra params, and exposes message as the OTP request result.
 */
open class AdsSharedViewModel(val adsRepo: AdsRepository, otpVerificationRepo: GenericOtpVerificationRepo) : OtpViewModel(otpVerificationRepo) {
    private val mLoading = LiveEvent<Boolean>()
    val loading: LiveEvent<Boolean> = mLoading
    private val mDialog = LiveEvent<DialogData>()
    val dialog: LiveEvent<DialogData> = mDialog
    private val mCounter = SingleLiveEvent<Int>()
    val counter: SingleLiveEvent<Int> = mCounter
    var selectedStep: Int? = 2
    private val mMessage = LiveEvent<Resource<String?>>()
    val message: LiveEvent<Resource<String?>> = mMessage

    /** The message stream that the screens built on this view model post to. */
    val mutableMessage: LiveEvent<Resource<String?>>
        get() = mMessage

    /** The loading, dialog and counter streams under the names the ads screens post to. */
    val mutableLoading: LiveEvent<Boolean>
        get() = mLoading
    val mutableDialog: LiveEvent<DialogData>
        get() = mDialog
    val mutableCounter: SingleLiveEvent<Int>
        get() = mCounter

    /** The dialogs the billing step shows (the same stream as [dialog]). */
    val adsEvent: LiveEvent<DialogData>
        get() = mDialog

    /** The payment type code the partner chose on the billing step (the same value as [selectedStep]). */
    var selectedPaymentCode: Int?
        get() = selectedStep
        set(value) {
            selectedStep = value
        }

    /** The plan chosen on the budget step, which the billing and OTP steps send (the same value as [listener]). */
    var createAdsData: BillingRequestData?
        get() = listener
        set(value) {
            listener = value
        }
    var billingRequest: BillingRequestData?
        get() = listener
        set(value) {
            listener = value
        }

    /** Records the auto renew choice on the chosen plan (as the companion's refreshAll does). */
    fun refreshAll(isChecked: Boolean) {
        applyRenewFlagToRow(-1, listOf<Any>(), isChecked)
    }
    override fun getOtpReference(): String? {
        return null
    }

    final override fun getExtraParams(): HashMap<String, Any> {
        return HashMap()
    }

    override fun getActionTitle(): String? {
        return ""
    }

    /**
     * Returns the message stream instead of starting a request, so OTP results arrive whenever
     * mMessage is posted.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun requestOtp(): LiveData<Resource<String>> {
        return message as LiveData<Resource<String>>
    }

    override fun onOtpSubmitted(otp: String) {
    }

    /**
     * Null until applyRenewFlagToRow first runs; after that it holds 1 for checked and 0 for
     * unchecked.
     */
    var autoRenewFlag: Int? = null
    var listener: BillingRequestData? = null

    /** The payment details of the campaign being paid ([fetchCampaignPaymentDetails]): its payment info, else an error. */
    val campaignPaymentDetails = SingleLiveEvent<Resource<Any?>?>()

    /**
     * Loads the payment details of [campaignId] for the outlets [ids] (CampaignPaymentDetailsContinuation):
     * loading first, then the campaign's payment info or the error on [campaignPaymentDetails].
     */
    fun fetchCampaignPaymentDetails(campaignId: String, ids: List<String?>) {
        campaignPaymentDetails.value = Resource.loading(null)
        viewModelScope.launch {
            CampaignPaymentDetailsContinuation(this@AdsSharedViewModel, campaignId, ids, campaignPaymentDetails).invoke()
        }
    }

    companion object {
        @JvmStatic
        fun obtain(fragment: Fragment): AdsSharedViewModel {
            val application: MerchantApp = MerchantApp.MerchantAppInstance.getInstance2()
            val factory = AdsViewModelFactory(application)
            // Scoped to the fragment, so a second call from the same fragment gets the same
            // instance.
            return ViewModelProvider(fragment, factory).get(AdsSharedViewModel::class)
        }

        @JvmStatic
        fun getInstance(fragment: Fragment): AdsSharedViewModel = obtain(fragment)

        @JvmStatic
        fun refreshAll(viewModel: AdsSharedViewModel, z: Boolean) {
            // A row index of -1 only records the flag and pushes it to the listener; the empty
            // list comes back unchanged.
            viewModel.applyRenewFlagToRow(-1, listOf<Any>(), z)
        }
    }

    /**
     * Sets the auto renew flag, then returns a copy of the list with the toggle at rowIdx and the
     * title after it matched to the new state.
     */
    fun applyRenewFlagToRow(
        rowIdx: Int,
        currentList: List<Any?>,
        isChecked: Boolean
    ): List<ListItem> {
        autoRenewFlag = if (isChecked) 1 else 0
        listener?.setShouldAutoRenew(autoRenewFlag)

        // With a negative index the caller's own list is returned, not a copy.
        if (rowIdx < 0) return currentList as List<ListItem>
        val list = currentList.toMutableList()

        val toggle = list.getOrNull(rowIdx) as? SwitchIconWithTagModel
        val patchedToggle = toggle?.copy(isChecked = isChecked)
        // A row that is not a SwitchIconWithTagModel, or an index past the end, leaves the list
        // unchanged at that slot.
        if (patchedToggle != null) list[rowIdx] = patchedToggle

        // The title row right after the toggle shows the offer text for the new state
        val i2 = rowIdx + 1
        val title = list.getOrNull(i2) as? TitleData
        // The title is patched only if its text matches the toggle's title, so a title that
        // follows some other row is left alone.
        if (title != null &&
            title.title == patchedToggle?.title?.text
        ) {
            val patchedTitle = title.copy(
                subtitle = title.subtitle?.copy(
                    text = ListUtils2.nullToEmpty(
                        if (isChecked) {
                            (title.payload as? AdsAutoRenewData)?.offersInfoData?.checkedSubtitle
                        } else {
                            (title.payload as? AdsAutoRenewData)?.offersInfoData?.uncheckedSubtitle
                        }
                    )
                )?.apply {
                    // The copy may drop these configs, so they are taken back from the old
                    // subtitle when it has them.
                    layoutConfig = title.subtitle?.layoutConfig ?: layoutConfig
                    bgConfig = title.subtitle?.bgConfig ?: bgConfig
                }
            ).apply {
                setLayoutConfig(title.layoutConfig)
                setBgConfig(title.bgConfig)
            }
            list[i2] = patchedTitle
        }
        return list as List<ListItem>
    }

}
