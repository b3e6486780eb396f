package payments.zomato.paymentkit.tracking

/**
 * Holds the tracking event names, endpoint paths and message strings shared across the payments
 * kit. Every member is a compile-time constant, so a renamed value changes what callers record or
 * request without any compile error.
 */
object TrackingHelper {

    /**
     * This prefix is shared by the endpoint paths below and ends in a slash, so each suffix is
     * joined with no separator of its own. Changing it moves every derived path at once.
     */
    private const val BASE_PAYMENTS_ENDPOINT_PATH = "v2/sdk/"
    /**
     * The template is resolved at compile time because both parts are constants. It yields
     * "v2/sdk/get_retry_payment_methods".
     */
    const val RETRY_PAYMENT_METHODS_ENDPOINT_PATH =
        "${BASE_PAYMENTS_ENDPOINT_PATH}get_retry_payment_methods"
    /**
     * Resolves to "v2/sdk/get_retry_payment_methods_v2". It is kept as a separate path alongside
     * the unversioned one above.
     */
    const val RETRY_PAYMENT_METHODS_V2_ENDPOINT_PATH = "${BASE_PAYMENTS_ENDPOINT_PATH}get_retry_payment_methods_v2"
    /**
     * Resolves to "v2/sdk/complete_payment".
     */
    const val COMPLETE_PAYMENT_ENDPOINT_PATH = "${BASE_PAYMENTS_ENDPOINT_PATH}complete_payment"
    /**
     * Resolves to "v2/sdk/make_payment".
     */
    const val MAKE_PAYMENT_ENDPOINT_PATH = "${BASE_PAYMENTS_ENDPOINT_PATH}make_payment"
    /**
     * Resolves to "v2/sdk/verify_payment_status".
     */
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
     * Unlike the endpoint paths above, this value carries no "v2/sdk/" prefix. Callers get exactly
     * "get_payment_methods_v5".
     */
    const val PAYMENT_OPTIONS_V5_ENDPOINT = "get_payment_methods_v5"
    /**
     * This holds a screen name rather than an SDK-prefixed event. Its value matches the identifier
     * spelling "PaymentOptionsFragment".
     */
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
     * "NoCVV" has no "SDK" prefix, while the next constant uses the mixed-case "Sdk" prefix.
     * Anything grouping events by prefix sees these two differently.
     */
    const val NO_CVV = "NoCVV"
    const val SDK_NO_CVV_ANIMATION = "SdkNoCVVAnimation"

    /* Payment cancel */
    const val PAYMENT_CANCEL_PAYMENT_INITIATED = "SDKCancelPaymentInitiated"
    const val PAYMENT_CANCEL_PAYMENT_FAILED = "SDKCancelPaymentFailed"
    const val PAYMENT_CANCEL_PAYMENT_SUCCEEDED = "SDKCancelPaymentSucceeded"
    /**
     * This is a lowercase free-text message, not an event name, so it should not be matched
     * against the "SDK..." event values.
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
     * The generic constant name hides a value specific to the polling page. Reusing it for another
     * screen's back press would still record "SDKPollingPageBackPressed".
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
     * These three lowercase values sit apart from the "SDK..." event names, so case-sensitive
     * comparisons must use them exactly as written.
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
     * This and the following strings up to the region end are human-readable messages, not event
     * names. Their spaces and casing are part of the value.
     */
    const val RESPONSE_IS_NULL = "Response is null"
    /**
     * The text names a 200-300 range as written. It is a message only and applies no check of its
     * own.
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
     * These use the "Sdk" spelling, so a case-sensitive lookup for "SDK" will not match them.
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
    /**
     * This is a screen name, like the other "Fragment" constants, rather than an event.
     */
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
