/*
 * Carries two nullable lists of selected IDs, filled by Gson from JSON and passed between Android
 * components as a Parcelable.
 */
package lorvabex.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportingMetaData(
        @SerializedName("selected_res_ids")
        @Expose
        val selectedResIds: List<String>?,
        @SerializedName("selected_tab_ids")
        @Expose
        val selectedTabIds: List<String>?
    ) :Parcelable {
    /**
     * A Parcel is read back by position, so this must read resource IDs then tab IDs, the order
     * writeToParcel writes them; a null list comes back as null because writeStringList records a
     * null marker.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(selectedResIds)
        parcel.writeStringList(selectedTabIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportingMetaData> {
        override fun createFromParcel(parcel: Parcel): ReportingMetaData {
            return ReportingMetaData(parcel)
        }

        override fun newArray(size: Int): Array<ReportingMetaData?> {
            return arrayOfNulls(size)
        }
    }

    }
