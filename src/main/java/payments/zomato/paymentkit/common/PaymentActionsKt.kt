/*
 * Defines the action type strings for payment click actions and maps each one to the Gson Type its
 * payload should be parsed into. getPaymentsAction returns null both for unknown strings and for
 * the three types that carry no payload (zcredits page, credit line page and cancel transaction),
 * so a null result alone does not mean the type is unknown. Several types share a payload class;
 * for example, select wallet, add money, remove wallet and recharge wallet all map to ZWallet.
 */
@file:JvmName("PaymentActionsKt")

package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.reflect.Type
import payments.zomato.paymentkit.actions.DismissWithResultActionData
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.actions.PaymentsClientActionData
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentdetails.OpenSelectPaymentsPageData
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.webview.OpenPaymentsWebviewData

/**
 * Matching in getPaymentsAction uses these string values, not the constant names, so editing a
 * value changes which incoming actions get a payload type.
 */
const val TYPE_OPEN_ZCREDITS_PAGE = "open_zcredits_page"
const val TYPE_OPEN_CREDIT_LINE_PAGE = "open_credit_line_page"
const val TYPE_SELECT_WALLET = "select_wallet"
const val TYPE_ADD_MONEY = "add_money"
const val TYPE_LINK_WALLET = "link_wallet"
const val TYPE_REMOVE_WALLET = "remove_wallet"
const val TYPE_RECHARGE_TOPUP_WALLET = "recharge_topup_wallet"
const val TYPE_SELECT_CARD = "select_card"
const val TYPE_ADD_CARD = "add_card"
const val TYPE_REMOVE_CARD = "remove_card"
const val TYPE_SELECT_NETBANKING = "select_netbanking"
const val TYPE_OPEN_NETBANKING_PAGE = "open_netbanking_page"
const val TYPE_REMOVE_BANK = "remove_bank"
const val TYPE_SELECT_UPI_OPTION = "select_upi_option"
const val TYPE_SELECT_UPI_COLLECT = "select_upi_collect"
const val TYPE_REMOVE_VPA = "remove_vpa"
const val TYPE_SELECT_CASH_ON_DELIVERY = "select_cash_on_delivery"
const val TYPE_SELECT_PAY_LATER = "select_pay_later"
const val TYPE_PROCEED_TO_PAYMENT = "proceed_to_payment"
const val TYPE_SELECT_GENERIC_PAYMENT_OPTION = "select_generic_payment_option"
const val TYPE_DELEGATE_ACTION_TO_CLIENT = "delegate_action_to_client"
const val TYPE_RENAME_CARD = "rename_card"
const val TYPE_VERIFY_CARD = "verify_card"
const val TYPE_RELOAD_PAYMENT_SCREEN = "reload_payment_screen"
const val TYPE_DISMISS_WITH_RESULT = "dismiss_with_result"
const val TYPE_PAYMENT_PAGE_RESULT = "payment_page_result"
/**
 * The value ends in "_wallet" although the constant name does not; only the value is matched.
 */
const val TYPE_LINK_AMAZON_PAY = "link_amazon_pay_wallet"
/**
 * Close in name to TYPE_OPEN_SELECT_PAYMENT_PAGE, but it maps to a different payload class, so the
 * two must not be swapped.
 */
const val TYPE_OPEN_SELECT_PAYMENTS_PAGE = "open_select_payment_methods"
const val TYPE_PAYMENTS_API_CALL_ON_TAP = "payments_api_call_on_tap"
const val TYPE_OPEN_SELECT_PAYMENT_PAGE = "open_select_payment_page"
const val TYPE_CANCEL_TRANSACTION = "cancel_transaction"
const val TYPE_SELECT_PAYMENT_OPTION = "select_payment_option"
const val TYPE_OPEN_PAYMENTS_WEBVIEW = "open_payment_web_view"
const val TYPE_PAYMENTS_CUSTOM_POPUP_TYPE_1 = "payment_popup_type_1"

/**
 * Each branch makes a new anonymous TypeToken subclass and reads its type, so every call allocates
 * a fresh token object.
 */
fun getPaymentsAction(type: String): Type? {
    return when (type) {
        // These have no payload class and return null, exactly like an unmatched type.
        TYPE_OPEN_ZCREDITS_PAGE -> null
        TYPE_OPEN_CREDIT_LINE_PAGE -> null
        TYPE_SELECT_WALLET -> object : TypeToken<ZWallet>() {}.type
        TYPE_ADD_MONEY -> object : TypeToken<ZWallet>() {}.type
        // Linking a wallet takes a Subtype rather than a ZWallet, unlike the other wallet actions.
        TYPE_LINK_WALLET -> object : TypeToken<Subtype>() {}.type
        TYPE_REMOVE_WALLET -> object : TypeToken<ZWallet>() {}.type
        TYPE_RECHARGE_TOPUP_WALLET -> object : TypeToken<ZWallet>() {}.type
        TYPE_SELECT_CARD -> object : TypeToken<ZCard>() {}.type
        // Entry actions for a method, such as adding a card, opening netbanking, cash on delivery
        // and the generic option, take a Subtype, while actions on an existing item take that
        // item's class.
        TYPE_ADD_CARD -> object : TypeToken<Subtype>() {}.type
        TYPE_REMOVE_CARD -> object : TypeToken<ZCard>() {}.type
        TYPE_SELECT_NETBANKING -> object : TypeToken<ZBank>() {}.type
        TYPE_OPEN_NETBANKING_PAGE -> object : TypeToken<Subtype>() {}.type
        TYPE_REMOVE_BANK -> object : TypeToken<ZBank>() {}.type
        TYPE_SELECT_UPI_OPTION -> object : TypeToken<ZUpi>() {}.type
        TYPE_SELECT_UPI_COLLECT -> object : TypeToken<ZUPICollect>() {}.type
        // Removing a VPA parses the same ZUPICollect payload as selecting UPI collect.
        TYPE_REMOVE_VPA -> object : TypeToken<ZUPICollect>() {}.type
        TYPE_SELECT_CASH_ON_DELIVERY -> object : TypeToken<Subtype>() {}.type
        // Pay later parses into ZPayOnDelivery, whereas cash on delivery parses into Subtype.
        TYPE_SELECT_PAY_LATER -> object : TypeToken<ZPayOnDelivery>() {}.type
        // Shares GenericPaymentSdkData with TYPE_OPEN_SELECT_PAYMENT_PAGE.
        TYPE_PROCEED_TO_PAYMENT -> object : TypeToken<GenericPaymentSdkData>() {}.type
        TYPE_SELECT_GENERIC_PAYMENT_OPTION -> object : TypeToken<Subtype>() {}.type
        TYPE_DELEGATE_ACTION_TO_CLIENT -> object : TypeToken<PaymentsClientActionData>() {}.type
        TYPE_RENAME_CARD -> object : TypeToken<ZCard>() {}.type
        TYPE_VERIFY_CARD -> object : TypeToken<ZCard>() {}.type
        TYPE_RELOAD_PAYMENT_SCREEN -> object : TypeToken<ReloadPaymentScreenData>() {}.type
        TYPE_DISMISS_WITH_RESULT -> object : TypeToken<DismissWithResultActionData>() {}.type
        TYPE_PAYMENT_PAGE_RESULT -> object : TypeToken<PaymentPageResultData>() {}.type
        TYPE_LINK_AMAZON_PAY -> object : TypeToken<LinkAmazonPayWalletData>() {}.type
        TYPE_OPEN_SELECT_PAYMENTS_PAGE -> object : TypeToken<OpenSelectPaymentsPageData>() {}.type
        TYPE_PAYMENTS_API_CALL_ON_TAP -> object : TypeToken<ApiCallActionData>() {}.type
        TYPE_OPEN_SELECT_PAYMENT_PAGE -> object : TypeToken<GenericPaymentSdkData>() {}.type
        TYPE_CANCEL_TRANSACTION -> null
        // The payload is itself an ActionItemData, so this action wraps another action.
        TYPE_SELECT_PAYMENT_OPTION -> object : TypeToken<ActionItemData>() {}.type
        TYPE_OPEN_PAYMENTS_WEBVIEW -> object : TypeToken<OpenPaymentsWebviewData>() {}.type
        TYPE_PAYMENTS_CUSTOM_POPUP_TYPE_1 -> object : TypeToken<PaymentsPopupType1Data>() {}.type
        else -> null
    }
}
