/*
 * Config for the print-invoice status widget: it carries an optional SettingsConfig plus the type
 * name and view type it reports. copy makes a deep copy of the settings through Gson. Parcelling
 * writes a presence flag, then the settings, type and typeInt, and CREATOR reads them back in that
 * order.
 */
package com.elsavo.app.v2.widgets.hpprinthardinvoicestatus

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.SettingsConfig
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPPrintHardInvoiceStatusWidgetConfig(
    val settingsConfig: SettingsConfig? = null,
    val type: String = "HP_PRINT_HARD_INVOICE_STATUS_WIDGET",
    val typeInt: Int = 115,
) : HPWidgetConfig(), Parcelable {
    override fun copy(): HPWidgetConfig {
        // Deep-copies the settings through a JSON round trip; a failed copy leaves them null
        var copiedSettings: Any? = null
        if (settingsConfig != null) {
            try {
                val gson = com.elsavo.network.GsonHolder.gson
                // Serialising and parsing back produces a new SettingsConfig graph, so changes to
                // the copy do not reach this instance.
                copiedSettings = gson.fromJson(gson.toJson(settingsConfig), SettingsConfig::class.java)
            } catch (e: Exception) {
            }
        }
        // The new instance takes the default type and typeInt rather than this one's, and
        // copyFrom(this) is then applied to it.
        return HPPrintHardInvoiceStatusWidgetConfig(settingsConfig = copiedSettings as SettingsConfig?).also { it.copyFrom(this) }
    }

    /** The settings the toggles show ([settingsConfig]), under the name the print invoice popups' answers use. */
    val settings: SettingsConfig?
        get() = settingsConfig

    /**
     * Reports the stored type string, which by default is the widget's fixed type name.
     */
    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (settingsConfig == null) {
            // A 0 flag stands for null settings, and createFromParcel checks for exactly this
            // value before reading any settings.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settingsConfig.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPPrintHardInvoiceStatusWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPPrintHardInvoiceStatusWidgetConfig {
            return HPPrintHardInvoiceStatusWidgetConfig(
                settingsConfig = if (parcel.readInt() == 0) null else SettingsConfig.CREATOR.createFromParcel(parcel),
                type = parcel.readString()!!,
                typeInt = parcel.readInt(),
            )
        }

        /**
         * Returns a nulls-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<HPPrintHardInvoiceStatusWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
