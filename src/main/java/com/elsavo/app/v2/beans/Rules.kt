/*
 * Groups a title with a list of Rule entries under the "Title" and "RuleList" keys, and parcels
 * them by hand. The title string comes first, then a presence int. For a non-null list, its size
 * and each Rule's three strings follow, and createFromParcel reads them back in that sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rules(
    @SerializedName("Title")
    val title:String?,
    @SerializedName(value = "RuleList")
    val ruleList:List<Rule>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Presence flag, then size and items
        if (ruleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ruleList.size)
            for (rule in ruleList) {
                rule.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rules> {
        override fun createFromParcel(parcel: Parcel): Rules {
            val title = parcel.readString()
            val ruleList: ArrayList<Rule>?
            if (parcel.readInt() == 0) {
                ruleList = null
            } else {
                // After a flag of 1 the size is read, so a list of two rules gives 2 here and is
                // followed by six strings.
                val size = parcel.readInt()
                ruleList = ArrayList(size)
                for (i in 0 until size) {
                    ruleList.add(Rule.CREATOR.createFromParcel(parcel))
                }
            }
            return Rules(title, ruleList)
        }

        override fun newArray(size: Int): Array<Rules?> {
            return arrayOfNulls(size)
        }
    }
}
