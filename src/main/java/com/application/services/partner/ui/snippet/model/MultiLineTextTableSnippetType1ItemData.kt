/*
 * Holds one row of the table snippet: a title, two subtitles and an item config, each optional and
 * filled by Gson from JSON. writeToParcel writes the four fields in declaration order as a
 * presence flag plus nested data. createFromParcel reads them back in that same order, so both
 * methods must change together.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MultiLineTextTableSnippetType1ItemData(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: ZMTextConfig?,
    @SerializedName("config")
    @Expose
    val config: SnippetItemConfig?
) : BaseSnippetConfig(), Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A row with only a title is written as 1, the title's data, 0, 0, 0.
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        if (subtitle2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle2.writeToParcel(parcel, flags)
        }
        if (config == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            config.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiLineTextTableSnippetType1ItemData> {
        override fun createFromParcel(parcel: Parcel): MultiLineTextTableSnippetType1ItemData {
            // Arguments follow the write order: title, subtitle, subtitle2, config. The three
            // texts are read through parcelableCreator and config through its CREATOR. The last
            // flag test is inverted, but any non-zero flag still means present.
            return MultiLineTextTableSnippetType1ItemData(
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() != 0) SnippetItemConfig.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<MultiLineTextTableSnippetType1ItemData?> {
            return arrayOfNulls(size)
        }
    }
}
