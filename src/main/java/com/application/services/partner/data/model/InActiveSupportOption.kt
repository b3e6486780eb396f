package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "action_string" fills actionableInfo, not action. All three fields may be null.
 */
data class InActiveSupportOption(
  @Expose @SerializedName("title")
  val title: String?,
  @Expose @SerializedName("action")
  val action: String?,
  @Expose @SerializedName("action_string")
  val actionableInfo: String?
) {
  /** The option kind ("email", "call_helpline") under the name the support screen reads. */
  val type: String? get() = action

  /** The email address or phone number the option acts on. */
  val contact: String? get() = actionableInfo
}
