/*
 * Holds the data for the search rail home-page widget and carries it across an Android Parcel.
 * copy makes a deep copy: the suggestion goes through a JSON round trip with the shared Gson
 * instance, and the strings go through JsonUtils.copyString. writeToParcel and the nested Creator
 * must keep the same field order, starting with a 0 or 1 flag for a null or present suggestion.
 */
package com.elsavo.app.v2.widgets.hpsearchrail

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.parcelableCreator

data class HPSearchRailWidgetConfig constructor(
    val suggestion: Suggestions? = null,
    val displayType: String? = null,
    val referenceType: String? = null,
    val type: String = "hp_search_rail_widget",
    val typeInt: Int = 106
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig {
        // Deep-copies the suggestion through a JSON round trip; any failure yields null
        val suggestion = this.suggestion?.let {
            try {
                GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), Suggestions::class.java)
            } catch (e: Exception) {
                null
            }
        }
        val displayType = JsonUtils.copyString(this.displayType)
        val referenceType = JsonUtils.copyString(this.referenceType)
        // Only the three data fields are passed, so type and typeInt take their defaults, and
        // copyFrom runs on the new instance after construction.
        return HPSearchRailWidgetConfig(
            suggestion,
            displayType,
            referenceType
        ).also {
            it.copyFrom(this)
        }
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag lets createFromParcel tell a null suggestion from a present one, since nothing
        // else is written for null.
        if (suggestion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            suggestion.writeToParcel(dest, flags)
        }
        dest.writeString(displayType)
        dest.writeString(referenceType)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object SearchRailConfigCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<HPSearchRailWidgetConfig> = Creator()
    }

    class Creator : Parcelable.Creator<HPSearchRailWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPSearchRailWidgetConfig {
            // Reads in exactly the order writeToParcel wrote; the non-null assertion on type holds
            // because writeToParcel writes the non-null type field.
            return HPSearchRailWidgetConfig(
                if (parcel.readInt() == 0) null else parcelableCreator<Suggestions>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPSearchRailWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
