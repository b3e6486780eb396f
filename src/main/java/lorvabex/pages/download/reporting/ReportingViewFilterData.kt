/*
 * Holds a filter title and a list of filter snippets, parsed from JSON and passed as a Parcelable.
 * Writing and reading share one layout: the title, then a null flag, then a count and each
 * snippet.
 */
package lorvabex.pages.download.reporting

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportingViewFilterData(
    @SerializedName("filter_title")
    @Expose
    val filterTitle: ZMTextConfig? = null,
    @SerializedName("filter_data")
    @Expose
    val filterData: List<GenericSnippetData>? = null
) : Parcelable {

    /**
     * createFromParcel reads the title, flag, size and items in this exact order, so both sides
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(filterTitle, flags)
        // Flag 0 stands for a null list, and flag 1 with size 0 stands for an empty one; e.g. two
        // snippets write 1, 2, then both items.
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

    companion object CREATOR : Parcelable.Creator<ReportingViewFilterData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ReportingViewFilterData {
            val filterTitle = parcel.readParcelable<ZMTextConfig>(ReportingViewFilterData::class.java.classLoader)
            // Elements are collected as nullable because readParcelable may return null.
            var genericSnippetDataList: ArrayList<GenericSnippetData?>? = null
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                genericSnippetDataList = ArrayList(size)
                for (index in 0 until size) {
                    // This class's loader resolves the snippet type.
                    genericSnippetDataList.add(parcel.readParcelable(ReportingViewFilterData::class.java.classLoader))
                }
            }
            // The cast is unchecked at runtime, so element types are not verified here.
            return ReportingViewFilterData(filterTitle, genericSnippetDataList as List<GenericSnippetData>?)
        }

        override fun newArray(size: Int): Array<ReportingViewFilterData?> {
            return arrayOfNulls(size)
        }
    }

}
