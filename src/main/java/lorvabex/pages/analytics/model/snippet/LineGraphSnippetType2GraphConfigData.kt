/*
 * Holds the line colour and the fill gradient colours for one line graph, with Gson field names
 * and a hand-written Parcelable form. writeToParcel and createFromParcel must keep the same order:
 * lineColor first, then the gradient list. LineGraphSnippetType2GraphData writes this object
 * inline and reads it through CREATOR.
 */
package lorvabex.pages.analytics.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LineGraphSnippetType2GraphConfigData(
    @Expose @SerializedName("line_color") val lineColor: ColorConfig?,
    @Expose @SerializedName("fill_gradient") val fillGradientConfig: List<ColorConfig?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The gradient list is written as a presence flag (0 for null, 1 otherwise), then its size,
     * then each colour through writeParcelable, which also records null entries. For example, [c1,
     * null] writes 1, 2, c1, then a null marker.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.lineColor, flags)
        if (this.fillGradientConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.fillGradientConfig.size)
            for (pawV2GradientColor in this.fillGradientConfig) {
                out.writeParcelable(pawV2GradientColor, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LineGraphSnippetType2GraphConfigData> {
        override fun createFromParcel(parcel: Parcel): LineGraphSnippetType2GraphConfigData {
            return LineGraphSnippetType2GraphConfigData(
                parcel.readParcelable(
                    LineGraphSnippetType2GraphConfigData::class.java.classLoader
                ),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size comes from the stream, and each colour is read back with
                    // readParcelable using this class's class loader, so a null entry written
                    // earlier reads back as null in the same position.
                    val size = parcel.readInt()
                    val pawV2GradientColorList = ArrayList<ColorConfig?>(size)
                    for (i in 0 until size) {
                        pawV2GradientColorList.add(
                            parcel.readParcelable(
                                LineGraphSnippetType2GraphConfigData::class.java.classLoader
                            )
                        )
                    }
                    pawV2GradientColorList
                }
            )
        }

        override fun newArray(size: Int): Array<LineGraphSnippetType2GraphConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
