/*
 * Models one reporting tab as received from JSON: selection state, title, an API parameter string,
 * nested tab content and a page type. As a Parcelable, it writes and reads its fields in one fixed
 * order: selection, title, API params, tab data and page type.
 */
package lorvabex.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportingTabs(
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("api_params")
    @Expose
    val apiParams: String?,
    @SerializedName("tab_data")
    @Expose
    val tabData: ReportingTabData?,
    @SerializedName("page_type")
    @Expose
    val pageType: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
            if (parcel.readInt() != 0) ReportingTabData.createFromParcel(parcel) else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(apiParams)
        if (tabData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This nests the whole snippet list and metadata encoding inside this tab's parcel.
            tabData.writeToParcel(parcel, flags)
        }
        parcel.writeString(pageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportingTabs> {
        override fun createFromParcel(parcel: Parcel): ReportingTabs {
            return ReportingTabs(parcel)
        }

        override fun newArray(size: Int): Array<ReportingTabs?> {
            return arrayOfNulls(size)
        }
    }

}
