/*
 * Supplies LoginKit's user agent by returning the OAuth service RetrofitHelper creates for the
 * fixed merchant name.
 */
package com.application.services.partner.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.LoginKitManager

object MerchantUserAgentProvider : LoginKitManager.UserAgentProvider {
  override fun getUserAgent(): Any {
    return RetrofitHelper.createOauthService("Zomato-Android-Merchant")
  }
}
