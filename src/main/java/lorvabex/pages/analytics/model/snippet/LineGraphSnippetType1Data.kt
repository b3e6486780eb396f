/*
 * Gson-mapped data of the first line graph snippet type: border and background colours, top and
 * bottom containers and a list of line items, plus its Parcel form. Unlike the bar graph list,
 * this item list may hold nulls, so each entry carries its own presence flag before its inline
 * fields. writeToParcel and createFromParcel walk the same order, four nullable parcelables and
 * then the item block, so they must change together.
 */
package lorvabex.pages.analytics.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LineGraphSnippetType1Data(
    @Expose
    @SerializedName("border_color")
    val borderColor: com.application.services.partner.ui.snippet.model.ColorConfig?,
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
    val items: List<LineGraphSnippetType1ItemData?>?,

    ) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(borderColor, flags)
        dest.writeParcelable(bgColor, flags)
        dest.writeParcelable(topContainerData, flags)
        dest.writeParcelable(bottomContainerData, flags)
        // Layout of the item block: 0 for a null list, otherwise 1, the size, and for each entry 0
        // for null or 1 followed by that entry's fields; for example, [a, null] writes 1, 2, 1,
        // a's fields, 0.
        if (items == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(items.size)

            items.forEach(action = { itemData->
                if(itemData == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    itemData.writeToParcel(dest,flags)
                }

            })
        }
    }

    companion object CREATOR : Parcelable.Creator<LineGraphSnippetType1Data> {
        override fun createFromParcel(parcel: Parcel): LineGraphSnippetType1Data {
            // The reads follow the write order, and each readParcelable uses this class's loader
            // to resolve the nested parcelable types.
            val borderColor =
                parcel.readParcelable<ColorConfig>(LineGraphSnippetType1Data::class.java.classLoader)
            val bgColor =
                parcel.readParcelable<ColorConfig>(LineGraphSnippetType1Data::class.java.classLoader)
            val topContainerData =
                parcel.readParcelable<TopContainerData>(LineGraphSnippetType1Data::class.java.classLoader)

            val bottomContainerData =
                parcel.readParcelable<BottomContainerData>(LineGraphSnippetType1Data::class.java.classLoader)

            val items = if (parcel.readInt() == 0) null
            else {
                val count = parcel.readInt()
                // An entry read as 0 becomes null in place, so every item keeps the index it was
                // written at.
                ArrayList<LineGraphSnippetType1ItemData?>(count).apply {
                    repeat(count) {
                        add(
                            if (parcel.readInt() == 0) null
                            else {
                                LineGraphSnippetType1ItemData.createFromParcel(parcel)
                            }
                        )
                    }
                }
            }

            return LineGraphSnippetType1Data(
                borderColor,
                bgColor,
                topContainerData,
                bottomContainerData,
                items
            )
        }

        override fun newArray(size: Int): Array<LineGraphSnippetType1Data?> = arrayOfNulls(size)
    }
}
