/*
 * Gson-mapped data of one line in the first line graph snippet: a title, a subtitle, bar entries
 * and an item config, with its Parcel form. The parent LineGraphSnippetType1Data writes each
 * non-null item inline after a presence flag and reads it back through createFromParcel, so the
 * field order here is part of the parent's layout too.
 */
package lorvabex.pages.analytics.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.ZBarEntry
import com.application.services.partner.ui.snippet.model.SnippetItemConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LineGraphSnippetType1ItemData(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: ZMTextConfig?,
    @Expose
    @SerializedName("bar_data")
    var barData: List<ZBarEntry?>?,
    @Expose
    @SerializedName("config")
    val snippetItemConfig: SnippetItemConfig?,

    ) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeParcelable(subtitle, flags)
        // barData is a var, so it is read through safe calls; the block follows the same 0, or 1
        // plus size, pattern, and each entry goes through writeParcelable so null entries survive
        // the round trip.
        if (barData == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(barData?.size ?: 0)
            barData?.forEach(action = { dest.writeParcelable(it, flags) })
        }
        dest.writeParcelable(snippetItemConfig, flags)
    }

    companion object CREATOR : Parcelable.Creator<LineGraphSnippetType1ItemData> {
        override fun createFromParcel(parcel: Parcel): LineGraphSnippetType1ItemData {
            val title =
                parcel.readParcelable<ZMTextConfig>(LineGraphSnippetType1ItemData::class.java.classLoader)
            val subtitle =
                parcel.readParcelable<ZMTextConfig>(LineGraphSnippetType1ItemData::class.java.classLoader)
            val barData = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val list = ArrayList<ZBarEntry?>(size)
                repeat(size) {
                    list.add(parcel.readParcelable<ZBarEntry>(LineGraphSnippetType1ItemData::class.java.classLoader))
                }
                list
            }
            // The item config is read after the bar block because writeToParcel writes it last.
            val snippetItemConfig =
                parcel.readParcelable<SnippetItemConfig>(LineGraphSnippetType1ItemData::class.java.classLoader)
            return LineGraphSnippetType1ItemData(title, subtitle, barData, snippetItemConfig)
        }

        override fun newArray(size: Int): Array<LineGraphSnippetType1ItemData?> = arrayOfNulls(size)
    }
}
