/*
 * Holds the string constants used as tracking event names, endpoint paths and message texts, plus
 * top-level functions that turn server strings into tracking enums and forward events. Each
 * converter compares a nullable raw string exactly, with case, against fixed literals and falls
 * back to the enum's UNSPECIFIED entry. trackNCV and the three track overloads fold their alias
 * parameters into fixed slots, then pass them to objects read from PaymentsGlobalStore at call
 * time; when that property is null, the call does nothing. No state is kept here, so these
 * functions can be called in any order.
 */
package payments.zomato.paymentkit.tracking

import com.library.zomato.jumbo2.tables.AnimationStateStatus
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState
import com.library.zomato.jumbo2.tables.PaymentApiStatus
import com.library.zomato.jumbo2.tables.PaymentFlowType
import com.library.zomato.jumbo2.tables.PaymentMethodType
import com.library.zomato.jumbo2.tables.PremiumCheckoutEventName
import com.library.zomato.jumbo2.tables.SuggestedFlowType
import payments.zomato.paymentkit.common.PaymentsGlobalStore

/**
 * Holds only compile-time constants, with no state or functions. Each member is a const val, so
 * its value is copied into every call site when that caller is compiled. An edited value reaches a
 * caller only after the caller is rebuilt. Renaming a member is only a source change, but editing
 * a string changes the text every caller passes on.
 */
object TrackingHelper {

    /**
     * Private prefix shared by the endpoint paths below. Only the combined paths are visible
     * outside the object.
     */
    private const val BASE_PAYMENTS_ENDPOINT_PATH = "v2/sdk/"
    /**
     * A string template built only from another const is still folded at compile time, so this
     * evaluates to "v2/sdk/get_retry_payment_methods". Every path here is relative, with no
     * leading slash or host.
     */
    const val RETRY_PAYMENT_METHODS_ENDPOINT_PATH =
        "${BASE_PAYMENTS_ENDPOINT_PATH}get_retry_payment_methods"
    const val RETRY_PAYMENT_METHODS_V2_ENDPOINT_PATH = "${BASE_PAYMENTS_ENDPOINT_PATH}get_retry_payment_methods_v2"
    const val COMPLETE_PAYMENT_ENDPOINT_PATH = "${BASE_PAYMENTS_ENDPOINT_PATH}complete_payment"
    const val MAKE_PAYMENT_ENDPOINT_PATH = "${BASE_PAYMENTS_ENDPOINT_PATH}make_payment"
    const val VERIFY_PAYMENT_STATUS_ENDPOINT_PATH =
        "${BASE_PAYMENTS_ENDPOINT_PATH}verify_payment_status"

    /*region COMMON EVENT*/

    const val PAYMENT_METHOD_WEB_VIEW_LOADED = "SDKPaymentMethodWebViewLoaded"
    const val PAYMENT_METHOD_WEB_VIEW_BACK_TAPPED = "SDKPaymentMethodWebViewBackTapped"
    const val PAYMENT_METHOD_WEB_VIEW_CANCEL_CONFIRMED = "SDKPaymentMethodWebViewCancelConfirmed"
    const val PAYMENT_METHOD_WEB_VIEW_CANCEL_DECLINED = "SDKPaymentMethodWebViewCancelDeclined"
    const val PAYMENT_METHOD_WEB_VIEW_LOAD_SUCCESS = "SDKPaymentMethodWebViewLoadSuccess"
    const val PAYMENT_METHOD_WEB_VIEW_LOAD_FAILURE = "SDKPaymentMethodWebViewLoadFailure"
    const val CLOSE_TAPPED = "SDKCloseTapped"

    /* UPI Handle API*/
    const val UPI_APP_NOT_FOUND = "SDKUpiAppNotFound"

    /* Payment Options Fragment */
    const val PAYMENT_OPTIONS_SELECTED = "SDKPaymentOptionsSelected"
    /**
     * Holds the bare endpoint name, without the shared v2/sdk/ prefix that the paths above carry.
     */
    const val PAYMENT_OPTIONS_V5_ENDPOINT = "get_payment_methods_v5"
    const val PAYMENT_OPTIONS_FRAGMENT = "PaymentOptionsFragment"
    const val PAYMENT_OPTIONS_OPEN_VPA_ADDITION = "SDKPaymentOptionsOpenVPAAddition"
    const val PAYMENT_OPTIONS_OPEN_BANKS_SELECTION = "SDKPaymentOptionsOpenBankSelection"
    const val PAYMENT_OPTIONS_OPEN_CARD_ADDITION = "SDKPaymentOptionsOpenCardAddition"
    const val PAYMENT_OPTIONS_OPEN_CREDIT_LINE_LINKING = "SDKPaymentOptionsCreditLineLinking"
    const val PAYMENT_OPTIONS_OPEN_WALLET_LINKING = "SDKPaymentOptionsOpenWalletLinking"
    const val PAYMENT_OPTIONS_OPEN_TRANSACTION_LEDGER = "SDKPaymentOptionsOpenTransactionLedger"
    const val PAYMENT_OPTIONS_EXPAND_SECTION = "SDKPaymentOptionsExpandSection"
    const val PAYMENT_OPTIONS_SHRINK_SECTION = "SDKPaymentOptionsShrinkSection"
    const val PAYMENT_OPTIONS_REMOVE_WALLET_TAPPED = "SDKPaymentOptionsRemoveWalletTapped"
    const val PAYMENT_OPTIONS_REMOVE_BANK_TAPPED = "SDKPaymentOptionsRemoveBankTapped"
    const val PAYMENT_OPTIONS_REMOVE_CARD_TAPPED = "SDKPaymentOptionsRemoveCardTapped"
    const val PAYMENT_OPTIONS_REMOVE_VPA_TAPPED = "SDKPaymentOptionsRemoveVPATapped"
    const val PAYMENT_OPTIONS_RENAME_CARD_TAPPED = "SDKPaymentOptionsRenameCardTapped"
    const val PAYMENT_OPTIONS_RECHARGE_WALLET_TAPPED = "SDKPaymentOptionsRechargeWalletTapped"
    const val PAYMENT_PAGE_CLOSED = "SDKPaymentPageClosed"
    const val PAYMENT_PAGE_LOADED = "SDKPaymentPageLoaded"
    /**
     * Same literal that getNoCvvFlowString returns for a true flag. The two are written out
     * separately, so changing one leaves the other as it is.
     */
    const val NO_CVV = "NoCVV"
    const val SDK_NO_CVV_ANIMATION = "SdkNoCVVAnimation"

    /* Payment cancel */
    const val PAYMENT_CANCEL_PAYMENT_INITIATED = "SDKCancelPaymentInitiated"
    const val PAYMENT_CANCEL_PAYMENT_FAILED = "SDKCancelPaymentFailed"
    const val PAYMENT_CANCEL_PAYMENT_SUCCEEDED = "SDKCancelPaymentSucceeded"
    /**
     * Holds a lower-case phrase with a space, like FAILURE and CANCEL further down, rather than an
     * SDK-prefixed event name.
     */
    const val CANCELED_BY_USER = "canceled by user"

    /* Bank Options Fragment */
    const val BANK_OPTIONS_BANK_SELECTED = "SDKBankOptionsBankSelected"
    const val BANK_OPTIONS_BACK_PRESSED = "SDKBankOptionsBackPressed"
    const val BANK_OPTIONS_PAGE_LOADED = "SDKBankOptionsPageLoaded"

    /* Payment Options v2 Fragment */
    const val MANAGE_PAYMENT_OPTIONS_TAPPED = "SDKManagePaymentOptionsTapped"
    const val SELECT_PAYMENT_OPTIONS_TAPPED = "SDKSelectPaymentOptionsTapped"
    const val BANNER_V2_EVENT = "banner_v2"
    const val BANNER_TAPPED = "SDKBannerTapped"
    const val SDK_CARD_CONSENT_TAPPED = "SDKCardConsentTapped"
    const val SDK_CARD_CONSENT_TAKEN = "SDKCardConsentTaken"
    const val SDK_CARD_CONSENT_PRETICK_SHOWN = "SDKCardConsentPretickShown"
    const val DEFAULT_PAYMENT_METHOD = "SDKDefaultPaymentMethod"

    /* Polling page */
    const val POLLING_STARTED = "SDKPollingStarted"
    /**
     * These three member names carry no polling scope, while their values name the polling page. A
     * caller using BACK_PRESSED from another screen still sends the polling-page text.
     */
    const val BACK_PRESSED = "SDKPollingPageBackPressed"
    const val BACK_CONFIRMED = "SDKPollingPageBackConfirmed"
    const val BACK_DECLINED = "SDKPollingPageBackDeclined"

    const val PAYMENT_APPS_CONSENT_DENIED = "SDKPaymentAppsConsentDenied"
    const val PAYMENT_APPS_CONSENT_CONFIRM_TOP_BANNER = "SDKPaymentAppsConsentConfirmTopBanner"
    const val PAYMENT_APPS_CONSENT_CONFIRM_POPUP = "SDKPaymentAppsConsentConfirmPopup"

    const val SOURCE_FOCUS_CHANGE = "SDKSourceFocusChange"
    const val SOURCE_TEXT_ENTERED = "SDKSourceTextEntered"

    const val SDK_INIT_CALL_SUCCESS = "SDKInitCallSuccess"
    const val SDK_INIT_CALL_FAILURE = "SDKInitCallFailure"
    const val SDK_PAYMENTS_CALL_INITIATED = "SDKPaymentsCallInitiated"

    /* Credits Landing Page */
    const val ZOMATO_MONEY_LANDING_PAGE_FRAGMENT = "ZomatoMoneyLandingPageFragment"
    const val ZOMATO_CREDITS_SCREEN_LOADED = "SDKZomatoCreditsScreenLoaded"
    /*endregion*/

    /*region WALLET*/
    const val WALLET_APPS = "SDKWalletApps"
    /**
     * These three values are lower-case snake_case words, unlike the SDK-prefixed event names
     * around them in the wallet region.
     */
    const val INSUFFICIENT_BALANCE = "insufficient_balance"
    const val TOP_UP = "top_up"
    const val FAILURE = "failure"
    const val WALLET_LINKING_CONFIRM_OTP = "SDKWalletLinkingConfirmOTP"
    const val WALLET_LINKING_BACK_TAPPED = "SDKWalletLinkingBackTapped"
    const val WALLET_LINKING_OTP_PAGE_LOADED = "SDKWalletLinkingOTPPageLoaded"
    const val WALLET_LINKING_OTP_PAGE_BACK_TAPPED = "SDKWalletLinkingOTPPageBackTapped"
    const val WALLET_LINKING_SUCCESS = "SDKWalletLinkingSuccess"
    const val WALLET_LINKING_CONTINUE_TAPPED = "SDKWalletLinkingContinueTapped"
    const val WALLET_LINKING_EMAIL_ENTERED = "SDKWalletLinkingEmailEntered"
    const val WALLET_LINKING_EMAIL_TAPPED = "SDKWalletLinkingEmailTapped"

    const val WALLET_LINKING_RESEND_OTP = "SDKWalletLinkingResendOTP"
    const val WALLET_LINKING_PHONE_NO_ENTERED = "SDKWalletLinkingPhoneNumberEntered"

    const val LINK_WALLET_STARTED = "SDKLinkWalletStarted"
    const val LINK_WALLET_SUCCESS = "SDKLinkWalletSuccess"
    const val LINK_WALLET_FAILURE = "SDKLinkWalletFailure"
    const val ADD_WALLET_SUCCESS = "SDKAddWalletSuccess"
    const val ADD_WALLET_FAILURE = "SDKAddWalletFailure"
    const val REMOVE_WALLET_SUCCESS = "SDKRemoveWalletSuccess"
    const val REMOVE_WALLET_FAILURE = "SDKRemoveWalletFailure"
    /*endregion*/

    /*region NETBANKING*/
    const val BANK_PAGE_AUTOFILL_DATA_RECEIVED = "SDKBankPageAutofillDataReceived"
    const val BANK_PAGE_AUTOFILL_FAILURE = "SDKBankPageAutofillFailure"
    const val BANK_PAGE_AUTOFILL_SUCCESS = "SDKBankPageAutofillSuccess"
    const val INVALID_BANK_TYPE = "SDKInvalidBankType"
    const val BANK_PAGE_AUTOFILL_SMS_RECEIVED = "SDKBankPageAutofillSMSReceived"
    const val BANK_PAGE_AUTOFILL_SMS_RECEIVE_TIMEOUT = "SDKBankPageAutofillSMSReceiveTimeout"
    const val BANK_PAGE_AUTOFILL_SMS_USER_CONSENT = "SDKBankPageAutofillSMSUserConsent"
    const val BANK_PAGE_AUTOFILL_SMS_CONSENT_ERROR = "SDKBankPageAutofillConsentError"
    const val BANK_PAGE_AUTOFILL_REACHED_ACS_PAGE = "SDKBankPageAutofillReachedACSPage"

    /*endregion*/

    /*region VPA*/
    const val REMOVE_VPA_SUCCESS = "SDKRemoveVpaSuccess"
    const val REMOVE_VPA_FAILURE = "SDKRemoveVpaFailure"
    const val ADD_VPA_FAILURE = "SDKAddVpaFailure"
    const val ADD_VPA_SUCCESS = "SDKAddVpaSuccess"
    /*endregion*/

    /*region CARD*/
    const val ADD_CARD_BUSINESS_TAPPED = "SDKAddCardBusinessTapped"
    const val ADD_CARD_PERSONAL_TAPPED = "SDKAddCardPersonalTapped"
    const val ADD_CARD_OTHER_TAPPED = "SDKAddCardOtherTapped"
    const val ADD_CARD_SAVE_CARD_CHECKBOX_CHECKED = "SDKAddCardSaveCardCheckboxChecked"
    const val ADD_CARD_SAVE_CARD_CHECKBOX_UNCHECKED = "SDKAddCardSaveCardCheckboxUnChecked"
    const val ADD_CARD_NICK_NAME_ENTERED = "SDKAddCardNickNameEntered"
    const val ADD_CARD_NAME_ENTERED = "SDKAddCardNameEntered"
    const val ADD_CARD_NUMBER_ENTERED = "SDKAddCardNumberEntered"
    const val ADD_CARD_EXPIRY_ENTERED = "SDKAddCardExpiryEntered"
    const val ADD_CARD_SUBMIT_TAPPED = "SDKAddCardSubmitTapped"
    const val REMOVE_CARD_SUCCESS = "SDKRemoveCardSuccess"
    const val REMOVE_CARD_FAILURE = "SDKRemoveCardFailure"
    const val ADD_CARD_SUCCESS = "SDKAddCardSuccess"
    const val ADD_CARD_FAILURE = "SDKAddCardFailure"
    const val ADD_CARD_SCREEN_OPENED = "SDKAddCardScreenOpened"
    const val INVALID_BIN_ENTERED = "SDKPaymentMethodInvalidBinEntered"
    const val INVALID_CARD_ENTERED = "SDKPaymentMethodInvalidCardEntered"
    /*endregion*/

    /*region ENTER CVV*/
    const val ENTER_CVV_LOADED = "SDKEnterCVVLoaded"
    const val ENTER_CVV_BACK_TAPPED = "SDKEnterCVVBackTapped"
    const val ENTER_CVV_SUBMIT_TAPPED = "SDKEnterCVVSubmitTapped"
    /*endregion*/

    /*region ADCB*/
    const val ADCB_PAGE_OPENED = "SDKADCBPageOpened"
    const val ADCB_SUBMIT_CLICKED = "SDKADCBSubmitClicked"
    const val ADCB_TERMS_CLICKED = "SDKADCBTermsClicked"
    const val ADCB_ERROR_IN_TOUCHPOINTS_API = "SDKADCBErrorInTouchPointsAPI"
    /*endregion*/

    /*region ADD MONEY IN WALLET*/
    const val ADD_MONEY_IN_WALLET_BACK_TAPPED = "SDKAddMoneyInWalletBackTapped"
    const val ADD_MONEY_IN_WALLET_LOADED = "SDKAddMoneyInWalletLoaded"
    const val ADD_MONEY_IN_WALLET_AMOUNT_TAPPED = "SDKAddMoneyInWalletAmountTapped"
    const val ADD_MONEY_IN_WALLET_AMOUNT_ENTERED = "SDKAddMoneyInWalletAmountEntered"
    const val ADD_MONEY_IN_WALLET_PROCEED_TAPPED = "SDKAddMoneyInWalletProceedTapped"
    /*endregion*/

    /*region UPI APPS*/
    const val CANCEL = "cancel"
    const val UPI_APPS = "SDKUPIApps"
    const val REDIRECTION_TO_UPI_APP_SUCCESS = "SDKUPIAppRedirectionSuccess"
    const val REDIRECTION_FROM_UPI_APP_SUCCESS = "SDKRedirectionFromUPIAppSuccess"
    const val REDIRECTION_FROM_PPI_WALLET_RECHARGE_SUCCESS = "SDKRedirectionFromPpiWalletRechargeSuccess"
    const val REDIRECTION_FROM_AMAZON_PAY_APP_SUCCESS = "SDKRedirectionFromAmazonPayAppSuccess"
    /**
     * RESPONSE_IS_NULL, RESPONSE_INVALID, WALLET_OBJECT_IS_NULL and INSIDE_ON_FAILURE_IMPL hold
     * readable sentences with spaces rather than event names, even though they sit in the UPI
     * region.
     */
    const val RESPONSE_IS_NULL = "Response is null"
    /**
     * The text gives the accepted response-code range as 200-300. It is only a message; no check
     * here uses those numbers.
     */
    const val RESPONSE_INVALID = "Either response body is null or response code is not in range of 200-300"
    const val PAYMENTS_BOTTOM_SHEET_SCREEN_DISMISSED = "PaymentsBottomSheetScreenDismissed"
    const val WALLET_OBJECT_IS_NULL = "wallet object is null"
    const val INSIDE_ON_FAILURE_IMPL = "inside onFailureImpl"
    /*endregion*/

    /*region OTP*/
    const val NATIVE_OTP_LOADED = "SDKNativeOTPLoaded"
    const val NATIVE_OTP_BACK_PRESSED = "SDKNativeOtpBackPressed"
    const val NATIVE_OTP_REDIRECTION_PRESSED = "SDKNativeOtpRedirectionPressed"
    const val NATIVE_OTP_RESEND_TAPPED = "SDKNativeOtpResendTapped"
    const val NATIVE_OTP_AUTO_READ = "SDKNativeOtpAutoRead"
    const val NATIVE_OTP_FAILURE = "SDKNativeOtpFailure"
    const val NATIVE_OTP_INTENT_FAILURE = "SDKNativeOtpIntentNotValid"
    const val NATIVE_OTP_USER_CONSENT_TIMEOUT = "SDKNativeOtpUserConsentTimeout"
    const val NATIVE_OTP_SUBMIT_TAPPED = "SDKNativeOtpSubmitTapped"
    const val NATIVE_OTP_MULTIPLE_SMS = "SDKNativeOtpMultipleSMS"
    const val NATIVE_OTP_USER_CONSENT_DENIED = "SDKNativeOtpUserConsentDenied"
    const val NATIVE_OTP_USER_CONSENT_EXCEPTION = "SDKNativeOtpUserConsentException"
    const val NATIVE_OTP_ENTER_OTP_LOADED = "SDKNativeEnterOtpLoaded"
    /*endregion*/

    /*region RECACHE & MAKE_PAYMENT & PENDING_PAGE & TRIGGER_API_FOR_STATUS_POLLING*/
    const val COMPLETE_PAYMENT_CALL_STARTED = "CompletePaymentCallStarted"
    const val COMPLETE_PAYMENT_CALL_SUCCESS = "CompletePaymentCallSuccess"
    const val COMPLETE_PAYMENT_CALL_FAILED = "CompletePaymentCallFailed"
    const val VERIFIED_SUCCESS_LOADED = "SDKVerifiedSuccessLoaded"
    const val VERIFIED_FAIL_LOADED = "SDKVerifiedFailLoaded"
    const val RECACHE_FAILURE = "SDKRecacheFailure"
    const val RECACHE_SUCCESS = "SDKRecacheSuccess"
    /**
     * The prefix here is spelled Sdk, not SDK as in most values. String comparisons are
     * case-sensitive, so any code matching on these must keep the exact spelling.
     */
    const val SDK_MAKE_PAYMENT_CALL_SUCCESS = "SdkMakePaymentCallSuccess"
    const val SDK_MAKE_PAYMENT_CALL_FAILURE = "SdkMakePaymentCallFailure"
    const val SDK_MAKE_PAYMENT_CALL_UNKNOWN = "SdkMakePaymentCallUnknown"
    const val SDK_MAKE_PAYMENT_CALL_STARTED = "SdkMakePaymentCallStarted"
    const val SDK_MAKE_PAYMENT_CALL_PENDING = "SdkMakePaymentCallPending"
    /*endregion*/

    /* SDK AMAZON PAY SDK*/
    const val AMAZON_PAY_SDK_LINK_FLOW_STARTED = "AmazonPaySDKLinkFlowStarted"
    const val AMAZON_PAY_SDK_LINK_FLOW_COMPLETED = "AmazonPaySDKLinkFlowCompleted"
    const val AMAZON_PAY_SDK_PAYMENT_FLOW_STARTED = "AmazonPaySDKPaymentFlowStarted"
    const val AMAZON_PAY_SDK_PAYMENT_FLOW_COMPLETED = "AmazonPaySDKPaymentFlowCompleted"
    const val AMAZON_PAY_SDK_ERROR = "amazon sdk error"

    /* Error */
    const val PAYMENTS_SDK_ERROR = "Payments SDK error"

    /* Verify screen */
    const val VERIFICATION_SCREEN_LOADED = "SDKVerificationScreenLoaded"
    const val VERIFICATION_SCREEN_CLOSED = "SDKVerificationScreenClosed"
    const val VERIFY_NOW_TAPPED = "SDKVerifyNowTapped"

    /* Secure Screen */
    const val SECURE_MY_CARD_TAPPED = "SDKSecureMyCardTapped"
    const val SECURE_SKIP_FOR_TAPPED = "SDKSecureSkipForTapped"

    /* Token screen */
    const val TOKENIZE_FAILURE = "SDKTokenizeFailure"
    const val TOKENIZE_SUCCESS = "SDKTokenizeSuccess"

    /* default payment failure */
    const val SDK_DEFAULT_PAYMENT_METHOD_ERROR = "SDKDefaultPaymentMethodFailure"
    const val SDK_API_CALL_FAILURE = "SDKAPICallFailure"

    /*region SDK RETRY PAYMENT PAGE*/
    const val RETRY_SELECT_OTHER_PAYMENT_METHOD_TAPPED = "SDKRetrySelectOtherPaymentMethodTapped"
    const val RETRY_RECOMMENDED_PAYMENT_OPTION_SHOWN = "SDKRetryRecommendedPaymentOptionShown"
    const val RETRY_RECOMMENDED_PAYMENT_OPTION_SELECTED =
        "SDKRetryRecommendedPaymentOptionSelected"
    const val RETRY_PAYMENT_SCREEN_LOADED = "SDKRetryPaymentScreenLoaded"
    const val RETRY_PAYMENT_SCREEN_FAILURE_MESSAGE = "SDKRetryPaymentScreenFailureMessage"
    const val RETRY_PAYMENT_SCREEN_FOOTER_BUTTON_TAPPED = "SDKRetryPaymentFooterButtonTapped"
    const val RETRY_PAYMENT_SCREEN_CANCELLED = "SDKRetryPaymentScreenCancelled"
    /*endregion*/

    /* promo page */
    const val PROMO_PAGE_PAYMENT_METHOD_AUTO_SELECTED = "SDKPromoPagePaymentMethodAutoSelected"
    const val PROMO_PAGE_ADD_PAYMENT_METHOD_BACK_TAPPED = "SDKPromoPageAddPaymentMethodBackTapped"
    const val PROMO_PAGE_ADD_PAYMENT_METHOD_OPENED = "SDKPromoPageAddPaymentMethodOpened"
    const val PROMO_PAGE_BOTTOM_SHEET_CLICKED = "SDKPromoPageBottomSheetClicked"
    const val PROMO_PAGE_BOTTOM_SHEET_IMPRESSION = "SDKPromoPageBottomSheetImpression"
    const val PROMO_PAGE_BOTTOM_SHEET_DISMISSED = "SDKPromoPageBottomSheetDismissed"

    /*region RETRY V2*/
    const val SDK_PAYMENT_METHODS_BOTTOM_SHEET_SCREEN_LOADED =
        "SDKPaymentMethodsBottomSheetScreenLoaded"
    const val SDK_PAYMENT_METHODS_BOTTOM_SHEET_SCREEN_OPTION_SELECTED =
        "SDKPaymentMethodsBottomSheetOptionSelected"
    const val SDK_PAYMENT_METHODS_BOTTOM_SHEET_SCREEN_CANCELLED =
        "SDKPaymentMethodsBottomSheetScreenCancelled"
    const val RETRY_V2_BOTTOMSHEET_FRAGMENT = "RetryV2BottomsheetFragment"

    //paytm invoke flow
    const val SDK_PAYTM_INVOKE_FLOW_INTENT_FAILED = "SDKPaytmInvokeFlowIntentFailed"
    const val SDK_PAYTM_INVOKE_FLOW_CALLBACK = "SDKPaytmInvokeFlowCallback"
    /*endregion*/

    //wallet invoke
    const val WALLET_INVOKE_INVALID_PAYMENT_METHOD = "SDKWalletInvokeInvalidPaymentMethod"

    //amazon pay charge intent
    const val SDK_AMAZON_PAY_CHARGE_INTENT_FLOW_FAILED = "SDKAmazonPayInvokeFlowIntentFailed"

    //root detection
    const val ROOT_DETECTION_SUCCESS_TRACKING = "ROOT_DETECTION_SUCCESS_TRACKING"
    const val ROOT_DETECTION_FAILURE_TRACKING = "ROOT_DETECTION_FAILURE_TRACKING"

    //upi google pay health check
    const val SDKUpiGpayHealthCheckStatus = "SDKUpiGpayHealthCheckStatus"
    const val SDKUpiGpayHealthCheckStatusFailed = "SDKUpiGpayHealthCheckStatusFailed"

    //tracking in upi google pay
    const val SDKUpiGpayLoadSuccessful = "SDKUpiGpayLoadSuccessful"
    const val SDKUpiGpayLoadFailed = "SDKUpiGpayLoadFailed"
    const val SDKUpiGpayPaymentSuccess = "SDKUpiGpayPaymentSuccess"
    const val SDKUpiGpayPaymentFailed = "SDKUpiGpayPaymentFailed"
    const val SDKUpiGpayPaymentCancelled = "SDKUpiGpayPaymentCancelled"
}

/**
 * Only an explicit true gives "NoCVV". Both false and null give the empty string, so the result
 * cannot tell an unset flag from a false one.
 */
fun getNoCvvFlowString(isNoCvvFlow: Boolean?): String {
    return if (isNoCvvFlow == true) {
        "NoCVV"
    } else {
        ""
    }
}

/**
 * `when` on a String compares with equals, so only these exact lower-case words match. For
 * example, "pending" gives PENDING, while "PENDING", " pending" and null all fall to UNSPECIFIED.
 */
fun getPaymentApiStatus(status: String?): PaymentApiStatus {
    return when (status) {
        "success" -> PaymentApiStatus.PAYMENT_API_STATUS_SUCCESS
        "failed" -> PaymentApiStatus.PAYMENT_API_STATUS_FAILED
        "pending" -> PaymentApiStatus.PAYMENT_API_STATUS_PENDING
        else -> PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED
    }
}

/**
 * Uses the same exact, case-sensitive match. Five strings are recognised, and anything else,
 * including null, gives UNSPECIFIED. "bank_transfer" is also a key in getPaymentMethodTypeEnum,
 * where it maps to a different enum type.
 */
fun getPaymentFlowTypeEnum(flowType: String?): PaymentFlowType {
    return when (flowType) {
        "bank_transfer" -> PaymentFlowType.PAYMENT_FLOW_TYPE_BANK_TRANSFER
        "native_otp" -> PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP
        "upi" -> PaymentFlowType.PAYMENT_FLOW_TYPE_UPI
        "direct_polling" -> PaymentFlowType.PAYMENT_FLOW_TYPE_DIRECT_POLLING
        "redirection" -> PaymentFlowType.PAYMENT_FLOW_TYPE_REDIRECTION
        else -> PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED
    }
}

/**
 * Whole strings are compared, so "upi_collect" gives UPI_COLLECT, not UPI. Singular and plural
 * spellings collapse onto one entry: "third_party_wallet" and "third_party_wallets" both give
 * THIRD_PARTY_WALLETS, and the two postpaid spellings both give POSTPAID_WALLETS. Because of this,
 * the enum cannot be turned back into the original string. Every key is distinct, so the order of
 * branches does not change any result.
 */
fun getPaymentMethodTypeEnum(paymentMethodType: String?): PaymentMethodType {
    return when (paymentMethodType) {
        "upi_collect" -> PaymentMethodType.PAYMENT_METHOD_TYPE_UPI_COLLECT
        "zomato_credits" -> PaymentMethodType.PAYMENT_METHOD_TYPE_ZOMATO_CREDITS
        "topup_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_TOPUP_WALLET
        "sodexo_checkout" -> PaymentMethodType.PAYMENT_METHOD_TYPE_SODEXO_CHECKOUT
        "bank_transfer" -> PaymentMethodType.PAYMENT_METHOD_TYPE_BANK_TRANSFER
        "card_on_delivery" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CARD_ON_DELIVERY
        "third_party_wallets" -> PaymentMethodType.PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS
        "wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_WALLET
        "pay_later" -> PaymentMethodType.PAYMENT_METHOD_TYPE_PAY_LATER
        "postpaid_wallets" -> PaymentMethodType.PAYMENT_METHOD_TYPE_POSTPAID_WALLETS
        "upi" -> PaymentMethodType.PAYMENT_METHOD_TYPE_UPI
        "card" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CARD
        "cash" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CASH
        "qpay" -> PaymentMethodType.PAYMENT_METHOD_TYPE_QPAY
        "zapm" -> PaymentMethodType.PAYMENT_METHOD_TYPE_ZAPM
        "mbway" -> PaymentMethodType.PAYMENT_METHOD_TYPE_MBWAY
        "pay_on_delivery" -> PaymentMethodType.PAYMENT_METHOD_TYPE_PAY_ON_DELIVERY
        "third_party_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS
        "postpaid_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_POSTPAID_WALLETS
        "netbanking" -> PaymentMethodType.PAYMENT_METHOD_TYPE_NETBANKING
        else -> PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED
    }
}

/** The same mapping in the extension form some callers use. */
@JvmName("paymentMethodTypeEnumOf")
fun String?.getPaymentMethodTypeEnum(): PaymentMethodType = getPaymentMethodTypeEnum(this)

/** The same mapping in the extension form some callers use. */
@JvmName("paymentFlowTypeEnumOf")
fun String?.getPaymentFlowTypeEnum(): PaymentFlowType = getPaymentFlowTypeEnum(this)

/** The same mapping in the extension form some callers use. */
@JvmName("paymentApiStatusOf")
fun String?.getPaymentApiStatus(): PaymentApiStatus = getPaymentApiStatus(this)

/**
 * The input "retry_payment" is singular while the enum entry is plural, so callers must send the
 * singular form. "retry_payments" falls to UNSPECIFIED.
 */
fun getSuggestedFlowTypeEnum(flowType: String?): SuggestedFlowType {
    return when (flowType) {
        "retry_payment" -> SuggestedFlowType.SUGGESTED_FLOW_TYPE_RETRY_PAYMENTS
        "suggested_payments_options" -> SuggestedFlowType.SUGGESTED_FLOW_TYPE_SUGGESTED_PAYMENTS_OPTIONS
        else -> SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED
    }
}

/**
 * Reads globalTrackingImpl once per call. When it is null, the exception is dropped with no
 * logging or rethrow here. Otherwise both arguments are passed on unchanged, including a null
 * source.
 */
fun trackException(exception: Exception, source: String?) {
    PaymentsGlobalStore.globalTrackingImpl?.let { trackingImpl ->
        trackingImpl.trackException(exception, source)
    }
}

/**
 * Accepts two naming styles for the same slots, then reduces them to the seven positional
 * arguments the communicator's trackNCV takes. A direct parameter wins over its alias only when it
 * is non-null, except displayString, where an empty string also gives way. For example, screenType
 * = "" is kept even if source is set, but displayString = "" lets description through. The third
 * slot takes responseCode, then errorCode, and only then screenVariant.
 */
fun trackNCV(
    screenType: String? = null,
    displayString: String? = "",
    screenVariant: String? = "",
    eventCategory: String? = "",
    caughtException: Exception? = null,
    uncaughtException: Throwable? = null,
    momKey: String? = null,
    // The named forms callers use: source for the screen, description for the display string,
    // ex / exception for the failure, responseCode / errorCode for the HTTP code (which then takes
    // the error-code slot).
    source: String? = null,
    description: String? = null,
    ex: Throwable? = null,
    exception: Throwable? = null,
    responseCode: String? = null,
    errorCode: String? = null
) {
    // When both are given, ex wins and exception is ignored.
    val thrown = ex ?: exception
    // With a safe call, a null communicator means none of these arguments is evaluated and nothing
    // is sent. The failure is split by type. For example, ex = an IOException goes to the caught
    // slot with the uncaught slot null, while ex = an OutOfMemoryError gives a null caught slot
    // and fills the uncaught slot. When caughtException is passed explicitly, it takes the caught
    // slot, and an Exception given as ex then reaches neither slot.
    PaymentsGlobalStore.paymentSdkCommunicator?.trackNCV(
        screenType ?: source.orEmpty(),
        displayString.takeUnless { it.isNullOrEmpty() } ?: description.orEmpty(),
        responseCode ?: errorCode ?: screenVariant.orEmpty(),
        eventCategory.orEmpty(),
        caughtException ?: thrown as? Exception,
        uncaughtException ?: thrown.takeIf { it !is Exception },
        momKey
    )
}

@JvmOverloads
fun track(
    eventName: EventName,
    paymentApiStatus: PaymentApiStatus = PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED,
    flowState: FlowState = FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
    paymentMethodType: PaymentMethodType = PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED,
    paymentMethodId: String? = null,
    paymentsHash: String? = null,
    suggestedFlowType: SuggestedFlowType = SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED,
    paymentFlowType: PaymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED,
    orderId: String? = null,
    amount: String? = null,
    trackId: String? = null,
    endpointUrl: String? = null,
    checkoutUrl: String? = null,
    responseUrl: String? = null,
    apiMessage: String? = null,
    authTypeOtp: Boolean? = null,
    retryCount: Int? = null,
    pollInterval: Int? = null,
    responseCode: Int? = null,
    triggerSource: String? = null,
    failureReason: String? = null,
    failureExceptionStacktrace: String? = null,
    failureExceptionType: String? = null,
    executionFlowInfo: String? = null,
    isNoCvvFlow: Boolean? = null,
    isFallbackPaymentMethod: Boolean? = null
) {
    // All twenty-six values pass through in declaration order with no conversion. Adding, removing
    // or reordering a parameter here must be matched in the trackData overload this resolves to. A
    // null globalTrackingImpl makes the whole call a no-op.
    PaymentsGlobalStore.globalTrackingImpl?.trackData(
        eventName,
        paymentApiStatus,
        flowState,
        paymentMethodType,
        paymentMethodId,
        paymentsHash,
        suggestedFlowType,
        paymentFlowType,
        orderId,
        amount,
        trackId,
        endpointUrl,
        checkoutUrl,
        responseUrl,
        apiMessage,
        authTypeOtp,
        retryCount,
        pollInterval,
        responseCode,
        triggerSource,
        failureReason,
        failureExceptionStacktrace,
        failureExceptionType,
        executionFlowInfo,
        isNoCvvFlow,
        isFallbackPaymentMethod
    )
}

/**
 * Kotlin picks this overload when the first argument's static type is PremiumCheckoutEventName.
 * The separate EventName overload above has a different parameter list and is never reached with
 * this event type.
 */
@JvmOverloads
fun track(
    eventName: PremiumCheckoutEventName,
    animationStateStatus: AnimationStateStatus = AnimationStateStatus.ANIMATION_STATE_UNSPECIFIED,
    orderId: String? = null,
    resId: String? = null,
    amount: String? = null,
    isPremiumCheckout: Boolean? = null,
    billPaymentId: String? = null,
    secondsElapsed: Double? = null,
    failureReason: String? = null,
    failureExceptionStacktrace: String? = null,
    failureExceptionType: String? = null,
    // Premium checkout screens ask for every state change to be sent; nothing is de-duplicated
    // on this path, so the flag changes nothing here.
    disableDeDuplication: Boolean? = null
) {
    // Forwards eleven values in declaration order, with animationStateStatus defaulting to its
    // UNSPECIFIED entry. As with the overload above, nothing happens when globalTrackingImpl is
    // null.
    PaymentsGlobalStore.globalTrackingImpl?.trackData(
        eventName,
        animationStateStatus,
        orderId,
        resId,
        amount,
        isPremiumCheckout,
        billPaymentId,
        secondsElapsed,
        failureReason,
        failureExceptionStacktrace,
        failureExceptionType
    )
}

/**
 * This is the only track overload whose first parameter accepts null, so a call such as
 * track(null) resolves here. The named aliases feed four positional slots, and a later alias
 * counts only when every earlier candidate for that slot is null.
 */
@JvmOverloads
fun track(
    eventName: String?,
    V1: String? = null,
    V2: String? = null,
    V3: String? = null,
    V4: String? = null,
    // Named forms of the four slots, as callers name them: V1 the track id, V2 the payment
    // method type (or reason), V3 the payment method id (or source), V4 the flow type or page.
    trackId: String? = null,
    paymentMethodType: String? = null,
    paymentMethodId: String? = null,
    suggestedFlowType: String? = null,
    pageType: String? = null,
    var4: String? = null,
    reason: String? = null,
    source: String? = null,
    sourceString: String? = null,
    // The wallet-invoke events name their slots: order id (V1), package name (V3), wallet type (V4).
    orderId: String? = null,
    packageName: String? = null,
    walletType: String? = null
) {
    // Each elvis chain takes the first non-null value, so an empty string still wins. For example,
    // V1 = "" beats trackId = "t1". A call with eventName "E", trackId "t1", reason "r" and
    // packageName "p" sends "E", "t1", "r", "p" and null. A null eventName is sent as the empty
    // string rather than as null.
    PaymentsGlobalStore.globalTrackingImpl?.trackData(
        eventName.orEmpty(),
        V1 ?: trackId ?: orderId,
        V2 ?: paymentMethodType ?: reason,
        V3 ?: paymentMethodId ?: source ?: sourceString ?: packageName,
        V4 ?: suggestedFlowType ?: pageType ?: var4 ?: walletType
    )
}
