package com.elsavo.app.v2.notification.utilities

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPBottomPopup
import com.elsavo.app.hpuikit.HPFullScreenPopup
import com.elsavo.app.model.AppInfo
import com.elsavo.app.profile.HPProfileActivity
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.PopupAppUpdateData
import com.elsavo.app.v2.beans.Answer
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.PaymentDetailsResponse
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.beans.NEFTPopupData
import com.elsavo.app.v2.beans.RefundJourneyData
import com.elsavo.app.v2.beans.TimePickerPopupData
import com.elsavo.app.v2.checkout.HPCODInfoPopup
import com.elsavo.app.v2.orderdetails.RefundJourneyPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.popup.GSTConsentPopUp
import com.elsavo.app.v2.popup.HPBasePopupActivity
import com.elsavo.app.v2.popup.HPCategoriesHomePopup
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.popup.HPFullPageExpressActivity
import com.elsavo.app.v2.popup.HPNotifyActivity
import com.elsavo.app.v2.popup.HPNotifyT2Activity
import com.elsavo.app.v2.popup.HPStatusPopupActivity
import com.elsavo.app.v2.popup.UniversalBottomSheet
import com.elsavo.app.v2.popup.UniversalPopUp
import com.elsavo.app.v2.popup.appmodepopup.HpAppModePopup
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.popup.HPPrintHardInvoiceConsentPopup
import com.elsavo.app.v2.popup.HPPrintHardInvoiceSuccessPopup
import com.elsavo.app.v2.popup.HPSuccessPopupWithBackgroundLottie
import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesExitPopup
import com.elsavo.app.v2.nps.HPNPSActivity
import com.elsavo.app.v2.nps.HPNPSInteractor
import com.elsavo.app.v2.popup.HPPaymentDetailsPopup
import com.elsavo.app.v2.popup.UniversalListPopupBottomSheet
import com.elsavo.app.v2.popup.changedeliveryslot.HPChangeDeliverySlotBottomSheet
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import com.elsavo.app.v2.popup.hpplus.HPPlusBottomSheet
import com.elsavo.app.v2.popup.timepicker.TimePickerBottomSheet
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.checkout.HPCheckoutDeliveryDetailsActivity
import com.elsavo.app.v2.checkout.HPPaymentFailedPopup
import com.elsavo.app.v2.checkout.HpCheckoutPaymentActivity
import com.elsavo.app.v2.creditonboarding.HPCreditOnboardScreensContainerActivity
import com.elsavo.app.v2.credit.HPCreditActivity
import com.elsavo.app.v2.navigationview.HPAccountActivity
import com.elsavo.app.v2.orderlising.HPOrderListingActivityV3
import com.elsavo.app.v2.orderscheduling.settings.HPOrderSchedulingSettingsActivity
import com.elsavo.app.v2.wallet.HPWalletActivity
import com.elsavo.app.v2.wallet.HPWalletDetailActivity
import com.elsavo.app.v2.listing.DialogFullImageFragment
import com.elsavo.app.v2.listing.HPListingActivityV2
import com.elsavo.app.v2.locationaccuracy.HpCurrentLocationCheckActivity
import com.elsavo.app.v2.modal.HPModalActivity
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesFragment
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity
import com.elsavo.app.v2.parchi.HPParchiCartActivity
import com.elsavo.app.v2.parchi.HPParchiImageActivity
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.paymentv2.HPPaymentV2Activity
import com.elsavo.app.v2.paymentv2.HPPaymentV2Interactor
import com.elsavo.app.v2.popup.HPPincodePopupActivity
import com.elsavo.app.v2.popup.hppayment.HPPaymentActivity
import com.elsavo.app.v2.popup.hppayment.HPPaymentInteractor
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Activity
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.elsavo.app.v2.rating.RatingIntentDataV2
import com.elsavo.app.v2.search.HPSearchActivityV2
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.switchoutletbottomsheet.HPSwitchOutletBottomSheet
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageInteractor
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import com.elsavo.network.GsonHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Routes the module's redirections: a server or screen action (its type, its JSON data, the
 * in-memory arguments a screen passes along, and its tracking params) is opened against the
 * activity or fragment that hosts it. The callback hears back once the action was handled
 * (onSuccess) or could not be (onFailure).
 */
object RedirectionController {

    /** Action types that select a bottom tab of the home screen; the callback receives the tab. */
    private val TAB_ACTIONS = mapOf(
        "HOME" to "HomeTab",
        "MY_LIST" to "MyListTab",
        "ORDER_HISTORY" to "OrderHistoryTab",
        "ACCOUNT" to "AccountTab",
        "CREDIT_INTRO" to "CreditIntroTab",
        "CREDIT_LIMIT" to "CreditLimitTab",
        "ELSAVO_CREDITS" to "ElsavoCreditsTab"
    )

    /** Tab actions made with no tabs to answer them (no callback): the screens that host those tabs' pages alone. */
    private val TAB_SCREENS = mapOf(
        "CREDIT_LIMIT" to HPCreditActivity::class.java,
        "ELSAVO_CREDITS" to HPWalletActivity::class.java,
        "ACCOUNT" to HPAccountActivity::class.java,
        "ORDER_HISTORY" to HPOrderListingActivityV3::class.java
    )

    /** Action types whose screens are opened for a result, with the request code their callers read. */
    private val RESULT_REQUEST_CODES = mapOf(
        "CART_ERROR" to HPCartErrorActivityV2.CLASS_HASH,
        "ZPL_OTP_DETAILS" to HPZPLDeviceActivity.ZPL_REQUEST_CODE
    )

    /** Popup types whose screens read the popup's data as "notify_data". */
    private val POPUP_SCREENS = mapOf(
        "BASE_POPUP" to HPBasePopupActivity::class.java,
        "STATUS_POPUP" to HPStatusPopupActivity::class.java,
        "BOTTOM_POPUP" to HPNotifyActivity::class.java,
        "BOTTOM_POPUP_T2" to HPNotifyT2Activity::class.java
    )

    /**
     * Both functions get the request and a value: the tab chosen for tab actions, null otherwise.
     */
    class ActionCallback(
        val onFailure: ((Any?, Any?) -> Unit)? = null,
        val onSuccess: ((Any?, Any?) -> Unit)? = null
    )

    /**
     * actionData and trackingParams are JSON strings as the server sent them; args are objects a
     * screen hands over directly (bundles, popup data, listeners).
     */
    class RedirectionRequest(
        val actionType: String?,
        val actionData: String? = null,
        val args: Array<out Any?> = emptyArray(),
        val trackingParams: String? = null,
        val actionCallback: ActionCallback? = null
    ) {
        /** A request whose one argument is [source], the screen it is made from. */
        constructor(actionType: String?, actionData: String?, source: String) :
            this(actionType, actionData, arrayOf<Any?>(source))

        /** A request whose arguments are [source] (the screen it is made from first). */
        constructor(actionType: String?, actionData: String?, source: Array<out Any?>) :
            this(actionType, actionData, source, null)
    }

    fun handleActivityAction(activity: Activity?, request: RedirectionRequest) {
        if (activity == null) {
            request.actionCallback?.onFailure?.invoke(request, null)
            return
        }
        val actionType = request.actionType
        val tab = TAB_ACTIONS[actionType]
        if (tab != null && (request.actionCallback != null || TAB_SCREENS[actionType] == null)) {
            // A bundle in args may name another tab under DEFAULT_TAB_VALUE.
            val defaultTab = request.args.filterIsInstance<Bundle>().firstNotNullOfOrNull {
                it.getString("DEFAULT_TAB_VALUE")
            }
            request.actionCallback?.onSuccess?.invoke(request, defaultTab ?: tab)
            return
        }
        // The payment failed popup: args are its HPPaymentFailedPopupData ("DATA"), then its listener.
        if (actionType == "PAYMENT_FAILED_POPUP" && activity is FragmentActivity) {
            HPPaymentFailedPopup().apply {
                arguments = Bundle().apply { putParcelable("DATA", request.args.getOrNull(0) as? HPPaymentFailedPopup.HPPaymentFailedPopupData) }
                listener = request.args.getOrNull(1) as? HPPaymentFailedPopup.PaymentFailedListener
            }.show(activity.supportFragmentManager, HPPaymentFailedPopup.TAG)
            request.actionCallback?.onSuccess?.invoke(request, null)
            return
        }
        // The listing's categories menu (its switch-categories CTA): args are the category row's widgets, the selected
        // category's name (the menu's title), then its listener; shown under its own tag, which the listing dismisses.
        if (actionType == "CATEGORY_MENU_POPUP" && activity is FragmentActivity) {
            HPCategoriesMenuPopup().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(HPCategoriesMenuPopup.KEY_DATA, (request.args.getOrNull(0) as? List<*>)?.filterIsInstance<Parcelable>()?.let { ArrayList(it) })
                    putString(HPCategoriesMenuPopup.KEY_TITLE, request.args.getOrNull(1) as? String)
                }
                listener = request.args.getOrNull(2) as? HPCategoriesMenuPopup.CategoriesMenuListener
            }.show(activity.supportFragmentManager, HPCategoriesMenuPopup.TAG)
            request.actionCallback?.onSuccess?.invoke(request, null)
            return
        }
        // An order's issue report: the report issues page over the order details that ask for it.
        if (actionType == "REPORT_ISSUE" && activity is HPOrderDetailsActivityV3) {
            activity.supportFragmentManager.beginTransaction()
                .replace(activity.binding.container.id, HPReportIssuesFragment())
                .addToBackStack(null)
                .commit()
            request.actionCallback?.onSuccess?.invoke(request, null)
            return
        }
        // A server call (the web page's "API" CTA): the action data's "Endpoint", "Method" and "Body" (EndPointData), made
        // by handleApiActionCoroutine, which follows the answer's own action with this request's callback.
        if (actionType == "API" && activity is BaseHPActivity) {
            val call = GsonHolder.gson.fromJson(request.actionData, EndPointData::class.java)
            activity.progressDialog.show()
            activity.lifecycleScope.launch {
                handleApiActionCoroutine(call?.method ?: "GET", activity, call?.endpoint.orEmpty(), call?.body,
                    request.actionCallback ?: ActionCallback())
            }
            return
        }
        // The module's sheets and popups, shown over the activity; each reads the action data (or args) as its newInstance says.
        val sheet: DialogFragment? = when (actionType) {
            "CREDIT_PAY_NEFT_BOTTOM_SHEET" ->
                HPCreditPayViaNEFTBottomSheet.newInstance(GsonHolder.gson.fromJson(request.actionData, NEFTPopupData::class.java))
            "CHANGE_DELIVERY_SLOT" -> HPChangeDeliverySlotBottomSheet().apply {
                arguments = parseToBundle(request.actionData)
                isCancelable = requireArguments().getBoolean("IsCancelable", true)
            }
            "PAYMENT_DETAILS_POPUP" -> HPPaymentDetailsPopup.newInstance(request.actionData)
            "REFUND_STATES_POPUP" ->
                RefundJourneyPopup.newInstance(GsonHolder.gson.fromJson(request.actionData, RefundJourneyData::class.java))
            "TIME_PICKER_BOTTOM_SHEET" ->
                TimePickerBottomSheet.newInstance(GsonHolder.gson.fromJson(request.actionData, TimePickerPopupData::class.java))
            "HP_PLUS_BOTTOMSHEET" -> HPPlusBottomSheet.newInstance(request.actionData)
            "UNIVERSAL_LIST_BOTTOM_SHEET" ->
                UniversalListPopupBottomSheet().apply { arguments = Bundle().apply { putString("data_key", request.actionData) } }
            "INFO_POPUP" -> HPCODInfoPopup.newInstance(request.args.getOrNull(0) as? String, request.args.getOrNull(1) as? HPCODInfoPopup.CODInfoPopupState)
            "SUCCESS_POPUP" -> HPSuccessPopup.newInstance(request.args.getOrNull(0) as? HPSuccessPopup.SuccessPopupData, request.args.getOrNull(1) as? HPSuccessPopup.DismissListener)
            // A payment's status (its "Heading", "SubHeading", "Image" and "DismissCTA"), shown as the credit payment shows it.
            "INFORMATION_POPUP" -> GsonHolder.gson.fromJson(request.actionData, CreditPaymentStatusPopup::class.java)?.let {
                HPSuccessPopup.newInstance(HPSuccessPopup.SuccessPopupData(imageStr = it.image, descriptionText = it.heading,
                    descriptionSubText = it.subHeading, dismissCta = it.dismissCTA), null)
            }
            // The server's consent popup: its heading, sub-heading, header image and the texts of its two CTAs.
            "CONSENT" -> GsonHolder.gson.fromJson(request.actionData, GSTConsentPopupData::class.java)?.let {
                GSTConsentPopUp().apply { arguments = Bundle().apply { putParcelable("HP_GST_CONSENT_POPUP_DATA_KEY",
                    GSTConsentPopUp.GSTConsentConsentData(it.heading, it.subHeading, it.headerImage, it.CTA?.text, it.secondaryCTA?.text)) } }
            }
            // The server's app update: its heading, release notes and image; the update opens the app's store page,
            // and only a soft update (no "Hardblock") can be put off.
            "APP_UPDATE" -> GsonHolder.gson.fromJson(request.actionData, PopupAppUpdateData::class.java)?.let {
                HPBottomPopup().apply {
                    arguments = Bundle().apply {
                        putString(HPBottomPopup.TYPE_MESSAGE_HEADER, it.heading); putString(HPBottomPopup.TYPE_MESSAGE_SUB_HEADER, it.releaseNotes)
                        putString(HPBottomPopup.TYPE_MESSAGE_ICON, it.imageURL); putBoolean(HPBottomPopup.TYPE_MESSAGE_IS_SOFT_UPDATE, it.isHardBlock != true)
                        putString(HPBottomPopup.TYPE_MESSAGE_OK_CTA_TEXT, activity.getString(R.string.install_update))
                        putString(HPBottomPopup.TYPE_MESSAGE_CANCEL_CTA_TEXT, activity.getString(R.string.not_now))
                    }
                    onPrimaryClickListener = View.OnClickListener { AppInfo.show(activity) }
                }
            }
            // The server's banner: its image, full screen; a tap on it carries out the banner's own action.
            "BANNER" -> GsonHolder.gson.fromJson(request.actionData, Banner::class.java)?.let { banner ->
                HPFullScreenPopup().apply {
                    arguments = Bundle().apply { putString("type_message_icon_url", banner.imageURL) }
                    clickListener = View.OnClickListener { handleActivityAction(activity, RedirectionRequest(banner.actionType,
                        banner.actionData?.toString(), trackingParams = banner.actionTrackingParams?.toString())) }
                }
            }
            "SIMILAR_PRODUCT_POPUP" -> HPSimilarProductsFragment.newInstance(request.args.getOrNull(0) as? String, request.args.getOrNull(1) as? HPSimilarProductsFragment.HPSimilarProductData)
            "CONFIRMATION_POPUP" -> (request.args.getOrNull(0) as? HPConfirmationPopup.HPConfirmationData)?.let {
                HPConfirmationPopup.newInstance(it, request.args.getOrNull(1) as? HPConfirmationPopup.ConfirmationListener)
            }
            "PRINT_HARD_INVOICE_SUCCESS_POPUP" -> HPPrintHardInvoiceSuccessPopup().apply {
                arguments = Bundle().apply { putParcelable("HP_PRINT_HARD_INVOICE_SUCCESS_POPUP_DATA_KEY", request.args.getOrNull(0) as? HPPrintHardInvoiceSuccessPopup.HPPrintHardInvoiceSuccessData) }
                listener = request.args.getOrNull(1) as? HPPrintHardInvoiceSuccessPopup.SuccessListener
            }
            "PRINT_HARD_INVOICE_CONSENT_POPUP" -> HPPrintHardInvoiceConsentPopup().apply {
                arguments = Bundle().apply { putParcelable("HP_PRINT_HARD_INVOICE_CONSENT_POPUP_DATA_KEY", request.args.getOrNull(0) as? HPPrintHardInvoiceConsentPopup.HPPrintHardInvoiceConsentData) }
                listener = request.args.getOrNull(1) as? HPPrintHardInvoiceConsentPopup.ConsentListener
            }
            "SUCCESS_POPUP_WITH_BACKGROUND_LOTTIE" -> HPSuccessPopupWithBackgroundLottie().apply {
                arguments = Bundle().apply { putString("hp_success_popup_with_background_lottie_data_key", request.actionData) }
            }
            // The outlet switch (the account's outlets): the action data's "Source" names where the switch starts.
            "SWITCH_OUTLET" -> HPSwitchOutletBottomSheet.newInstance(request.actionData)
            "REPORT_ISSUES_EXIT_POPUP" -> HPReportIssuesExitPopup()
            // An added photo's tap (the add-images widget's own action where the photo has none): the photo full screen,
            // its action data ("image_path") as the dialog's arguments.
            "FULL_SCREEN_IMAGE" -> DialogFullImageFragment().apply { arguments = parseToBundle(request.actionData) }
            "MEDIA_CHOOSER_POPUP" -> HPMediaPickerDialog().apply { listener = request.args.getOrNull(0) as? HPMediaPickerDialog.PickerListener }
            "UNIVERSAL_POPUP" -> UniversalPopUp().apply {
                arguments = Bundle().apply { putParcelable("HP_UNIVERSAL_POPUP_DATA_KEY", GsonHolder.gson.fromJson(request.actionData, GSTConsentPopupData::class.java)) }
            }
            "UNIVERSAL_BOTTOM_SHEET" -> UniversalBottomSheet().apply {
                arguments = Bundle().apply { putParcelable("HP_UNIVERSAL_BS_DATA_KEY", GsonHolder.gson.fromJson(request.actionData, GSTConsentPopupData::class.java)) }
            }
            "APP_MODE_POPUP" -> HpAppModePopup().apply { arguments = Bundle().apply { putString("data_key", request.actionData) } }
            "CATEGORY_HOME_POPUP" -> HPCategoriesHomePopup().apply {
                arguments = Bundle().apply { putParcelableArrayList("data", (request.args.getOrNull(0) as? List<*>)?.filterIsInstance<Parcelable>()?.let { ArrayList(it) }) }
            }
            else -> null
        }
        if (sheet != null && activity is FragmentActivity) {
            sheet.show(activity.supportFragmentManager, actionType)
            request.actionCallback?.onSuccess?.invoke(request, null)
            return
        }
        val intent = when {
            actionType == "EXTERNAL_WEB_REDIRECTION" ->
                parseToBundle(request.actionData).getString("Url")?.let {
                    Intent(Intent.ACTION_VIEW, Uri.parse(it))
                }
            // The status page of a payment ("PaymentGuid", and the page it was made from, "SourcePage").
            actionType == "UPDATE_PAYMENT_STATUS" -> parseToBundle(request.actionData).let {
                Intent(activity, HPPaymentStatusActivityV2::class.java)
                    .putExtra("payment_guid", it.get("PaymentGuid")?.toString())
                    .putExtra("transaction_source", it.getString("SourcePage"))
            }
            // The cart (its data, if any, as extras): the new cart, or the cart V3 where the module's config turns the
            // new cart off ("IsNewCartEnabled" false).
            actionType == "CART" -> Intent(activity, if (GetConfigTask.config?.isNewCartEnabled == false) HPCartActivityV3::class.java
                else HPCartActivityV4::class.java).putExtras(parseToBundle(request.actionData))
            // The checkout's steps: the delivery details (the cart's "intent_checkout_response" and
            // "intent_hp_payment_options") and the payment page ("intent_hp_checkout_params"); args
            // are the screen it is made from, then the selected and the saved payment instrument.
            actionType == "CHECKOUT_DELIVERY_DETAILS" || actionType == "CHECKOUT_PAYMENT" ->
                Intent(
                    activity,
                    if (actionType == "CHECKOUT_PAYMENT") HpCheckoutPaymentActivity::class.java
                    else HPCheckoutDeliveryDetailsActivity::class.java
                ).putExtras(parseToBundle(request.actionData))
                    .putExtra("intent_hp_payment_instruments", request.args.getOrNull(1) as? PaymentInstrument)
                    .putExtra("intent_hp_zpl_payment_instruments", request.args.getOrNull(2) as? PaymentInstrument)
            // The cart's issues, as the action data the error screen reads ("KEY_ACTION_DATA").
            actionType == "CART_ERROR" ->
                Intent(activity, HPCartErrorActivityV2::class.java).putExtra("KEY_ACTION_DATA", request.actionData)
            // An order's details: its number ("OrderNumber"), the tab to open ("RedirectionTab") and whether its issue report
            // starts at once ("StartReportIssueFlow") as the page's arguments ("ORDER_DETAILS_AGR_INFO").
            actionType == "ORDER" -> parseToBundle(request.actionData).let {
                Intent(activity, HPOrderDetailsActivityV3::class.java).putExtra("ORDER_DETAILS_AGR_INFO", GsonHolder.gson.toJson(
                    HPOrderDetailsInteractor.OrderDetailArgInfo(orderNo = it.getString("OrderNumber"), redirectionTab = it.getString("RedirectionTab"),
                        startReportIssueFlow = it.get("StartReportIssueFlow") as? Boolean)))
            }
            // The full-screen rating of an order: args are its rating data, then the screen it is made from.
            actionType == "ORDER_RATE_FULL_SCREEN" ->
                Intent(activity, HPRatingActivityV2::class.java).putExtra("intent_rating_data", request.args.getOrNull(0) as? RatingIntentDataV2)
            // A product's page: the product ("ProductId", "Source") as the page's action data ("KEY_ACTION_DATA").
            actionType == "PRODUCT_DETAILS" ->
                Intent(activity, HPProductDetailsV2Activity::class.java).putExtra("KEY_ACTION_DATA", request.actionData)
            // The credit onboarding (its plans first when "show_plans_flow"), its pages' details as the extras.
            actionType == "CREDIT_PLANS" ->
                Intent(activity, HPCreditOnboardScreensContainerActivity::class.java).putExtras(parseToBundle(request.actionData))
            // A category's catalogue: the listing reads the action data (its categories' "Endpoint") as its arguments.
            actionType == "CATEGORY" || actionType == "CATALOG" ->
                Intent(activity, HPListingActivityV2::class.java).putExtras(parseToBundle(request.actionData))
            // The search screen (its suggestions for the typed text); the listing's search ("SEARCH") opens it too.
            actionType == "SEARCH_SUGGESTION" || actionType == "SEARCH" -> Intent(activity, HPSearchSuggestionsActivityV2::class.java)
            // A search's results: the query ("SearchQuery", "Title") as the page's "query_data".
            actionType == "SEARCH_QUERY" -> Intent(activity, HPSearchActivityV2::class.java).putExtra("query_data", request.actionData)
            // The outlet adds a phone number first: the profile's name form, on the action's endpoint ("Endpoint", "Source").
            actionType == "ADD_PHONE_NUMBER" -> Intent(activity, HPProfileActivity::class.java)
                .putExtra("start_flow", "add_phone_number").putExtra("endpoint", request.actionData)
            // The payment of due orders: args are the order id, the orders to pay ("payment_info"), then the instrument.
            actionType == "ORDER_PAYMENT" -> Intent(activity, HPPaymentActivity::class.java)
                .putExtra("payment_info", request.args.getOrNull(1) as? HPPaymentInteractor.HPPaymentInfo)
            // The payment of placed orders: args are the page it is made from, the orders to pay, their instrument, then their payment details.
            actionType == "ORDER_PAYMENT_V2" -> Intent(activity, HPPaymentV2Activity::class.java)
                .putExtra("source", request.args.getOrNull(0) as? String)
                .putExtra("payment_info", request.args.getOrNull(1) as? HPPaymentV2Interactor.HPPaymentInfo)
                .putExtra("payment_details", request.args.getOrNull(3) as? PaymentDetailsResponse)
            // A tab's page outside the tabs; "refresh_home_page" as the data sends the user home on back.
            TAB_SCREENS[actionType] != null -> Intent(activity, TAB_SCREENS[actionType]).putExtras(parseToBundle(request.actionData))
                .putExtra("refresh_home_page", request.actionData == "refresh_home_page")
            // The wallet's recharge (the wallet screen's "WALLET_RECHARGE"), its data as the extras.
            actionType == "WALLET_RECHARGE" ->
                Intent(activity, HPWalletDetailActivity::class.java).putExtras(parseToBundle(request.actionData))
            // The scheduling settings page ("PageIdentifier" "SCHEDULE_SETTINGS_PAGE").
            actionType == "ORDER_SCHEDULING" && parseToBundle(request.actionData).getString("PageIdentifier") == "SCHEDULE_SETTINGS_PAGE" ->
                Intent(activity, HPOrderSchedulingSettingsActivity::class.java).putExtras(parseToBundle(request.actionData))
            // The order scheduling pages: the action data names the page ("PageIdentifier") and its "PostbackParams".
            actionType == "ORDER_SCHEDULING" ->
                Intent(activity, HPOrderSchedulingActivity::class.java).putExtras(parseToBundle(request.actionData))
            // A web page: the action data is the page itself ("WebViewURL", "Header", its first "WebViewCTAs").
            actionType == "WEB_VIEW" -> GsonHolder.gson.fromJson(request.actionData, Answer::class.java).let { page ->
                val cta = page?.webViewCTAs?.firstOrNull()
                Intent(activity, HPWebPageActivity::class.java).putExtra("web_page_data", HPWebPageInteractor.WebPageData(
                    webViewUrl = page?.webViewURL, ctaText = cta?.text, actionType = cta?.actionType,
                    actionData = cta?.actionData?.toString(), heading = page?.header))
            }
            // The server's popups that their own screens show, with the popup's data as "notify_data".
            POPUP_SCREENS[actionType] != null -> Intent(activity, POPUP_SCREENS[actionType]).putExtra("notify_data", request.actionData)
            // The server's modal ("Heading", "Message", "Image", its "CTAs"), as the modal screen's "modal_data".
            actionType == "MODAL" -> Intent(activity, HPModalActivity::class.java).putExtra("modal_data", request.actionData)
            actionType == "FULL_SCREEN_EXPRESS" ->
                Intent(activity, HPFullPageExpressActivity::class.java).putExtra("full_page_express_data", request.actionData)
            // The NPS survey of an order: args are the order id, then its NPS data ("DATA").
            actionType == "NPS_POPUP" -> Intent(activity, HPNPSActivity::class.java)
                .putExtra("DATA", request.args.getOrNull(1) as? HPNPSInteractor.HPNPSData)
            // The checkout asks for the outlet's location first: the location check, with the action data ("Header",
            // "PrimaryCTA", "SecondaryCTA") as its data.
            actionType == "VERIFY_LOCATION" || actionType == "ADD_LOCATION" -> Intent(activity, HpCurrentLocationCheckActivity::class.java)
                .putExtra(HpCurrentLocationCheckActivity.DATA_KEY, request.actionData)
            // The photo list: its photo upload (PARCHI_IMAGE, from its landing) and the cart of the products read from it
            // (SMART_LIST, from its loader); the action data ("PostbackParams") as the extras.
            actionType == "PARCHI_IMAGE" -> Intent(activity, HPParchiImageActivity::class.java).putExtras(parseToBundle(request.actionData))
            actionType == "SMART_LIST" -> Intent(activity, HPParchiCartActivity::class.java).putExtras(parseToBundle(request.actionData))
            // The outlet has no delivery pincode yet: the pincode popup asks for one.
            actionType == "PINCODE_POPUP" -> Intent(activity, HPPincodePopupActivity::class.java)
            // The device's OTP details (a placed order's device is not verified yet).
            actionType == "ZPL_OTP_DETAILS" -> Intent(activity, HPZPLDeviceActivity::class.java)
            // Deeplinks come as the action type itself and open through the app's link filters.
            actionType != null && Uri.parse(actionType).scheme != null ->
                Intent(Intent.ACTION_VIEW, Uri.parse(actionType)).apply {
                    putExtras(parseToBundle(request.actionData))
                }
            else -> null
        }
        if (intent == null || intent.resolveActivity(activity.packageManager) == null) {
            request.actionCallback?.onFailure?.invoke(request, null)
            return
        }
        // The cart error and the device OTP screens answer their callers by these request codes.
        activity.startActivityForResult(intent, RESULT_REQUEST_CODES[actionType] ?: -1)
        request.actionCallback?.onSuccess?.invoke(request, null)
    }

    fun handleFragmentAction(fragment: Fragment, request: RedirectionRequest) {
        handleActivityAction(fragment.activity, request)
    }

    fun handleRedirection(activity: Activity?, request: RedirectionRequest) {
        handleActivityAction(activity, request)
    }

    fun handleFragmentRedirection(fragment: Fragment, request: RedirectionRequest) {
        handleFragmentAction(fragment, request)
    }

    fun startActivityWithAction(activity: Activity?, request: RedirectionRequest) {
        handleActivityAction(activity, request)
    }

    fun redirect(context: Context?, request: RedirectionRequest) {
        var ctx = context
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        handleActivityAction(ctx as? Activity, request)
    }

    /** [redirect] from a fragment: its activity hosts the redirection. */
    fun redirect(fragment: Fragment, request: RedirectionRequest) {
        handleFragmentAction(fragment, request)
    }

    /** For callers without a host at hand: the activity the module's flow last ran in. */
    fun processActionButton(request: RedirectionRequest) {
        handleActivityAction(ElsaVoManager.lastActivity, request)
    }

    /** A notification's action, opened from the tabs screen with the notification's callback. */
    fun openFromTabs(fragment: Fragment, data: FireBaseData) {
        handleFragmentAction(
            fragment,
            RedirectionRequest(
                data.getActionType(),
                data.getActionData(),
                emptyArray(),
                data.getTrackingParams(),
                data.redirection
            )
        )
    }

    /**
     * The top-level entries of a JSON object as bundle values: strings, numbers and booleans as
     * such, nested objects and arrays as their JSON text. Anything but an object gives an empty
     * bundle.
     */
    fun parseToBundle(json: String?): Bundle {
        val bundle = Bundle()
        val obj = try {
            json?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: JsonObject()
        for ((key, value) in obj.entrySet()) {
            when {
                value.isJsonNull -> bundle.putString(key, null)
                value.isJsonPrimitive && value.asJsonPrimitive.isBoolean -> bundle.putBoolean(key, value.asBoolean)
                value.isJsonPrimitive && value.asJsonPrimitive.isNumber -> {
                    val number = value.asNumber
                    if (number.toDouble() == number.toLong().toDouble()) bundle.putLong(key, number.toLong())
                    else bundle.putDouble(key, number.toDouble())
                }
                value.isJsonPrimitive -> bundle.putString(key, value.asString)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
