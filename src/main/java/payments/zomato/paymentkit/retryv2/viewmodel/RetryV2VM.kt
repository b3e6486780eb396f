/*
 * Defines the contract between the retry sheet UI and its view model. The UI observes LiveData
 * streams for page colour, list items, loading or error state, overlay, sheet height, the bottom
 * container, toasts and page exits. The UI in turn calls methods for fetching, tracking, clicks,
 * checkbox state and activity results. Because the interface extends
 * ZCheckBoxType3Snippet.Interaction, the view model can be passed wherever that interaction type
 * is expected.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer

interface RetryV2VM : ZCheckBoxType3Snippet.Interaction {

    val pageBgColorLD: LiveData<ColorData>
    val rvItemsLD: LiveData<List<SnippetItem>>
    /**
     * Emits nullable actions, so observers receive null values as well as actions.
     */
    val resolveClickAction: LiveData<ActionItemData?>
    val handlePaymentPageResultActionLD: LiveData<PaymentPageResultData?>
    val loadingOrErrorStateLD: LiveData<Boolean>
    val overlayVisibilityStateLD: LiveData<Boolean>
    /**
     * The ratio is nullable, so observers must handle a missing value.
     */
    val bottomSheetHeightRatio: LiveData<Double?>
    /**
     * This stream carries PaymentOptionsUtils.ResultData, while setResultAndFinishPage carries a
     * nullable Intent.
     */
    val setResultAndFinish: LiveData<PaymentOptionsUtils.ResultData>
    val closePage: LiveData<Unit>
    val openSelectPaymentsPage: LiveData<Bundle>
    val setResultAndFinishPage: LiveData<Intent?>
    val refreshContainerLD: LiveData<Boolean?>
    val showToastLD: LiveData<String?>
    val bottomContainerLD: LiveData<RetrySheetBottomContainer?>
    /**
     * isErrorRetry defaults to false when the argument is omitted.
     */
    fun fetchPageData(isErrorRetry: Boolean = false)
    fun trackPageOpened()
    fun trackBottomsheetDismiss()
    fun handleBottomButtonClickAction(actionData: ActionItemData?, id: String?)
    fun trackBottomContainerCheckboxIconTapEvent(id: String)
    fun formGenericCartButtonData(checkoutButtonData: CheckoutButtonData):  GenericCartButton.GenericCartButtonData?
    fun handleClickAction(clickAction: ActionItemData?)
    fun handleProgressSnippetType1ButtonClick(clickAction: ActionItemData?)
    /**
     * Returns a nullable Boolean, so callers must decide how to treat null.
     */
    fun shouldNotProceedToPayment(): Boolean?
    fun setUpdatedFormFieldData(data: CheckboxItemData)
    fun setCheckboxState(data: Boolean)
    fun trackCheckoutButtonEvents(id: String)
    fun trackChangePaymentButtonEvent(id: String)
    fun setFallbackPaymentConsent()
    fun updateInitModel(retryPaymentMethodRequest: RetryPaymentMethodRequest)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun updateDataInIntent(intent: Intent)
}
