/*
 * Describes one report tab, parsed from JSON by Gson and passed between components as a
 * Parcelable. Its title, selection flag, identity config and filter snippets are written field by
 * field, and the creator reads them back in the same sequence.
 */
package lorvabex.pages.download.reporting

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DownloadReportingTabData(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean = false,
    @SerializedName("identity")
    @Expose
    val identity: IdentityConfig? = null,
    @SerializedName("filter_title")
    @Expose
    val filterTitle: ZMTextConfig? = null,
    @SerializedName("filter_data")
    @Expose
    val filterData: List<GenericSnippetData>? = null

): Parcelable {

    /**
     * Order is type, title, selection, identity, filter title, then the list flag, count and
     * items; createFromParcel reads in this order, so a new field must go at the same position in
     * both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        // Written as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if(isSelected) 1 else 0)
        parcel.writeParcelable(identity, flags)
        parcel.writeParcelable(filterTitle, flags)
        // Flag 0 restores null, while an empty list is written as flag 1 with size 0, so the two
        // stay distinct.
        if(filterData == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(filterData.size)
            filterData.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadReportingTabData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DownloadReportingTabData {
            val type = parcel.readString()
            val title = parcel.readString()
            val isSelected = parcel.readInt() != 0
            // This class's loader resolves the nested Parcelable types.
            val identity = parcel.readParcelable<IdentityConfig>(DownloadReportingTabData::class.java.classLoader)
            val filterTitle = parcel.readParcelable<ZMTextConfig>(DownloadReportingTabData::class.java.classLoader)
            // Typed as nullable elements to accept readParcelable's result; the later cast is
            // unchecked per element because of type erasure.
            var genericSnippetDataList: ArrayList<GenericSnippetData?>? = null
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Preallocates capacity for the count written before the items.
                genericSnippetDataList = ArrayList(size)
                for (index in 0 until size) {
                    genericSnippetDataList.add(parcel.readParcelable(DownloadReportingTabData::class.java.classLoader))
                }
            }
            return DownloadReportingTabData(
                type,
                title,
                isSelected,
                identity,
                filterTitle,
                genericSnippetDataList as List<GenericSnippetData>?
            )
        }

        override fun newArray(size: Int): Array<DownloadReportingTabData?> {
            return arrayOfNulls(size)
        }
    }
}
