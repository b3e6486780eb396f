package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginType

/**
 * The login type an OAuth step is tracked as; each step's API action matches the type's label in
 * BaseOauthLoginHandler (initiate, verify, signup, create_user, link, send_login_link, ...).
 */
val OauthStep.loginType: LoginType
    get() = when (this) {
        OauthStep.GetEmailOtp -> LoginType.EMAIL_LOGIN
        OauthStep.EmailLoginWithOtp -> LoginType.EMAIL_VERIFY
        OauthStep.EmailSignup -> LoginType.EMAIL_SIGN_UP
        OauthStep.GoogleLogin -> LoginType.GOOGLE
        OauthStep.FacebookLogin -> LoginType.FACEBOOK
        OauthStep.GetPhoneOtp -> LoginType.OTP
        OauthStep.VerifyPhoneOtp -> LoginType.VERIFY_OTP
        OauthStep.CreateUser -> LoginType.CREATE_USER
        OauthStep.GoogleVerifyAccount -> LoginType.LINK_ACCOUNT
        OauthStep.FacebookVerifyAccount -> LoginType.LINK_ACCOUNT
        OauthStep.EmailVerifyAccountSendOtp -> LoginType.SEND_LOGIN_LINK
        OauthStep.EmailVerifyAccountVerifyOtp -> LoginType.VERIFY_OTP_LINK
        OauthStep.TokenMigration -> LoginType.MIGRATION
        OauthStep.Logout -> LoginType.SIGN_OUT
        OauthStep.RefreshToken -> LoginType.REFRESH_TOKEN
    }
