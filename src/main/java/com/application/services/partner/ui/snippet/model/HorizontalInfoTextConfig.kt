/*
 * Describes a block of info text with a title, subtitle, action text, deeplink and a list of child
 * blocks of the same type, loaded by Gson and parcelled by hand. The nullable text configs and the
 * list each carry a 0/1 presence flag, while the deeplink is a plain string at the end. Children
 * are written and read with this same class's methods, so the parcel holds the whole tree
 * depth-first.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class HorizontalInfoTextConfig(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig? = null,

    @SerializedName("action_text")
    @Expose
    val actionText: ZMTextConfig? = null,

    @SerializedName("info_list")
    @Expose
    val infoList: List<HorizontalInfoTextConfig>? = null,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,

    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The size precedes the children so the reader knows how many to rebuild. Each child
            // is read recursively and consumes its own full layout, including its deeplink, before
            // the next one starts.
            val size = parcel.readInt()
            ArrayList<HorizontalInfoTextConfig>(size).apply {
                repeat(size) { add(HorizontalInfoTextConfig.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        if (actionText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionText.writeToParcel(parcel, flags)
        }
        if (infoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(infoList.size)
            for (info in infoList) {
                info.writeToParcel(parcel, flags)
            }
        }
        // Written last and without a flag, because the reader takes it after the list with
        // readString. A parent whose only content is one child, where that child has only a
        // deeplink, writes 0, 0, 0, 1, 1, then the child's 0, 0, 0, 0 and its string, then its own
        // deeplink.
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HorizontalInfoTextConfig> {
        override fun createFromParcel(parcel: Parcel): HorizontalInfoTextConfig {
            return HorizontalInfoTextConfig(parcel)
        }

        override fun newArray(size: Int): Array<HorizontalInfoTextConfig?> {
            return arrayOfNulls(size)
        }
    }
}
