/*
 * Carries one credit plan plus selection flags for the credit-plan list widget, and can copy
 * itself and pass through a Parcel. writeToParcel and createFromParcel must keep the same field
 * order: plan, isSelected, isSinglePlanList, type, typeInt. isSameItem compares plan ids only, so
 * a change to isSelected alone still counts as the same item.
 */
package com.elsavo.app.v2.widgets.hpselectcreditplans

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ParcelAndStringHelpers
import com.elsavo.app.v2.beans.CreditPlan
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSelectCreditPlanItemWidgetConfig(val creditPlan: CreditPlan? = null,
                                              var isSelected: Boolean? = null,
                                              val isSinglePlanList: Boolean? = false,
                                              val type: String = "hp_select_credit_plan_widget",
                                              val typeInt: Int = 28) : HPWidgetConfig() {
    override fun copy(): HPWidgetConfig {
        // creditPlan is copied through its own copy method. type and typeInt are not passed, so
        // the new object takes their defaults, and copyFrom is then called with this object.
        return HPSelectCreditPlanItemWidgetConfig(creditPlan = creditPlan?.copy(), isSelected = isSelected, isSinglePlanList = isSinglePlanList).also { it.copyFrom(this) }
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return creditPlan?.planId == (newItem as? HPSelectCreditPlanItemWidgetConfig)?.creditPlan?.planId

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is written as a 0 marker for null, or as a 1 marker followed by its
        // value. The reader checks the marker before reading on.
        if (creditPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creditPlan.writeToParcel(parcel, flags)
        }
        // For each boolean, the reader expects one more int after a nonzero marker, and reads a
        // nonzero value as true.
        isSelected?.let { ParcelAndStringHelpers.writeFlaggedBoolean(parcel, 1, it) } ?: parcel.writeInt(0)
        isSinglePlanList?.let { ParcelAndStringHelpers.writeFlaggedBoolean(parcel, 1, it) } ?: parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPSelectCreditPlanItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPSelectCreditPlanItemWidgetConfig {
            val creditPlan = if (parcel.readInt() == 0) null else CreditPlan.CREATOR.createFromParcel(parcel)
            val isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isSinglePlanList = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val type = parcel.readString()!!
            val typeInt = parcel.readInt()

            return HPSelectCreditPlanItemWidgetConfig(creditPlan, isSelected, isSinglePlanList,type, typeInt)
        }

        override fun newArray(size: Int): Array<HPSelectCreditPlanItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
