/*
 * Gson-mapped support configuration: chat parameters, an activity flag and a set of option
 * identifiers. It has no behaviour of its own, and every property is nullable, so each reader must
 * handle a missing value.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * is_active arrives as an Int rather than a Boolean, so callers compare its number themselves.
 */
data class SupportData(
    @SerializedName("chat_params") @Expose val chatParams: SupportChatParams?,
    @SerializedName("is_active") @Expose val isSupportV1Active: Int?,
    @SerializedName("root_option_id") @Expose val rootOptionId: String?,
    @SerializedName("order_support_option_id") @Expose val supportOrderOptionId: String?,
    @SerializedName("ratings_support_option_id") @Expose val supportRatingOptionId: String?,
    @SerializedName("customer_complaints_option_id") @Expose val customerComplaintsOptionId: String?,
    @SerializedName("fssai_option_id") @Expose val fssaiOptionId: String?,
    @SerializedName("onboarding_category_id") @Expose val onboardingCategoryId: String?,
    @SerializedName("support_options") @Expose val inActiveSupportOptions: List<InActiveSupportOption>?
)
