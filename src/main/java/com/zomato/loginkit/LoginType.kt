package com.zomato.loginkit

/**
 * The login kit's login types. The order matters: PhoneLoginActivity's login success picks its
 * branch by ordinal (0 Google, 2 email login, 3 email sign-up, 4 OTP; 1 and the rest only hide the
 * loader). BaseOauthLoginHandler tracks by OauthStep instead.
 */
enum class LoginType : LoginMethod {
    GOOGLE,
    FACEBOOK,
    EMAIL_LOGIN,
    EMAIL_SIGN_UP,
    OTP,
    CREATE_USER,
    LINK_ACCOUNT,
    VERIFY_OTP_LINK,
    MIGRATION
}
