/*
 * Describes one entry of the line graph snippet: a title, two subtitles, optional graph data, an
 * item config and an aspect ratio, parsed using the Gson names and moved through a Parcel.
 * LineGraphSnippetType2Data writes each entry inline behind its own flag, so this class's
 * writeToParcel and createFromParcel define part of the parent's stream. lineGraphData defaults to
 * null when the constructor is called without it.
 */
package lorvabex.pages.analytics.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.SnippetItemConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LineGraphSnippetType2ItemData(
    @Expose @SerializedName("title") val title: ZMTextConfig?,
    @Expose @SerializedName("subtitle1") val subtitle1: ZMTextConfig?,
    @Expose @SerializedName("subtitle2") val subtitle2: ZMTextConfig?,
    @Expose @SerializedName("line_graph_data") val lineGraphData: LineGraphSnippetType2GraphData? = null,
    @Expose @SerializedName("config") val snippetItemConfig: SnippetItemConfig?,
    @Expose @SerializedName("aspect_ratio") val aspectRatio: Float,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in this order: title, subtitle1, subtitle2, lineGraphData,
     * snippetItemConfig, aspectRatio. Only lineGraphData is framed by a 0/1 flag and written
     * inline; the text and config fields handle null themselves through writeParcelable.
     * aspectRatio is non-null, so it is always written last as a plain float.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.title, flags)
        out.writeParcelable(this.subtitle1, flags)
        out.writeParcelable(this.subtitle2, flags)
        if (this.lineGraphData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.lineGraphData.writeToParcel(out, flags)
        }
        out.writeParcelable(this.snippetItemConfig, flags)
        out.writeFloat(this.aspectRatio)
    }

    companion object CREATOR : Parcelable.Creator<LineGraphSnippetType2ItemData> {
        override fun createFromParcel(parcel: Parcel): LineGraphSnippetType2ItemData {
            return LineGraphSnippetType2ItemData(
                parcel.readParcelable(LineGraphSnippetType2ItemData::class.java.classLoader),
                parcel.readParcelable(LineGraphSnippetType2ItemData::class.java.classLoader),
                parcel.readParcelable(LineGraphSnippetType2ItemData::class.java.classLoader),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    LineGraphSnippetType2GraphData.CREATOR.createFromParcel(
                        parcel
                    )
                },
                parcel.readParcelable(LineGraphSnippetType2ItemData::class.java.classLoader),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<LineGraphSnippetType2ItemData?> {
            return arrayOfNulls(size)
        }
    }
}
