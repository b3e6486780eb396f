/*
 * Holds the server's alert styles for each type plus fallback styling, makes them Parcelable, and
 * converts them into OrderAlertsUIConfig for the UI layer. The list is parcelled as a presence
 * flag, a size and each element inline, followed by the flagged fallback title and the two
 * colours; the parcel constructor reads them back in the same order. toUiConfig turns the list
 * into a lookup map and keeps the list order separately as alertPriority, while the fallback
 * fields become the config's defaults.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderAlertsUIConfig
import com.application.services.partner.order.ui.fragments.ordersv2.state.QuantityTextData
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderAlertsServerConfig(
    @SerializedName("alert_type_config")
    @Expose
    val alertTypeConfig: List<OrderAlertTypeConfig>?,
    @SerializedName("fallback_alert_title")
    @Expose
    val fallbackAlertTitle: QuantityTextConfig?,
    @SerializedName("fallback_alert_title_color")
    @Expose
    val fallbackAlertTitleColor: ColorConfig?,
    @SerializedName("fallback_alert_bg_color")
    @Expose
    val fallbackAlertBgColor: ColorConfig?
) : Parcelable {
    /**
     * The first int is the list's presence flag, and the second int, its element count, is read
     * only when that flag is non-zero, so a null list never has a count read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { OrderAlertTypeConfig.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else QuantityTextConfig.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(OrderAlertsServerConfig::class.java.classLoader),
        parcel.readParcelable(OrderAlertsServerConfig::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (alertTypeConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(alertTypeConfig.size)
            for (config in alertTypeConfig) {
                config.writeToParcel(parcel, flags)
            }
        }
        if (fallbackAlertTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fallbackAlertTitle.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(fallbackAlertTitleColor, flags)
        parcel.writeParcelable(fallbackAlertBgColor, flags)
    }

    override fun describeContents(): Int = 0

    fun toUiConfig(): OrderAlertsUIConfig {
        // A null alert type becomes the empty-string key. associateBy keeps the last entry for a
        // repeated key, so types A, B, A give two keys, with A taken from the third entry.
        val alertConfigByAlertType = alertTypeConfig?.associateBy { it.alertType ?: "" }
            ?.mapValues { (_, config) ->
                OrderAlertsUIConfig.AlertConfig(
                    alertTitle = config.alertTitle?.toQuantityTextData() ?: QuantityTextData(),
                    alertTitleColor = config.alertTitleColor?.resolveColor() ?: 0,
                    alertColor = config.alertBgColor?.resolveColor() ?: 0,
                    shouldRing = config.shouldRing
                )
            } ?: emptyMap()

        return OrderAlertsUIConfig(
            alertConfigMap = alertConfigByAlertType,
            alertTitle = fallbackAlertTitle?.toQuantityTextData() ?: QuantityTextData(),
            alertTitleColor = fallbackAlertTitleColor?.resolveColor() ?: 0,
            alertColor = fallbackAlertBgColor?.resolveColor() ?: 0,
            alertPriority = alertTypeConfig?.map { it.alertType ?: "" } ?: emptyList(),
        )
    }

    companion object CREATOR : Parcelable.Creator<OrderAlertsServerConfig> {
        override fun createFromParcel(parcel: Parcel): OrderAlertsServerConfig {
            return OrderAlertsServerConfig(parcel)
        }

        override fun newArray(size: Int): Array<OrderAlertsServerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
