package com.elsavo.network

/**
 * Where the ordering module's requests go. Endpoints are paths relative to [BASE_URL], which the
 * host's Retrofit client is built on.
 */
object NetworkConstants {

    const val BASE_URL = "https://api.supplier.example/"

    val baseUrl: String
        get() = BASE_URL

    const val CART_LOCATION_URL = "cart-location"

    const val PRODUCT_ISSUE_IMAGE_URL = BASE_URL + "order-issues/images"

    object Endpoints {
        /** The chat payload token of the ordering flows (PLACEHOLDER path). */
        const val chatPayloadTokenUrl = "chat-payload-token"
        const val ACCOUNT = "account"
        const val ACTION_OPEN_TRACKING = "action-open-tracking"
        const val ACTION_TRACKING = "action-tracking"
        const val AUTO_SUGGESTIONS = "auto-suggestions"
        const val CART_DISCOUNT = "cart-discount"
        const val CART_V2 = "cart-v2"
        const val CHANGE_PASSWORD = "change-password"
        const val CLEAR_CART = "clear-cart"
        const val COMMUNICATIONS = "communications"
        const val CREDIT = "credit"
        const val CREDIT_NOTE_DETAIL = "credit-note-detail"
        const val CREDIT_ONBOARD = "credit-onboard"
        const val CREDIT_ONBOARD_OTP = "credit-onboard-otp"
        const val CREDIT_PLANS = "credit-plans"
        const val EMAIL_STATEMENT = "email-statement"
        const val EXOTEL_CALL = "exotel-call"
        const val FAQ = "faq"
        const val FSSAI_DETAILS = "fssai-details"
        const val GET_STATUS = "get-status"
        const val GST_DETAILS = "gst-details"
        const val INIT_CONFIG = "init-config"
        const val ITEM_SCHEDULE_PAGE = "item-schedule-page"
        const val LOGIN = "login"
        const val LOGOUT = "logout"
        const val NOTIFICATIONS = "notifications"
        const val NOTIFICATION_GROUPS_CONFIG = "notification-groups-config"
        const val NOTIFICATION_MARK_AS_READ = "notification-mark-as-read"
        const val ONBOARDING_LOGIN = "onboarding-login"
        const val ONBOARDING_STEPS = "onboarding-steps"
        const val ORDER_PAYMENT_DETAILS = "order-payment-details"
        const val OUTLET_DETAILS_URL = "outlet-details-url"
        const val OUTLET_TYPE = "outlet-type"
        const val PERSONAL_DETAILS = "personal-details"
        const val PAYMENT_STATUS = "payment-status/%s"
        const val POPUP_CONFIG = "popup-config"
        const val PRODUCTS = "products"
        const val REFUND_TO_WALLET = "refund-to-wallet"
        const val SCHEDULED_ITEMS_LISTING = "scheduled-items-listing"
        const val SCHEDULED_ITEM_PAYMENT_LISTING_URL = "scheduled-item-payment-listing-url"
        const val SCHEDULE_SETTINGS = "schedule-settings"
        const val SCHEDULE_SETTINGS_FOR_DATE = "schedule-settings-for-date"
        const val SEMI_SERVICEABLE_SEARCH = "semi-serviceable-search"
        const val SEND_OTP = "send-otp"
        const val SIGN_IN_USER = "sign-in-user"
        const val SMART_LIST_CART = "smart-list-cart"
        const val SUBMIT_DELIVERY_SLOT = "submit-delivery-slot"
        const val SUBMIT_REVIEW = "submit-review"
        const val SUBMIT_TNC = "submit-tnc"
        const val SWITCH_OUTLET = "switch-outlet"
        const val TRACKING = "tracking"
        const val UPDATE_ORDER_PAYMENT_DETAIL = "update-order-payment-detail"
        const val UPDATE_SETTINGS = "update-settings"
        const val USER_CONFIG = "user-config"
        const val VALIDATE_OTP = "validate-otp"
        const val VERIFY_FSSAI = "verify-fssai"
        const val VERIFY_OTP_URL = "verify-otp-url"
        const val WALLET_PAYMENT_OPTIONS = "wallet-payment-options"
        const val WALLET_RECHARGE = "wallet-recharge"
        const val WALLET_TRANSACTIONS = "wallet-transactions"
        val baseUrl: String
            get() = BASE_URL
        const val creditPaymentUrl = "credit-payment"
        const val deleteAccountUrl = "delete-account"
        const val orderDetails = "order-details"
        const val ordersUrl = "orders"
        const val paymentOptions = "payment-options"
        const val paymentOptionsUrl = "payment-options"
        const val paymentTokenUrl = "payment-token"
        const val pincodeEndpoint = "pincode-endpoint"
        const val pincodeUrl = "pincode"
        const val placeOrder = "place-order"
        const val placeOrderUrl = "place-order"
        const val referralDetailsUrl = "referral-details"
        const val repeatOrderUrl = "repeat-order"
        const val statementExcel = "statement-excel"
        const val statementPdf = "statement-pdf"
        const val switchOutletUrl = "switch-outlet"
        const val updatePhoneUrl = "update-phone"
        const val zplOtpVerifyUrl = "zpl-otp-verify"
    }
}
