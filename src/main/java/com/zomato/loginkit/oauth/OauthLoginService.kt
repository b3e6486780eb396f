package com.zomato.loginkit.oauth

/**
 * The Retrofit service of the OAuth login calls.
 */
interface OauthLoginService
