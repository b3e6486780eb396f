/*
 * Maps a restaurant summary from JSON with Gson, one JSON key per property via `@SerializedName`.
 * It covers delivery status and toggle lock, identity, name, subzone, thumbnail, off reason and on
 * time, active orders, onboarding flag, click action, deeplink and offline flag.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so an absent key leaves null. These defaults
 * also give Kotlin on the JVM a no-argument constructor that Gson can call.
 */
data class RestaurantMinimal(
    @SerializedName("delivery_status")
    @Expose
    val deliveryStatus: Int? = null,
    @SerializedName("disable_delivery_toggle")
    @Expose
    val disableDeliveryToggle: Boolean? = null,
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("res_off_reason")
    @Expose
    val resOffReason: String? = null,
    @SerializedName("res_on_time")
    @Expose
    val resOnTime: String? = null,
    @SerializedName("show_onboarding_screens")
    @Expose
    val showOnboardingScreens: Boolean? = null,
    @SerializedName("subzone")
    @Expose
    val subzone: String? = null,
    @SerializedName("thumbnail")
    @Expose
    val thumbnail: String? = null,
    @SerializedName("active_orders")
    @Expose
    val activeOrderString: String? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ClickActionData? = null,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,
    @SerializedName("is_offline")
    @Expose
    val isOffline: Boolean? = null
)
