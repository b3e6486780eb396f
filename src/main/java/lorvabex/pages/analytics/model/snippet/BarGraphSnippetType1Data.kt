/*
 * Gson-mapped data of the bar graph snippet: a background colour, top and bottom containers and a
 * list of bar items, which can be written to and read back from an Android Parcel. writeToParcel
 * and createFromParcel must keep the same field order: three nullable parcelables, then a presence
 * flag for the item list and, when the list is present, its size followed by each item written
 * inline.
 */
package lorvabex.pages.analytics.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BarGraphSnippetType1Data(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorConfig?,
    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData?,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData?,
    @Expose
    @SerializedName("items")
    val items: List<BarGraphSnippetType1ItemData>?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(bgColor, flags)
        dest.writeParcelable(topContainerData, flags)
        dest.writeParcelable(bottomContainerData, flags)
        // Flag 0 marks a null list and 1 a present one; for example, two items write 1, 2 and then
        // both items' fields, while an empty list writes 1, 0.
        if (items == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            // Items are written without a class name or null marker, which is why the reader calls
            // BarGraphSnippetType1ItemData.createFromParcel directly instead of readParcelable.
            items.forEach(action = { it.writeToParcel(dest, flags) })
        }
    }

    companion object CREATOR : Parcelable.Creator<BarGraphSnippetType1Data> {
        override fun createFromParcel(parcel: Parcel): BarGraphSnippetType1Data {
            val bgColor =
                parcel.readParcelable<ColorConfig>(BarGraphSnippetType1Data::class.java.classLoader)
            val topContainerData =
                parcel.readParcelable<TopContainerData>(BarGraphSnippetType1Data::class.java.classLoader)
            val bottomContainerData =
                parcel.readParcelable<BottomContainerData>(BarGraphSnippetType1Data::class.java.classLoader)
            val items = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<BarGraphSnippetType1ItemData>(count).apply {
                    repeat(count) { add(BarGraphSnippetType1ItemData.createFromParcel(parcel)) }
                }
            }

            return BarGraphSnippetType1Data(bgColor, topContainerData, bottomContainerData, items)
        }

        override fun newArray(size: Int): Array<BarGraphSnippetType1Data?> = arrayOfNulls(size)
    }
}
