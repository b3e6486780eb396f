/*
 * Describes one reporting tab's content: a list of generic snippets, a sticky header,
 * floating-button config and selection metadata, mapped by Gson and made Parcelable. writeToParcel
 * and the Parcel constructor mirror each other field by field. The list and the metadata get an
 * explicit presence int, while the header and button config rely on writeParcelable's own null
 * handling.
 */
package lorvabex.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.StickyHeader
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.ZMFabConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportingTabData(
    @SerializedName("results")
    @Expose
    val results: List<GenericSnippetData?>?,
    @SerializedName("sticky_header")
    @Expose
    val stickyHeader: StickyHeader?,
    @SerializedName("fab_data")
    @Expose
    val fabData: ZMFabConfig?,
    @SerializedName("meta")
    @Expose
    val metaData: ReportingMetaData?
): Parcelable {
    constructor(parcel: Parcel) : this(
            // presence flag, then size, then each item
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // For example, a two-item list is stored as 1, 2, then two parcelables; an empty
                // list is stored as 1, 0 and reads back as an empty list, not null.
                val list = ArrayList<GenericSnippetData?>(size)
                repeat(size) {
                    // A null list element was written as a null parcelable, so it is read back as
                    // null in its slot.
                    list.add(parcel.readParcelable(ReportingTabData::class.java.classLoader))
                }
                list
            } else null,
            parcel.readParcelable(ReportingTabData::class.java.classLoader),
            parcel.readParcelable(ReportingTabData::class.java.classLoader),
            if (parcel.readInt() != 0) {
                // Metadata is stored inline without a class name, so it is rebuilt directly
                // through its creator rather than readParcelable.
                ReportingMetaData.createFromParcel(parcel)
            } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(results.size)
            results.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeParcelable(stickyHeader, flags)
        parcel.writeParcelable(fabData, flags)
        if (metaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing fields inline keeps this in step with the direct createFromParcel call in
            // the constructor.
            metaData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportingTabData> {
        override fun createFromParcel(parcel: Parcel): ReportingTabData {
            return ReportingTabData(parcel)
        }

        override fun newArray(size: Int): Array<ReportingTabData?> {
            return arrayOfNulls(size)
        }
    }
}
