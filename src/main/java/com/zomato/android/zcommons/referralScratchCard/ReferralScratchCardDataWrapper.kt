/*
 * Wraps the referral scratch card response: a status string, a message, a has_total integer and
 * the page data itself, all nullable and defaulting to null.
 */
package com.zomato.android.zcommons.referralScratchCard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The page data sits under the JSON key "response", not "data". Changing that annotation would
 * leave data null on every parse.
 */
@Keep
data class ReferralScratchCardDataWrapper(@SerializedName("status")
                                           @Expose
                                           val status: String? = null,
                                          @SerializedName("message")
                                           @Expose
                                           val message: String? = null,
                                          @SerializedName("has_total")
                                           @Expose
                                           val hasTotal: Int? = null,
                                          @SerializedName("response")
                                           @Expose
                                           val data: ReferralScratchCardData? = null): Serializable
