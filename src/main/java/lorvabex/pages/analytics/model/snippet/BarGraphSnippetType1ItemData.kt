/*
 * Gson-mapped data of one bar in the bar graph snippet: four text configs, a list of graph
 * segments and an aspect ratio, with its Parcel form. The parent BarGraphSnippetType1Data writes
 * and reads each item inline through these methods, so the field order here (four texts, the
 * segment block, then the float) is part of the parent's layout in both directions.
 */
package lorvabex.pages.analytics.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.GraphSegmentData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BarGraphSnippetType1ItemData(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: ZMTextConfig?,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: ZMTextConfig?,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: ZMTextConfig?,
    @Expose
    @SerializedName("segments")
    val segments: List<GraphSegmentData?>?,
    @Expose
    @SerializedName("aspect_ratio")
    val aspectRatio: Float

) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeParcelable(subtitle1, flags)
        dest.writeParcelable(subtitle2, flags)
        dest.writeParcelable(subtitle3, flags)
        // Segments use the same 0/1 presence flag and size prefix as the parent's item list, but
        // each segment goes through writeParcelable, which can record a null entry.
        if (segments == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(segments.size)
            segments.forEach(action = { dest.writeParcelable(it, flags) })
        }
        // The aspect ratio comes after the variable-length segment block; moving it means changing
        // where createFromParcel reads it as well.
        dest.writeFloat(aspectRatio)
    }

    companion object CREATOR : Parcelable.Creator<BarGraphSnippetType1ItemData> {
        override fun createFromParcel(parcel: Parcel): BarGraphSnippetType1ItemData {
            val title =
                parcel.readParcelable<ZMTextConfig>(BarGraphSnippetType1ItemData::class.java.classLoader)
            val subtitle1 =
                parcel.readParcelable<ZMTextConfig>(BarGraphSnippetType1ItemData::class.java.classLoader)
            val subtitle2 =
                parcel.readParcelable<ZMTextConfig>(BarGraphSnippetType1ItemData::class.java.classLoader)
            val subtitle3 =
                parcel.readParcelable<ZMTextConfig>(BarGraphSnippetType1ItemData::class.java.classLoader)
            val segments = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<GraphSegmentData?>(size)
                // Each slot is filled even when readParcelable returns null, so the rebuilt list
                // keeps the written size and positions.
                repeat(size) {
                    val item = parcel.readParcelable<GraphSegmentData>(
                        BarGraphSnippetType1ItemData::class.java.classLoader
                    )
                    list.add(item)
                }
                list
            }

            // Arguments are evaluated left to right, so readFloat runs only after the segment
            // block has been consumed, matching where writeToParcel puts the aspect ratio.
            return BarGraphSnippetType1ItemData(
                title,
                subtitle1,
                subtitle2,
                subtitle3,
                segments,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<BarGraphSnippetType1ItemData?> = arrayOfNulls(size)
    }
}
