package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.models.BillingInfoData
import com.application.services.partner.ads.models.network.ads.createads.AdExpandableInfo
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.models.network.ads.createads.CreateAdCampaignResponse
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.launch

class AdsCreateBillingVM(
    val adsRepository: AdsRepository,
    val markdownParser: MarkdownParser
) :
    BaseViewModel() {
    val billingInfo = MutableLiveData<Resource<BillingInfoData>>()
    /**
     * Same instance as billingInfo, so writes through either are seen by both.
     */
    val billingInfoView: MutableLiveData<Resource<BillingInfoData>> = billingInfo
    val createCampaignResult = MutableLiveData<Resource<CreateAdCampaignResponse>>()
    val createCampaignResultView: MutableLiveData<Resource<CreateAdCampaignResponse>> = createCampaignResult
    val errorMessage = MutableLiveData<String?>()
    val errorMessageView: MutableLiveData<String?> = errorMessage
    val loading = MutableLiveData<Boolean>(false)
    /**
     * Keyed by button index; replaced wholesale on each billing load.
     */
    var buttonStates = HashMap<Int, Pair<String, Boolean>>()
    /**
     * Lazy so the parser is only wrapped when billing rows are first built.
     */
    val markdownHelper by lazy { BillInfoRowBuilder(markdownParser) }
    /**
     * Set to markdownHelper.spanCount after each billing load.
     */
    var selectedButtonIndex = 0
    var campaignItems: List<BillingRequestData>? = null
    var billingLayouts: List<AdExpandableInfo>? = null
    var billingNote: String? = null

    /** The billing rows, under the name the billing screen observes. */
    val billingData: MutableLiveData<Resource<BillingInfoData>>
        get() = billingInfo

    /** The page's empty or error state that [updateBillingState] posts. */
    val uiEvent: MutableLiveData<Int?>
        get() = connectionState

    /** The confirm button's title for the selected payment code (posted with each billing load). */
    val pageState: MutableLiveData<String?>
        get() = errorMessage

    /** The result of creating the campaign from the billing step. */
    val paymentInfo: MutableLiveData<Resource<CreateAdCampaignResponse>>
        get() = createCampaignResult

    /** True once the terms are accepted with a payment code chosen; the screen sets it. */
    val confirmEnabled = MutableLiveData<Boolean>(false)

    /** The payment code chosen on the page (0: none). */
    var selectedPaymentOption: Int?
        get() = selectedButtonIndex
        set(value) {
            selectedButtonIndex = value ?: 0
        }

    /** Each payment code's confirm title and whether it goes through the OTP step. */
    val paymentOptionInfo: HashMap<Int, Pair<String, Boolean>>
        get() = buttonStates

    /** The plans the server prepared, one per payment code. */
    val paymentOptionList: List<BillingRequestData>?
        get() = campaignItems

    @JvmName("markdownHelperOrNull")
    fun getMarkdownHelper(): BillInfoRowBuilder? = markdownHelper

    /** Loads the billing page of the plan [request] (nothing without a plan). */
    fun fetchBillingDetails(request: BillingRequestData?) {
        viewModelScope.launch(block = BillingInfoFetchCoroutine(this, request, null))
    }

    /** Creates the campaign of the plan [request]. */
    fun createCampaign(request: BillingRequestData) {
        viewModelScope.launch { CreateAdsCampaignContinuation(request) }
    }

    /** Rebuilds the cost section of the payment code [paymentCode]. */
    fun updatePaymentOption(paymentCode: Int?) {
        paymentCode ?: return
        viewModelScope.launch { updateSelectedPaymentCode(paymentCode) }
    }

    // null when billing rows are present, 1 when offline, 2 when loading failed, 3 otherwise
    fun updateBillingState() {
        // A non-empty billing list wins even when offline or when the latest status is an error.
        if (billingInfo.value?.data?.billingList.isNullOrEmpty().not()) connectionState.postValue(null)
        else if (isNetworkAvailable().not()) connectionState.postValue(1)
        else if (billingInfo.value?.status == Resource.Status.ERROR) connectionState.postValue(2)
        else connectionState.postValue(3)
    }
}
