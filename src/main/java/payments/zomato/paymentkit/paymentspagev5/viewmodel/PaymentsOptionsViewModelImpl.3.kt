package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class PaymentsOptionsViewModelImpl :
    ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {
    private lateinit var exceptionHandler: CoroutineExceptionHandler
    private lateinit var initModel: PaymentOptionsInitModel
    private lateinit var overlayData: NitroOverlayData
    private lateinit var loadingOrErrorStateLD: MutableLiveData<Boolean>
    private lateinit var showToastLD: MutableLiveData<String?>
    private lateinit var openAlertBoxType2Fragment: MutableLiveData<Popup?>
    private var tokenisationPopup: TokenisationPopupWrapper? = null
    private lateinit var postParams: MutableMap<String, Any?>
    private var walletData: ZWallet? = null

    private fun handleReloadPaymentScreen(data: ReloadPaymentScreenData, executeAction: Boolean? = null) {
        data.postBody?.let {
            val map: Map<String, String?> = PaymentOptionsUtils.getParamsMap(it)
            val paymentParams = mutableMapOf<String, String?>()
            // Existing balance params go in first so that keys from the reload post body overwrite
            // them on a clash.
            paymentParams.putAll(PaymentOptionsUtils.getParamsMap(initModel.paymentMethodRequest.applyZomatoBalanceData))
            paymentParams.putAll(map)
            // The merged map is stored as its toString() form, e.g. "{a=1, b=2}", which
            // getParamsMap must be able to parse back on the next merge.
            initModel.paymentMethodRequest.applyZomatoBalanceData = paymentParams.toString()
        }

        // Only a non-null flag touches postParams; null leaves any earlier apply_zomato_balance
        // value as it was.
        executeAction?.run {
            postParams["apply_zomato_balance"] = this
        }

        refreshPage()
    }

    private fun handleRemoveCardResponse(response: APIResponseContainer<CardResponse>?) {
        val message: String? = response?.responseContainer?.message

        val status: String? = response?.responseContainer?.status

        // Status is compared case-sensitively; any value other than "success" or "failed",
        // including null, shows the generic remove-card error.
        when {
            "success".equals(status) -> {
                message?.let {
                    showToastLD.value = it
                }

                refreshPage()
            }
            "failed".equals(status) ->
                message?.let {
                    showToastLD.value = it
                }
            else ->
                showToastLD.value = ResourceUtils.getString(R.string.payments_failed_to_remove_card)
        }
    }

    private fun handleRemoveVpaResponse(response: GSONGenericResponseObject.GsonGenericResponseContainer?) {
        // The message is posted even when null and even on failure, so observers must accept a
        // null toast.
        showToastLD.value = response?.responseContainer?.message

        val status: String? = response?.responseContainer?.status
        // Only "success" refreshes; failures leave the current list on screen.
        if ("success".equals(status)) {
            refreshPage()
        }
    }

    private fun handleRemoveWalletResponse(response: GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?) {
        // As with VPA removal, a null message is still posted to the toast LiveData.
        showToastLD.value = response?.removeWalletResponse?.message

        val status: String? = response?.removeWalletResponse?.status
        if ("success".equals(status)) {
            refreshPage()
        }
    }

    private fun handleSubtypeActionData(actionType: String?, subtype: Subtype) {
        when (actionType) {
            "add_card" -> subtype.apply { pageType = initModel.pageType }
            "link_wallet" -> handleLinkWalletClickAction(subtype)
        }
    }

    /**
     * Any result code other than OK or CANCELED shows no popup and does not refresh.
     */
    private fun handleTokenisationFlowFinishResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // A missing intent or status counts as failure, so the failure popup is shown.
            Activity.RESULT_OK -> {
                val status: String? = data?.extras?.getString("status")
                if ("success" == status) {
                    openAlertBoxType2Fragment.value = tokenisationPopup?.successState
                } else {
                    openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
                }
                refreshPage()
            }

            Activity.RESULT_CANCELED -> {
                openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
                refreshPage()
            }
        }
    }

    private fun handleTokenisationFlowResult(resultCode: Int, data: Intent?) {
        when(resultCode) {
            Activity.RESULT_OK -> {
                val makePaymentResponse = data?.extras?.getSerializable("make_payment_response")
                (makePaymentResponse as? MakePaymentResponse)?.let {
                    // The popup is stored before handling the payment response so the later
                    // tokenisation-finish result can pick its success or failure state.
                    tokenisationPopup = it.tokenisationPopup

                    handleMakePaymentResponse(it)
                }
            }
        }
    }

    private fun handleWalletResult(resultCode: Int, data: Intent?) {
        // 999 is accepted as a success code alongside RESULT_OK.
        if (resultCode == Activity.RESULT_OK || resultCode == 999) {
            track("SDKWalletLinkingSuccess", PaymentsGlobalStore.globalServiceType, PaymentOptionsUtils.getVarFromPageType(initModel.pageType))
            when(initModel.pageType) {
                PaymentOptionsPageType.BOTTOMSHEET,
                PaymentOptionsPageType.SELECT -> {
                    // Falls back to walletData when the result intent carries no wallet.
                    val wallet = data?.extras?.getSerializable("linked_wallet") ?: walletData
                    wallet?.let {
                        // The cast throws ClassCastException if the "linked_wallet" extra is not a
                        // ZWallet.
                        setResultAndFinish.value = PaymentOptionsUtils.ResultData(it as ZWallet, "linked_wallet")
                    } ?: run {
                        // With no wallet from either source, a null toast is posted and the screen
                        // stays open.
                        showToastLD.value = null
                    }
                }
                // Manage mode stays on the page and reloads it instead of returning a result.
                PaymentOptionsPageType.MANAGE -> refreshPage()
                else -> {}
             }
        }
    }

    private fun handleZCardActionData(actionType: String?, card: ZCard) {
        when (actionType) {
            "remove_card" -> removeCard(card.cardId)
            "verify_card" -> startVerifyCardFlow.value = Pair(initModel.pageType.name, card)
        }
    }

    private fun handleZUPICollect(actionType: String?, vpa: ZUPICollect) {
        when (actionType) {
            "remove_vpa" -> removeVpa(vpa.vpaID)
        }
    }

    private fun handleZWalletActionData(actionType: String?, subData: ZWallet) {
        when (actionType) {
            "remove_wallet" -> removeWallet(subData.type, subData.wallet_id)
        }
    }

    private fun linkWallet(formBody: FormBody, errorMessage: String) {
        track("SDKLinkWalletStarted")
        refreshLoadingState()

        // Network work runs on IO inside the ViewModel scope; failures go to exceptionHandler
        // instead of crashing the scope.
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                linkWalletInBackground(formBody, errorMessage)
            }
        }
    }

    private fun loadingState() {
        loadingOrErrorStateLD.value = true
        overlayVisibilityStateLD.value = true
        // Loading uses bottomOffset 2 and the error overlay uses 1; both share the same
        // overlayData object, so the last writer wins.
        overlayData.bottomOffset = 2
        overlayLD.value = overlayData
    }

    private fun refreshLoadingState() {
        refreshContainerVisibilityStateLD.value = true
    }

    private fun refreshPage() {
        // Passing true marks this as a refresh rather than a first load.
        fetchPageData(true)
    }

    private fun removeCard(cardId: Int) {
        refreshLoadingState()

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                removeCardInBackground(cardId)
            }
        }
    }

    private fun removeVpa(vpaId: Int) {
        refreshLoadingState()

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                removeVpaInBackground(vpaId)
            }
        }
    }

    private fun removeWallet(wallet: String, walletId: Int) {
        refreshLoadingState()

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                // Only the wallet id is sent; the wallet type argument is not used in this call.
                removeWalletInBackground(walletId)
            }
        }
    }

    private fun setErrorOverlayData() {
        overlayData.apply {
            bottomOffset = 1
            // The error state reuses the shared overlayData instance, so its no-content view
            // persists until overwritten.
            noContentData = PaymentOptionsUtils.getNoContentViewData()
        }
    }

    private fun updateBankStatus(bank: ZBank?, bankType: String?, actionType: String?) {
        refreshLoadingState()

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                updateBankStatusInBackground(bank, bankType, actionType)
            }
        }
    }

}
