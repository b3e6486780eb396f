/*
 * Process-wide slot; token renewal runs only while helper is non-null.
 */
package com.application.services.partner.network.oauth

object OAuthLoginHelperHolder {
    @JvmField
    var helper: MerchantOAuthLoginHelperImpl? =null
}
