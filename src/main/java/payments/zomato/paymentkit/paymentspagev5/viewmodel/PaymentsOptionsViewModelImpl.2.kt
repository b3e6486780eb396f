package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.amazon.apay.hardened.external.model.APayAuthResponse
import com.amazon.apay.hardened.external.model.APayError
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButtonType3VR
import com.zomato.ui.lib.data.textfield.TextFieldData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import payments.zomato.paymentkit.wallets.ZWallet

class PaymentsOptionsViewModelImpl : ViewModel(), CoroutineScope, PaymentOptionsVM, PaymentsSnippetInteractionProvider {
    internal val initModel: PaymentOptionsInitModel
    private val showToastLD: MutableLiveData<String?>
    private val openLinkWalletPage: MutableLiveData<Bundle>
    private val openAlertBoxType2Fragment: MutableLiveData<Popup>
    private val setResultAndFinish: MutableLiveData<PaymentOptionsUtils.ResultData>
    private var walletData: ZWallet? = null

    private var currentlySelectedCard: ZCard? = null
    private var currentlySelectedTextFieldData: TextFieldData? = null

    private var addWalletResponse: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer? = null
    private var tokenisationPopup: TokenisationPopupWrapper? = null

    private var lastExpandedPaymentSnippetData: PaymentSnippetType1Data? = null
    private var postParams: Map<String, Any>? = null

    private fun handleAmazonPayLinkResult(resultCode: Int, data: Intent?) {
        // Any result other than RESULT_CANCELED is inspected, including unknown codes. An SDK
        // error in the intent is checked first and ends the flow after tracking, with no toast.
        if (resultCode != Activity.RESULT_CANCELED) {
            val apayError = APayError.fromIntent(data)
            val couldNotLinkMessage = ResourceUtils.j(R.string.payments_account_could_not_be_linked)
            if (apayError != null) {
                track(
                    "AmazonPaySDKLinkFlowCompleted",
                    "amazon sdk error",
                    apayError.getCode(),
                    apayError.getMessage()
                )
                return
            } else {
                val response = APayAuthResponse.fromIntent(data)
                when (response?.getStatus()) {
                    APayAuthResponse.Status.SUCCESS -> {
                        track("AmazonPaySDKLinkFlowCompleted", "success")
                        // The non-null assertion holds here because getStatus() only returned
                        // SUCCESS on a non-null response.
                        val body = PaymentOptionsUtils.makeLinkAmazonPayRequest(
                            response!!, addWalletResponse
                                ?.let {addWalletResponse ->
                                    addWalletResponse.addWalletResponse?.actionItemData?.actionData as? LinkAmazonPayWalletData
                                }
                        )
                        linkWallet(body, couldNotLinkMessage)
                    }
                    APayAuthResponse.Status.CANCEL -> {
                        track("AmazonPaySDKLinkFlowCompleted", "cancel")
                        getShowToastLD().value = couldNotLinkMessage
                    }
                    APayAuthResponse.Status.FAILURE -> {
                        track("AmazonPaySDKLinkFlowCompleted", "failure")
                        getShowToastLD().value = couldNotLinkMessage
                    }
                    else -> {
                        track("AmazonPaySDKLinkFlowCompleted", "unknown")
                    }
                }
            }
        } else {
            track("AmazonPaySDKLinkFlowCompleted", "canceled by user")
        }
    }

    private fun handleAddVpaResult(
        resultCode: Int,
        data: Intent?
    ) {
        // Only RESULT_OK is acted on. MANAGE reloads the page, while the selection page types
        // return the linked VPA to the caller.
        if (resultCode == Activity.RESULT_OK) {
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }
                PaymentOptionsPageType.BOTTOMSHEET,
                PaymentOptionsPageType.SELECT -> {
                    // This expects the "linked_vpa" extra to be present. The non-null cast throws
                    // if it is missing or of another type.
                    val vpa = data?.extras?.getSerializable("linked_vpa") as ZUPICollect
                    getSetResultAndFinish().value = PaymentOptionsUtils.ResultData(vpa, "upi_collect")
                }
            }
        }
    }
    private fun handleBanksListResult(
        resultCode: Int,
        data: Intent?
    ) {
        // resultCode is not checked, so the extras alone decide what happens. A null intent reads
        // as neither extra being present.
        val savedBank = data?.extras?.getSerializable("saved_bank")
        val bankTransfer = data?.extras?.getSerializable("bank_transfer")
        when (initModel.pageType) {
            PaymentOptionsPageType.MANAGE -> {
                if (savedBank != null) {
                    updateBankStatus(savedBank as ZBank, "netbanking", "add")
                }
                if (bankTransfer != null) {
                    updateBankStatus(bankTransfer as ZBank, "bank_transfer", "add")
                }
            }
            PaymentOptionsPageType.BOTTOMSHEET,
            PaymentOptionsPageType.SELECT -> {
                // If both extras are present, the "bank_transfer" result is set after the
                // "saved_bank" one and replaces it as the LiveData value.
                if (savedBank != null) {
                    getSetResultAndFinish().value = PaymentOptionsUtils.ResultData(savedBank as ZBank, "saved_bank")
                }
                if (bankTransfer != null) {
                    getSetResultAndFinish().value = PaymentOptionsUtils.ResultData(bankTransfer as ZBank, "bank_transfer")
                }
            }
        }
    }

    internal suspend fun handleAllWalletsResponseData(response: GetAllWalletsResponseWrapper): Unit =
        withContext(Dispatchers.Main) {
            processAllWalletsResponse(response, this@PaymentsOptionsViewModelImpl)
        }

    internal suspend fun handlePageData(response: PaymentOptionsPageResponseWrapper) {
        withContext(Dispatchers.Main) {
            processPageResponse(response, this@PaymentsOptionsViewModelImpl)
        }
    }

    private suspend fun handlePaymentsBottomSheetResponseData(paymentOptionsBottomSheetResponse: PaymentOptionsPageResponseWrapper) {
        withContext(Dispatchers.Main) {
            processBottomSheetResponse(paymentOptionsBottomSheetResponse, this@PaymentsOptionsViewModelImpl)
        }
    }

    internal fun handleAddWalletResponse(addWalletResponse: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?, message: String?) {

        // Only a "success" status is accepted. Any other status, or a null response, shows the
        // server message, falling back to the caller's message.
        if (addWalletResponse?.addWalletResponse?.status == "success") {
            // The response is stored before the click action runs, because the Amazon Pay link
            // result later reads its action data.
            this.addWalletResponse = addWalletResponse
            walletData = addWalletResponse.addWalletResponse?.getzWallet()
            handleClickAction(addWalletResponse.addWalletResponse?.actionItemData)
        } else {
            getShowToastLD().value = addWalletResponse?.addWalletResponse?.message ?: message
        }
    }
    internal fun handleLinkWalletResponse(linkWalletResponse : GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer?, message: String?) {
        if (linkWalletResponse?.linkWalletResponse?.status == "success") {
            track("SDKLinkWalletSuccess", linkWalletResponse.linkWalletResponse?.wallet?.wallet_id?.toString(), linkWalletResponse.linkWalletResponse?.status)
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }
                PaymentOptionsPageType.BOTTOMSHEET,
                PaymentOptionsPageType.SELECT -> {
                    // A missing wallet on a successful link is only tracked; nothing is returned
                    // to the caller and no toast is shown.
                    linkWalletResponse.linkWalletResponse?.wallet?.let {
                        getSetResultAndFinish().value = PaymentOptionsUtils.ResultData(it, "linked_wallet")
                    } ?: track("SDKLinkWalletFailure", "wallet object is null")
                }
            }
        }
        else {
            track("SDKLinkWalletFailure", linkWalletResponse?.linkWalletResponse?.message)
            getShowToastLD().value = linkWalletResponse?.linkWalletResponse?.message ?: message
        }
    }

    private fun handleBankActionData(actionType: String?, bank: ZBank) {
        if (actionType == "remove_bank") {
            updateBankStatus(bank, bank.type, "remove")
        }
    }

    internal fun handleBankStatusResponse(bankStatusResponse: GsonGenericResponseObject.GsonGenericResponseContainer?){
        // The toast is set whatever the status, so a failure with a server message still shows it.
        // The page reloads only on "success".
        getShowToastLD().value = bankStatusResponse?.responseContainer?.message
        if (bankStatusResponse?.responseContainer?.status == "success") {
            refreshPage()
        }
    }

    private fun handleLinkWalletClickAction(subtype: Subtype)
    {
        // Amazon Pay first registers the wallet via addWallet, and linking continues from the
        // click action in that response. Simpl version "2" sends the entered text in the same
        // request. Every other type opens the link-wallet page.
        if(subtype.type == "amazon_pay"){
            val body = PaymentOptionsUtils.makeAddWalletRequest(
                    subtype
            )
            val couldNotLinkMessage = ResourceUtils.j(R.string.payments_account_could_not_be_linked)
            addWallet(body, couldNotLinkMessage)
        }
        else if (subtype.type == "simpl" && subtype.version == "2") {
            addWallet(
                    PaymentOptionsUtils.makeAddWalletRequest(subtype, currentlySelectedTextFieldData?.text?.text
                    ?: "",subtype.addWalletData),
                    ResourceUtils.j(R.string.payments_account_could_not_be_linked)
            )
        }
        else {
            getOpenLinkWalletPage().value = PaymentOptionsUtils.makeLinkWalletRequest(
                    subtype,
                    currentlySelectedTextFieldData?.text?.text ?: "",
                    initModel.paymentMethodRequest
            )
        }
    }

    private fun handleMakePaymentResponse(response: MakePaymentResponse) {
        if (response.status != "failed") {
            // A non-"failed" status starts tokenization keyed by the selected card id. That id is
            // an empty string when no card is selected.
            getOpenTokenizationFlow().value = Pair((currentlySelectedCard?.cardId ?: "").toString(), response)
        } else {
            // The failure popup comes from the tokenisation popup stored earlier and is null if
            // none was set.
            getOpenAlertBoxType2Fragment().value = tokenisationPopup?.failureState
        }
    }

    private fun handlePaymentSnippetRadioButtonToggled(data: PaymentSnippetType1Data?) {
        // postValue applies asynchronously, so this update may reach observers after the payload
        // update set below.
        getBottomButtonEnabledStateLD().postValue(true)
        handleClickAction(data?.clickAction)
        val items = getRvItemsLD().value
        val payloads = ArrayList<RvPayload>()
        // Items sharing the toggled item's radio id are left as they are, and so are disabled
        // items. Selection state is changed in the model as well, so a later rebind matches the
        // payloads.
        items?.forEachIndexed { index, item ->
            if (item is PaymentSnippetType1Data && item.radioButtonData?.id != data?.radioButtonData?.id) {
                // Unselect every other radio button that is not disabled
                if (item.radioButtonData?.isDisabled != true) {
                    val payload = ZRadioButtonType3VR.SelectionPayload(false)
                    item.radioButtonData?.selected = false
                    payloads.add(RvPayload.Update(index, payload))
                }
            }
        }
        getPayloadsLD().value = payloads
    }

    private fun handlePaymentsSnippetContainerToggled(lastExpandedPaymentSnippetData: PaymentSnippetType1Data?) {
        // The same snippet toggled again stays tracked only while it reports itself expanded;
        // otherwise it is cleared. Nothing is collapsed in that case.
        if (this.lastExpandedPaymentSnippetData == lastExpandedPaymentSnippetData) {
            if (lastExpandedPaymentSnippetData != null && lastExpandedPaymentSnippetData.isExpanded == true) {
                this.lastExpandedPaymentSnippetData = lastExpandedPaymentSnippetData
            } else {
                this.lastExpandedPaymentSnippetData = null
            }
            return
        }
        // When a different snippet is toggled, the previously expanded one is collapsed first so
        // only one stays open. The new one is then tracked even if it is null or collapsed.
        if (this.lastExpandedPaymentSnippetData != null) {
            getCollapsePaymentSnippetItem().value = this.lastExpandedPaymentSnippetData
            this.lastExpandedPaymentSnippetData = lastExpandedPaymentSnippetData
        } else {
            this.lastExpandedPaymentSnippetData = lastExpandedPaymentSnippetData
        }
    }

    private fun handlePostParams(type: PaymentMethodType?) {
        if (type != null) {
            // additionalParams are applied first so that non-empty page postParams, assigned after
            // them, overwrite them. A null type leaves everything unchanged.
            type.additionalParams?.let { additionalParams ->
                type.postParams = additionalParams
            }
            // Non-empty page post params take precedence over the additional params
            if (!postParams.isNullOrEmpty()) {
                type.postParams = getPostParams()
            }
        }
    }
}
