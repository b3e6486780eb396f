package com.zomato.loginkit.oauth

/**
 * The OAuth call a login request is carried out by (see LoginHelper.getProvider); BaseOauthLoginHandler
 * tracks each call by its ordinal (8, a step no request maps to, is not tracked).
 */
enum class OauthStep {
    GetEmailOtp,
    EmailLoginWithOtp,
    EmailSignup,
    GoogleLogin,
    FacebookLogin,
    GetPhoneOtp,
    VerifyPhoneOtp,
    CreateUser,
    Unspecified,
    GoogleVerifyAccount,
    FacebookVerifyAccount,
    EmailVerifyAccountSendOtp,
    EmailVerifyAccountVerifyOtp,
    TokenMigration,
    Logout,
    RefreshToken
}
