/*
 * Carries an optional Rule plus a type name and view-type number for the rule-item widget. It also
 * copies itself and round-trips through a Parcel.
 */
package com.elsavo.app.v2.widgets.hpreportissuesruleitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Rule
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPReportIssuesRuleItemWidgetConfig
constructor(
    val rule: Rule?=null,
    val type: String = "hp_report_issues_rule_item_widget",  // Default type
    val typeInt: Int = 89
) : HPWidgetConfig(){

    // Returns typeInt, which defaults to 89 unless the constructor or the parcel gives another
    // value.
    override fun getViewType(): Int = typeInt

    override fun getTypeName(): String = type

    override fun copy(): HPWidgetConfig {
        // Only the rule is passed, as a copy, so type and typeInt start at their defaults before
        // copyFrom runs.
        val s = HPReportIssuesRuleItemWidgetConfig(rule?.copy())
        s.copyFrom(this)
        return s
    }

    override fun describeContents(): Int {
        return 0}

    // The layout is a presence int (0 for null, 1 otherwise), the rule if present, then type, then
    // typeInt. createFromParcel must read the values in this same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rule.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object{
        @JvmField
        val CREATOR = object: Parcelable.Creator<HPReportIssuesRuleItemWidgetConfig>{
            override fun createFromParcel(source: Parcel): HPReportIssuesRuleItemWidgetConfig {
                return HPReportIssuesRuleItemWidgetConfig(
                    if (source.readInt() == 0) null else Rule.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPReportIssuesRuleItemWidgetConfig?> {
              return arrayOfNulls(size)
            }

        }
    }


}
