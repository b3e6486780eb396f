/*
 * Holds eleven on/off flags that Gson reads from a JSON object, each field taking the value of the
 * snake_case key named in its @SerializedName annotation.
 */
package com.application.services.partner.data.model.firebaseentrypoints

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter defaults to true, Kotlin generates a no-argument constructor that Gson
 * can use, so any key missing from the JSON keeps its flag true.
 */
data class TabEntryPointsFlags(
    @SerializedName("should_show_offers_home") val shouldShowOffersHome: Boolean = true,
    @SerializedName("should_show_menu") val shouldShowMenu: Boolean = true,
    @SerializedName("should_show_inventory") val shouldShowInventory: Boolean = true,
    @SerializedName("should_show_elsavo") val shouldShowElsaVo: Boolean = true,
    @SerializedName("should_show_orders_tab") val shouldShowOrdersTab: Boolean = true,
    @SerializedName("should_show_order_history_tab") val shouldShowOrderHistoryTab: Boolean = true,
    @SerializedName("should_show_customer_issues_tab") val shouldShowCustomerIssuesTab: Boolean = true,
    @SerializedName("should_show_support_tab") val shouldShowSupportTab: Boolean = true,
    @SerializedName("should_show_feedback_tab") val shouldShowFeedbackTab: Boolean = true,
    @SerializedName("should_show_growth_centre_tab") val shouldShowGrowthCentreTab: Boolean = true,
    @SerializedName("should_show_kam_leadlist_tab") val shouldShowKAMLeadListTab: Boolean = true
)
