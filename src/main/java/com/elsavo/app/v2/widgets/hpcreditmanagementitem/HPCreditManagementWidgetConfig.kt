/*
 * Holds the optional Credit for the credit-management widget, plus its type name and view-type
 * number, and moves them into and out of a Parcel. writeToParcel and createFromParcel must keep
 * the same order: a presence int, then the Credit when present, then type, then typeInt.
 */
package com.elsavo.app.v2.widgets.hpcreditmanagementitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Credit
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCreditManagementWidgetConfig(
    val credit: Credit? = null,
    val type: String = "hp_credit_management_widget",
    val typeInt: Int = 38
) : HPWidgetConfig() {
    override fun copy(): HPWidgetConfig {
        // Only credit is passed to the constructor, so type and typeInt take their defaults;
        // copyFrom then runs on the new object with this one as its source.
        return HPCreditManagementWidgetConfig(credit = this.credit?.copy())
            .apply { this.copyFrom(this@HPCreditManagementWidgetConfig) }
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // 0 marks a null credit and 1 means Credit's own fields follow; createFromParcel reads the
        // marker the same way.
        if (credit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            credit.writeToParcel(out, flags)
        }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPCreditManagementWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCreditManagementWidgetConfig {
            // type is never null when it is written, so readString()!! holds for parcels produced
            // by writeToParcel.
            return HPCreditManagementWidgetConfig(
                if (parcel.readInt() == 0) null else Credit.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCreditManagementWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
