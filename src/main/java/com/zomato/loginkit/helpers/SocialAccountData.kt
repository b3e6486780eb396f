package com.zomato.loginkit.helpers

/**
 * The token a social sign-in hands to the login kit.
 */
data class SocialAccountData(val token: String?)
