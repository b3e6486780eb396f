/*
 * Bundles phone verification request inputs; all fields but otpMessageUuid default to empty
 * strings.
 */
package com.library.zomato.commonskit.phoneverification.model

data class VerifyPhoneRequest(
  val verificationType: String = "",
  val phone: String = "",
  val countryId: String = "",
  val resId: String = "",
  val packageName: String = "",
  val otpMessageUuid: String? = null
)
