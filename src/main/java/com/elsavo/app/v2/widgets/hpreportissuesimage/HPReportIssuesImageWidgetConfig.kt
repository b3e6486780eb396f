/*
 * Holds the data for the report-issues image widget: an optional image URL, an optional close-icon
 * flag, and the type name and view-type number the widget framework reads. Instances can be
 * duplicated with copy, and they travel through a Parcel field by field. CREATOR reads the fields
 * back in the same order writeToParcel writes them. equals and hashCode both compare all four
 * fields.
 */
package com.elsavo.app.v2.widgets.hpreportissuesimage

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPReportIssuesImageWidgetConfig(
    val url : String? = null,
    val showCloseIcon : Boolean? = null,
    val type : String = "hp_report_issues_image_widget",
    val typeInt : Int = 87,
) : HPWidgetConfig(), Parcelable {

    /**
     * Only url and showCloseIcon are passed on, so the copy gets the default type and typeInt, and
     * copyFrom then copies the base-class state.
     */
    override fun copy(): HPWidgetConfig {
        return HPReportIssuesImageWidgetConfig(
            JsonUtils.copyString(
                url
            ), showCloseIcon
        ).also {
            it.copyFrom(this)
        }
    }

    override fun getTypeName() : String {
        return type
    }

    override fun getViewType() : Int {
        return typeInt
    }

    /**
     * The parcel layout is url, then showCloseIcon as a presence flag with an optional value, then
     * type, then typeInt, and createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(out : Parcel, flags : Int) {
        out.writeString(url)
        // A null flag is written as a single 0, while false is written as 1,0 and true as 1,1.
        if (showCloseIcon == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(if (showCloseIcon) 1 else 0)
        }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    override fun describeContents() : Int {
        return 0
    }

    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other !is HPReportIssuesImageWidgetConfig) return false

        if (url != other.url) return false
        if (showCloseIcon != other.showCloseIcon) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal configs always have equal hash codes.
     */
    override fun hashCode() : Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (showCloseIcon?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString() : String {
        return "HPReportIssuesImageWidgetConfig(" +
                "url=$url, showCloseIcon=$showCloseIcon, type=$type, typeInt=$typeInt)"
    }


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HPReportIssuesImageWidgetConfig> {
            // Kotlin evaluates the arguments left to right, so each read lines up with the write
            // order. The second readInt runs only when the presence flag is nonzero.
            override fun createFromParcel(parcel : Parcel) : HPReportIssuesImageWidgetConfig {
                return HPReportIssuesImageWidgetConfig(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size : Int) : Array<HPReportIssuesImageWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
