/*
 * Immutable record of a login attempt: a status string, login type, failure data and details, each
 * nullable and defaulting to null.
 */
package com.application.services.partner.network.oauth

import com.zomato.loginkit.LoginType
import com.zomato.loginkit.model.FailureData
import com.zomato.loginkit.model.LoginDetails

data class LoginStatus (val loginStatus: String? = null,
                        val loginSource: LoginType? = null,
                        val failureData: FailureData? = null,
                        val loginDetails: LoginDetails? = null)
