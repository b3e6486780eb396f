package com.zomato.loginkit

/**
 * The login kit's login steps. The order matters: BaseOauthLoginHandler picks the tracked handler
 * and label by ordinal (0-2 email, 3 Google, 4 Facebook, 5-12 phone, 13 migration, 14 sign-out,
 * 15 token refresh).
 */
enum class LoginType : LoginMethod {
    EMAIL_LOGIN,
    EMAIL_VERIFY,
    EMAIL_SIGN_UP,
    GOOGLE,
    FACEBOOK,
    OTP,
    VERIFY_OTP,
    CREATE_USER,
    UNSPECIFIED,
    LINK_ACCOUNT,
    LINK_ACCOUNT_VERIFY,
    SEND_LOGIN_LINK,
    VERIFY_OTP_LINK,
    MIGRATION,
    SIGN_OUT,
    REFRESH_TOKEN
}
