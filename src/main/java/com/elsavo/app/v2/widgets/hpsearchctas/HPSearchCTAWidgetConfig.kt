/*
 * Holds the data for the search CTA home-page widget and carries it through an Android Parcel.
 * copy builds a new instance with copied fields. writeToParcel and the nested Creator must write
 * and read the same fields in the same order: a presence flag and the suggestion, then
 * displayType, referenceType, type and typeInt.
 */
package com.elsavo.app.v2.widgets.hpsearchctas

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.parcelableCreator

data class HPSearchCTAWidgetConfig constructor(
    val suggestion: Suggestions? = null,
    val displayType: String? = null,
    val referenceType: String? = null,
    val type: String = "hp_search_ctas",
    val typeInt: Int = 58
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig {
        // The strings are copied into new instances
        return HPSearchCTAWidgetConfig(
            suggestion?.copy(),
            displayType?.let { String() + it },
            referenceType?.let { String() + it }
        ).also {
            // Runs after construction, so copyFrom applies to the new instance on top of the
            // copied fields; type and typeInt take their defaults here because they are not
            // passed.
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
        // A leading 0 or 1 flag tells createFromParcel whether a suggestion follows, since nothing
        // else is written for a null one.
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

    companion object SearchCTAConfigCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<HPSearchCTAWidgetConfig> = Creator()
    }

    class Creator : Parcelable.Creator<HPSearchCTAWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPSearchCTAWidgetConfig {
            // The non-null assertion on type holds because writeToParcel always writes the
            // non-null type field at this position.
            return HPSearchCTAWidgetConfig(
                if (parcel.readInt() == 0) null else parcelableCreator<Suggestions>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPSearchCTAWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
