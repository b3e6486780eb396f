/*
 * Holds the top-level orders page payload: a header snippet, the list of tabs and an alert
 * configuration. Gson parses it, and it is parcelled in the order header, tabs, alert config. Tabs
 * and the alert config are written inline after a presence int and read back through the matching
 * CREATOR, while the header goes through writeParcelable and readParcelable.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrdersV2PageDataResponse(
    @Expose
    @SerializedName("header")
    val header: GenericSnippetData? = null,
    @Expose
    @SerializedName("tabs")
    val tabs: List<OrdersTabConfig>? = null,
    @Expose
    @SerializedName("alert_ui_config")
    val alertUIConfig: OrderAlertsServerConfig?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersV2PageDataResponse> = object :
            Parcelable.Creator<OrdersV2PageDataResponse> {
            override fun createFromParcel(source: Parcel): OrdersV2PageDataResponse =
                OrdersV2PageDataResponse(
                    source.readParcelable(OrdersV2PageDataResponse::class.java.classLoader),
                    if (source.readInt() == 0) null else ArrayList<OrdersTabConfig>().apply {
                        repeat(source.readInt()) { add(OrdersTabConfig.CREATOR.createFromParcel(source)) }
                    },
                    if (source.readInt() == 0) null
                    else OrderAlertsServerConfig.CREATOR.createFromParcel(source)
                )

            override fun newArray(size: Int): Array<OrdersV2PageDataResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeParcelable(header, flags)

        writeInt((if (tabs == null) 0 else 1).toInt())
        tabs?.apply {
            writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }

        // Null writes only 0, and the reader then skips the alert config entirely. Otherwise 1 is
        // followed by the config's own fields, so createFromParcel must read it after the whole
        // tab list.
        writeInt((if (alertUIConfig == null) 0 else 1).toInt())
        alertUIConfig?.apply {
            writeToParcel(this@with, flags)
        }
    }
}
