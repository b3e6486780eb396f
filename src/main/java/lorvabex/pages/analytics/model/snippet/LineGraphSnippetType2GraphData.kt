/*
 * Pairs a graph config with the list of ZBarEntry points to plot; it is read from JSON using the
 * Gson names and passed around as a Parcelable. items is a var, so the point list can be replaced
 * after construction, while config is fixed. LineGraphSnippetType2ItemData writes this object
 * inline by calling writeToParcel and reads it through CREATOR, so the layout here is part of that
 * parent's Parcel layout.
 */
package lorvabex.pages.analytics.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.ZBarEntry
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LineGraphSnippetType2GraphData(
    @Expose @SerializedName("config") val config: LineGraphSnippetType2GraphConfigData?,
    @Expose @SerializedName("items") var items: List<ZBarEntry?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * config is written inline after a 0/1 flag rather than through writeParcelable, so the reader
     * must call LineGraphSnippetType2GraphConfigData.CREATOR directly. items follows as a flag, a
     * size, and each entry written by writeParcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.config == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.config.writeToParcel(out, flags)
        }
        // Copied to a local because items is a var; Kotlin only smart-casts a stable local to
        // non-null, not a mutable property.
        val items = this.items
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (entry in items) {
                out.writeParcelable(entry, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LineGraphSnippetType2GraphData> {
        override fun createFromParcel(parcel: Parcel): LineGraphSnippetType2GraphData {
            return LineGraphSnippetType2GraphData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    LineGraphSnippetType2GraphConfigData.CREATOR.createFromParcel(
                        parcel
                    )
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val entries = ArrayList<ZBarEntry?>(size)
                    for (i in 0 until size) {
                        entries.add(
                            parcel.readParcelable(
                                LineGraphSnippetType2GraphData::class.java.classLoader
                            )
                        )
                    }
                    entries
                }
            )
        }

        override fun newArray(size: Int): Array<LineGraphSnippetType2GraphData?> {
            return arrayOfNulls(size)
        }
    }
}
