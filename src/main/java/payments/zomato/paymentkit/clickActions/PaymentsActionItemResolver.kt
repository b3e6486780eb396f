/*
 * Routes an ActionItemData to a handler picked first by the runtime type of its actionData and
 * then, for other payloads, by its actionType string. Selecting a payment instrument puts it into
 * a result Intent, sets RESULT_OK and finishes the current Activity. Other actions start payment
 * screens for result, show popups, alerts or bottom sheets, publish a reload event, or dismiss
 * sheets and pages. Nested actions from popup buttons, alert buttons, action lists and dismiss
 * follow-ups re-enter resolveActionItem. Unrecognised action types go to the client communicator
 * in PaymentsGlobalStore unless the caller asks to ignore them, and most Activity work is skipped
 * when the Activity is finishing or destroyed.
 */
package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.baseClasses.ActionCallback
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.actions.DismissWithResultActionData
import payments.zomato.paymentkit.actions.PaymentsClientActionData
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.basePaymentHelper.PaymentUtils
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.editcard.ZomatoRenameCardActivity
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel
import payments.zomato.paymentkit.cards.utils.ZCardUtils
import payments.zomato.paymentkit.common.PaymentsClientCommunicationInterface
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils.ResultData
import payments.zomato.paymentkit.paymentszomato.model.RefreshPaymentsPage
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupType1Utils
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.webview.OpenPaymentsWebviewData
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

/**
 * Public entry point. It returns false only when ignoreExtraBundleReturningFromOffers is set and
 * neither the payload type nor the action type is recognised; every other path returns true, even
 * when the handler did nothing.
 */
fun resolveActionItem(
    context: Context,
    data: ActionItemData?,
    actionContext: ActionContext? = null,
    setupIntent: ((Intent) -> Unit)? = null,
    ignoreExtraBundleReturningFromOffers: Boolean = false,
): Boolean {
    return resolveActionByData(
        data = data,
        context = context,
        actionContext = actionContext,
        setupIntent = setupIntent,
        ignoreExtraBundleReturningFromOffers = ignoreExtraBundleReturningFromOffers,
    )
}

/**
 * A null data falls through to the actionType branch with a null type, so it reaches the final
 * else: it is forwarded to the communicator, or false is returned when the ignore flag is set.
 */
private fun resolveActionByData(
    data: ActionItemData?,
    context: Context,
    actionContext: ActionContext?,
    setupIntent: ((Intent) -> Unit)? = null,
    ignoreExtraBundleReturningFromOffers: Boolean = false,
): Boolean {
    val actionData = data?.actionData
    val actionType = data?.actionType
    // Payload type is checked before actionType. A ZCard with action type "dismiss_page" therefore
    // goes to the card handler, does nothing there, and the call still returns true.
    when (actionData) {
        // Subtype
        is Subtype -> handleSubtypeActionData(context, actionType, actionData, setupIntent)

        // ZCard
        is ZCard -> handleZCardActionData(context, actionType, actionData, setupIntent)

        // ZWallet
        is ZWallet -> handleZWalletActionData(context, actionType, actionData, setupIntent)

        // Bank
        is ZBank -> handleBankActionData(context, actionType, actionData, setupIntent)

        // ZUPI
        is ZUpi -> handleZUpi(context, actionType, actionData, setupIntent)

        // ZUPICollect
        is ZUPICollect -> handleZUPICollect(context, actionType, actionData, setupIntent)

        // ZPayOnDelivery
        is ZPayOnDelivery -> handleZPayOnDelivery(context, actionType, actionData, setupIntent)

        // LinkAmazonPayWalletData
        is LinkAmazonPayWalletData -> openAmazonPayLinkingFlow(context, actionData)

        is PaymentsPopupType1Data -> {
            // The popup callback gets the tapped button's data and resolves its clickAction with
            // the same actionContext. setupIntent and the ignore flag are not passed on.
            PaymentsPopupType1Utils.showPaymentsPopupType1PopupSafely(actionData, context, {
                it?.clickAction?.let { clickAction ->
                    resolveActionItem(
                        context,
                        clickAction,
                        actionContext
                    )
                }
            })
        }

        // OpenPaymentsWebviewData
        is OpenPaymentsWebviewData -> {
            // Only a live activity starts the webview screen, with request code 1234; otherwise
            // nothing is started and true is still returned.
            ViewUtils2.getActivityFromContext(context)?.takeIf {
                !it.isFinishing && !it.isDestroyed}?.let {
                val intent = Intent(it, PaymentWebviewActivity::class.java)
                intent.putExtras(Bundle().apply {
                    putString("checkout_url", actionData.checkoutUrl)
                    putString("response_url", actionData.responseUrl)
                })
                it.startActivityForResult(intent, 1234)
            }
        }

        is GenericBottomSheetData -> {
            val activity = ViewUtils2.getActivityFromContext(context)
            // The whole ActionItemData is passed because the helper re-reads actionData itself. A
            // context whose activity is not a FragmentActivity becomes null, and the helper then
            // returns without showing anything.
            handleOpenBottomSheetAction(data, activity as? FragmentActivity)
        }

        is AlertData -> {
            // Button taps resolve that button's clickAction. On dismiss,
            // autoDismissData.clickAction wins. Otherwise dismissActionType picks a button:
            // "positive" resolves positiveAction, any other non-null value such as "negative"
            // resolves negativeAction, and null resolves nothing.
            AlertDialogHelper.showAlertWithDefaults(
                alertData = actionData,
                context = context,
                actionListener = { buttonData ->
                    buttonData.clickAction?.let { clickAction ->
                        resolveActionItem(context, clickAction)
                    }
                },
                dismissListener = {
                    val autoDismissData = actionData.autoDismissData
                    autoDismissData?.clickAction?.let { clickAction ->
                        resolveActionItem(context, clickAction)
                        // Stops here so the button fallback below does not also run after the
                        // auto-dismiss action.
                        return@showAlertWithDefaults
                    }
                    val button = when (autoDismissData?.dismissActionType) {
                        null -> null
                        "positive" -> actionData.positiveAction
                        else -> actionData.negativeAction
                    }
                    button?.let {
                        it.clickAction?.let { clickAction ->
                            resolveActionItem(context, clickAction)
                        }
                    }
                })
        }

        // Payments SDK Action Types
        else -> when (actionType) {
            "payments_api_call_on_tap" -> {
                // A payload of another type is cast to null and passed on as is; this branch
                // returns true directly instead of reaching the shared return.
                val apiData = actionData as? ApiCallActionData
                ClickActionPaymentsApiCallOnTap.triggerNetworkCall(apiData, context = context,
                    actionContext = actionContext)
                return true
            }

            "send_back_result" -> {
                (actionData as? ActionItemData)?.let {
                    // The payload itself is an ActionItemData and is resolved with default
                    // arguments, so actionContext and setupIntent are not carried over.
                    resolveActionItem(context, it)
                }
            }

            "open_credit_line_page" -> {
                openCreditLinePage(context)
            }

            "dismiss_with_result" -> {
                handleDismissWithResult(context, actionData as? DismissWithResultActionData)
            }

            "reload_payment_screen" -> {
                handleReloadPaymentScreen(actionData as? ReloadPaymentScreenData)
            }

            "delegate_action_to_client" -> {
                // A context that is not a live Activity returns true at once, so neither the
                // interaction subscription nor the client hand-off happens.
                val activityObject = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?: return true

                // Runs before the hand-off, so the activity's observer is subscribed to the
                // interaction id by the time the client handles the payload.
                handleInteractionId(context, data)
                (actionData as? PaymentsClientActionData)?.let {
                    PaymentsGlobalStore.paymentSdkCommunicator?.handlePaymentsInteraction(
                        context = activityObject,
                        handleActionClientData = it,
                    )
                }
            }

            "auth" -> {
                val activityObject = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?: return true

                PaymentsGlobalStore.paymentSdkCommunicator?.openLoginPage(
                    activityObject
                )
            }

            "dismiss_page" -> dismissPage(context, data)

            "action_list" -> handleMultiActionList(context, data, actionContext)

            else -> {
                // Lets a caller learn that nothing here handled the action, instead of sending it
                // to the client.
                if (ignoreExtraBundleReturningFromOffers) {
                    return false
                }
                PaymentsGlobalStore.paymentSdkCommunicator?.resolveActionItemData(context, data, actionContext)
            }
        }
    }

    return true
}

private fun dismissPage(context: Context, data: ActionItemData? = null) {
    if ((data as? DismissActionItemData)?.dismissInBackstack == true) {
        handleDismissInBackstackFlow(data)
    } else {
        val actionItem = data?.actionData as? ActionItemData
        // The follow-up action is resolved before the sheet or page is dismissed, while this
        // context is still usable.
        if (actionItem != null) {
            resolveActionItem(context, actionItem)
        }
        // If no bottom sheet was dismissed, the whole page is closed instead; a
        // non-AppCompatActivity context is left as is.
        if (!dismissSheet(context)) {
            (context as? AppCompatActivity)?.finish()
        }
    }
}

/**
 * If the instrument cannot be turned into result data, nothing happens.
 */
private fun handleDismissWithResult(context: Context, data: DismissWithResultActionData?) {
    val resultData = PaymentUtils.getPaymentsResultDataFromPaymentInstrument(data?.paymentInstrument) ?: return
    val activity = context as? Activity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        setResultAndFinish(context, resultData)
    }
}

/**
 * The sheet is added under the tag "GenericBottomSheetV2" on the activity's support fragment
 * manager; a dead activity or a non-sheet payload is ignored.
 */
fun handleOpenBottomSheetAction(
    data: ActionItemData?,
    activity: FragmentActivity?
) {
    if (activity == null || activity.isFinishing || activity.isDestroyed) return

    val sheetData = (data?.actionData as? GenericBottomSheetData)
        ?: return

    val sheet = BaseGenericBottomSheet.newInstance(
        genericBottomSheetData = sheetData,
        str = "payments"
    )

    sheet.show(
        activity.supportFragmentManager,
        "GenericBottomSheetV2"
    )
}

/**
 * A non-list payload does nothing. Null and non-ActionItemData entries are skipped, and the rest
 * are resolved in list order with the same actionContext.
 */
private fun handleMultiActionList(context: Context, data: ActionItemData?, actionContext: ActionContext?) {
    if (data?.actionData is List<*>) {
        val actionList = data.actionData as List<*>
        actionList.forEach {
            if (it != null && it is ActionItemData) resolveActionItem(context,
                it, actionContext)
        }
    }
}

/**
 * Walks fragments from the last added to the first and recurses into child managers, so the
 * innermost sheet is handled first. Returns true when a sheet was dismissed or the activity is
 * finishing and destroyed. Example: fragments [List, SheetA], where SheetA hosts SheetB with no
 * children. At SheetA it recurses, SheetB is dismissed, true comes back, and SheetA stays open. A
 * context that is not an AppCompatActivity returns false.
 */
fun dismissSheet(context: Context, fragmentManager: FragmentManager? = null): Boolean {
    (context as? AppCompatActivity)?.let { activity ->
        val manager = fragmentManager ?: activity.supportFragmentManager
        for (i in manager.fragments.indices.reversed()) {
            val fragment = manager.fragments[i]
            if (activity.isFinishing && activity.isDestroyed) {
                return true
            } else if (fragment is BottomSheetDialogFragment) {
                // True means a nested sheet was already dismissed, so this sheet is left open and
                // true is returned below.
                val skipSelfDismiss =
                    dismissSheet(context, fragment.childFragmentManager)
                val skipDismissing = fragment?.let {
                    (it as? ActionCallback)?.shouldSkipDismiss()
                } ?: false
                if (skipSelfDismiss.not()) {
                    // A sheet that opts out through ActionCallback.shouldSkipDismiss, or that
                    // still hosts child fragments, is not dismissed. False is returned so the
                    // caller finishes the activity instead.
                    if (skipDismissing.not() && fragment.childFragmentManager.fragments.size == 0) {
                        fragment.dismiss()
                    } else {
                        return false
                    }
                }
                return true
            } else {
                // A plain fragment is only searched for sheets; if none is found the loop moves on
                // to the next older fragment.
                val skipSelfDismiss =
                    fragment?.let { dismissSheet(context, it.childFragmentManager) } ?: false
                if (skipSelfDismiss) {
                    return true
                }
            }
        }
    } ?: return false
    return false
}

/**
 * Picks the most recent live activity from the communicator's list, then dismisses its top sheet
 * or finishes it, and only then resolves the follow-up action with that activity as context. With
 * no communicator or no live activity, nothing happens, including the follow-up.
 */
private fun handleDismissInBackstackFlow(data: ActionItemData? = null) {
    var activeActivity: WeakReference<Activity>? = null
    PaymentsGlobalStore.paymentSdkCommunicator?.getActivityList()?.let { activityList ->
        val iterator: ListIterator<WeakReference<Activity>> = activityList.listIterator(activityList.size)
        while (iterator.hasPrevious()) {
            val weakActivity = iterator.previous()
            if (weakActivity.get() != null && weakActivity.get()?.isFinishing == false && weakActivity.get()?.isDestroyed == false) {
                activeActivity = weakActivity
                break
            }
        }
    }

    activeActivity?.let { weakReference ->
        val activityContext = weakReference.get()!!
        if (!dismissSheet(activityContext)) {
            (activityContext as? AppCompatActivity)?.finish()
        }
        val actionItem = data?.actionData as? ActionItemData
        if (actionItem != null) {
            resolveActionItem(activityContext, actionItem)
        }
    }
}

/**
 * Each instrument handler reacts only to its listed action types and ignores the rest. Here the
 * result extra key comes from PaymentUtils.getResultFromBankType.
 */
private fun handleBankActionData(
    context: Context,
    actionType: String?,
    actionData: ZBank,
    setupIntent: ((Intent) -> Unit)? = null
) {
    when (actionType) {
        "select_netbanking" ->
            setResultAndFinish(
                context,
                ResultData(actionData, PaymentUtils.getResultFromBankType(actionData)),
                setupIntent
            )
    }
}

/**
 * Selecting a UPI option returns the ZUpi under the key "upi_data".
 */
private fun handleZUpi(
    context: Context,
    actionType: String?,
    actionData: ZUpi,
    setupIntent: ((Intent) -> Unit)? = null
) {
    when (actionType) {
        "select_upi_option" ->
            setResultAndFinish(
                context,
                ResultData(actionData, "upi_data"),
                setupIntent
            )
    }
}

/**
 * Selecting UPI collect returns the ZUPICollect under the key "upi_collect".
 */
private fun handleZUPICollect(
    context: Context,
    actionType: String?,
    actionData: ZUPICollect,
    setupIntent: ((Intent) -> Unit)? = null
) {
    when (actionType) {
        "select_upi_collect" ->
            setResultAndFinish(
                context,
                ResultData(actionData, "upi_collect"),
                setupIntent
            )
    }
}

/**
 * Selecting pay later returns the ZPayOnDelivery under the key "saved_pay_on_delivery".
 */
private fun handleZPayOnDelivery(
    context: Context,
    actionType: String?,
    actionData: ZPayOnDelivery,
    setupIntent: ((Intent) -> Unit)? = null
) {
    when (actionType) {
        "select_pay_later" ->
            setResultAndFinish(
                context,
                ResultData(actionData, "saved_pay_on_delivery"),
                setupIntent
            )
    }
}


/**
 * Selecting returns the wallet under "linked_wallet". The two recharge actions open different
 * screens that receive the same wallet extras.
 */
private fun handleZWalletActionData(
    context: Context,
    actionType: String?,
    actionData: ZWallet,
    setupIntent: ((Intent) -> Unit)? = null
) {
    when (actionType) {
        "select_wallet" ->
            setResultAndFinish(
                context,
                ResultData(actionData, "linked_wallet"), setupIntent
            )
        "recharge_topup_wallet" -> openRechargeTopupWalletPage(context, actionData)
        "add_money" -> openRechargePaytmWalletPage(context, actionData)
    }
}

/**
 * Selecting returns the card under "saved_card"; "rename_card" opens the rename screen instead.
 */
private fun handleZCardActionData(
    context: Context,
    actionType: String?,
    actionData: ZCard,
    setupIntent: ((Intent) -> Unit)? = null
) {
    when (actionType) {
        "select_card" ->
            setResultAndFinish(
                context,
                ResultData(actionData, "saved_card"), setupIntent
            )
        "rename_card" -> openRenameCardPage(context, actionData)
    }
}

/**
 * Selecting returns the subtype under "generic_payment_method"; the other two types open the
 * bank-list or add-card screens.
 */
private fun handleSubtypeActionData(
    context: Context,
    actionType: String?,
    actionData: Subtype,
    setupIntent: ((Intent) -> Unit)? = null
) {
    when (actionType) {
        "select_generic_payment_option" ->
            setResultAndFinish(
                context,
                ResultData(actionData, "generic_payment_method"), setupIntent
            )
        "open_netbanking_page" -> openNetbankingPage(context, actionData)
        "add_card" -> handleAddCard(context, actionData)
    }
}

/**
 * Needs a live Activity, or it returns silently. The instrument is stored under the extra key
 * named by data.paymentMethod. setupIntent runs afterwards, so it can add extras or overwrite that
 * key.
 */
private fun setResultAndFinish(
    context: Context,
    data: ResultData,
    setupIntent: ((Intent) -> Unit)? = null
) {
    val activity = (context as? Activity)?.takeIf {
        !it.isFinishing && !it.isDestroyed
    } ?: return

    val resultIntent = Intent().apply {
        // Set the result data
        putExtra(data.paymentMethod, data.paymentMethodData)

        // Optional hook to add more extras
        setupIntent?.invoke(this)
    }

    // The result is set before finish() so that it is delivered to the calling activity.
    activity.setResult(Activity.RESULT_OK, resultIntent)
    activity.finish()
}



private fun openNetbankingPage(context: Context, actionData: Subtype) {
    (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
        it.startActivityForResult(Intent(it, BankOptionsActivity::class.java).apply {
            // Example: type "upi" is not mapped, so it is tracked as SDKInvalidBankType with
            // "upi", and the screen opens with NETBANKING.
            putExtra("bank_type", when (actionData.type) {
                "netbanking" -> BankTypes.NETBANKING
                "bank_transfer" -> BankTypes.BANK_TRANSFER
                else -> {
                    track("SDKInvalidBankType", actionData.type)
                    BankTypes.NETBANKING
                }
            })
        }, 3)
    }
}

private fun openAmazonPayLinkingFlow(context: Context, data: LinkAmazonPayWalletData) {
    (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
        val amzMerchantId = PaymentsGlobalStore.amazonPayMerchantId
        // A null or empty merchant id stops the flow before the start event is tracked or any
        // intent is built.
        if(amzMerchantId.isNullOrEmpty())
            return

        track("AmazonPaySDKLinkFlowStarted")
        val intent = AmazonPayHelper.getAmazonPayAuthIntent(it, amzMerchantId)
        it.startActivityForResult(intent, 14)
    }
}

/**
 * Opens the sign-up screen for result with request code 8 when the activity is live.
 */
private fun openCreditLinePage(context: Context) {
    (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.startActivityForResult(
        Intent(context, CreditLineWalletSignUpActivity::class.java),
        8
    )
}

/**
 * Opens the top-up screen with request code 4; the wallet is passed as a Serializable extra.
 */
private fun openRechargeTopupWalletPage(context: Context, wallet: ZWallet) {
    (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
        val intent = Intent(it, TopUpWalletActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("ExternalWalletRechargeFragment", true)
        bundle.putSerializable("wallet", wallet)
        intent.putExtras(bundle)
        it.startActivityForResult(intent, 4)
    }
}

/**
 * Uses the same extras as the top-up page but targets the fragment container activity, with
 * request code 5.
 */
private fun openRechargePaytmWalletPage(context: Context, wallet: ZWallet) {
    (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
        val intent = Intent(it, PaymentsFragmentContainerActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("ExternalWalletRechargeFragment", true)
        bundle.putSerializable("wallet", wallet)
        intent.putExtras(bundle)
        it.startActivityForResult(intent, 5)
    }

}

private fun openRenameCardPage(context: Context, card: ZCard) {
    // The JSON request is built before the activity check, so it is created even when no screen
    // opens.
    val cardRequest: String = ZCardUtils.jsonify(
        CardEditModel(
            card.cardId,
            card.lastFourDigits,
            card.cardName
        ),
        CardEditModel::class.java
    )
    (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
        val renameCardIntent = Intent(it, ZomatoRenameCardActivity::class.java)
        renameCardIntent.putExtra("edit_card_request", cardRequest)
        it.startActivityForResult(renameCardIntent, 6)
    }
}

private fun handleAddCard(context: Context, actionData: Subtype) {
    (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
        val bundle = Bundle().apply {
            putSerializable("subtype", actionData)
            // Only the MANAGE page type adds the source and payment settings extras.
            if (actionData.pageType == PaymentOptionsPageType.MANAGE) {
                putString("source", "accounts_page")
                putString("payment_settings_page", "1")
            }
        }
        val addCardIntent = Intent(it, ZomatoAddCardActivity::class.java)
        addCardIntent.putExtras(bundle)
        it.startActivityForResult(addCardIntent, 7)
    }

}

/**
 * Subscribes only when the activity is live, the action has an interactionId, and the activity
 * implements PaymentsClientCommunicationInterface with a non-null observer.
 */
private fun handleInteractionId(context: Context, data: ActionItemData?) {
    (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
        data?.interactionId?.let {
            (activity as? PaymentsClientCommunicationInterface)?.observer?.let { changeObserver ->
                PaymentUtils.subscribeEvent(
                    it,
                    changeObserver
                )
            }
        }
    }
}

private fun handleReloadPaymentScreen(
    reloadPaymentScreenData: ReloadPaymentScreenData?,
    isTabToRefresh: Boolean? = null
) {
    // Publishes RefreshPaymentsPage with the payload, which may be null, on the event bus; screens
    // subscribed to that event do the reload.
    EventBus.publish(
        BusEvent(RefreshPaymentsPage, reloadPaymentScreenData)
    )
}
