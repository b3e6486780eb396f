/*
 * Holds the data for one report-issues item widget: an optional order product, plus three optional
 * flags named isChecked, isCbVisible and isBlur. Only isChecked can be changed after construction.
 * The config can be duplicated with copy and sent through a Parcel. CREATOR rebuilds it by reading
 * exactly the sequence writeToParcel produces, with each nullable field written as a 0/1 presence
 * flag followed by its value when present. equals and hashCode cover all six fields, so changing
 * isChecked changes both the equality result and the hash. For that reason, an instance held in a
 * hash-based collection should not have isChecked changed.
 */
package com.elsavo.app.v2.widgets.hpreportissuesitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPReportIssuesItemWidgetConfig(
    val product : ProductDetailsForOrder? = null,
    var isChecked : Boolean? = null,
    val isCbVisible : Boolean? = null,
    val isBlur : Boolean? = null,
    val type : String = "hp_report_issues_item_widget",
    val typeInt : Int = 86,
) : HPWidgetConfig(), Parcelable {

    /**
     * The product is duplicated through its own copy, while type and typeInt fall back to their
     * defaults. Base-class state is then copied by copyFrom.
     */
    override fun copy(): HPWidgetConfig {
        return HPReportIssuesItemWidgetConfig(
            product?.let { it.copy() },
            isChecked,
            isCbVisible,
            isBlur,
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
     * The write order is: product presence and product data, then isChecked, isCbVisible and
     * isBlur, each as a flag plus an optional 0/1 value, then type and typeInt.
     */
    override fun writeToParcel(out : Parcel, flags : Int) {
        if (product == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            // The product's fields are written inline in this parcel, so reading must call
            // ProductDetailsForOrder.CREATOR at the same position.
            product.writeToParcel(out, flags)
        }
        if (isChecked == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            // isChecked is a var, so Kotlin cannot smart-cast it to non-null here, and the
            // comparison with true is used instead.
            out.writeInt(if (isChecked == true) 1 else 0)
        }
        if (isCbVisible == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(if (isCbVisible) 1 else 0)
        }
        if (isBlur == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(if (isBlur) 1 else 0)
        }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    override fun describeContents() : Int {
        return 0
    }

    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other !is HPReportIssuesItemWidgetConfig) return false

        if (product != other.product) return false
        if (isChecked != other.isChecked) return false
        if (isCbVisible != other.isCbVisible) return false
        if (isBlur != other.isBlur) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * The hash is built from each field in turn, using a multiplier of 31 and 0 for a null field,
     * matching the fields compared in equals.
     */
    override fun hashCode() : Int {
        var result = product?.hashCode() ?: 0
        result = 31 * result + (isChecked?.hashCode() ?: 0)
        result = 31 * result + (isCbVisible?.hashCode() ?: 0)
        result = 31 * result + (isBlur?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString() : String {
        return "HPReportIssuesItemWidgetConfig(" +
                "product=$product, isChecked=$isChecked, isCbVisible=$isCbVisible, isBlur=$isBlur," + 
                " type=$type, typeInt=$typeInt)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HPReportIssuesItemWidgetConfig> {
            override fun createFromParcel(parcel : Parcel) : HPReportIssuesItemWidgetConfig {
                // The arguments are read in write order. For example, isBlur true is read as 1,1
                // and becomes true. A null isBlur is read as a single 0, and the value read is
                // skipped so the next field stays aligned.
                return HPReportIssuesItemWidgetConfig(
                    if (parcel.readInt() == 0) null else ProductDetailsForOrder.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size : Int) : Array<HPReportIssuesItemWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
