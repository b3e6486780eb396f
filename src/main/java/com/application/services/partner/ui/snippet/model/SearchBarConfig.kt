/*
 * Holds the settings for a search bar: a plain and a styled placeholder, text, leading and
 * trailing icons, a background and a search id. All of them are optional and default to null, so
 * Gson or callers may leave any of them out. The parcel layout is fixed: the placeholder string,
 * then five flagged nested values, then the searchId string. writeToParcel and createFromParcel
 * must keep that exact sequence, because nothing in the parcel names the fields.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchBarConfig(
    @Expose
    @SerializedName("placeholder")
    val placeholder: String? = null,
    @Expose
    @SerializedName("placeholder_v2")
    val placeholderV2: ZMTextConfig? = null,
    @Expose
    @SerializedName("text")
    val text: ZMTextConfig? = null,
    @Expose
    @SerializedName("trailing_icon")
    val trailingIcon: IconConfig? = null,
    @Expose
    @SerializedName("leading_icon")
    val leadingIcon: IconConfig? = null,
    @Expose
    @SerializedName("search_bg_config")
    val searchBgConfig: ZMBgConfig? = null,

    @Expose
    @SerializedName("search_id")
    val searchId: String? = null,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings are written without a flag because Parcel.writeString records null itself and
        // readString gives it back.
        out.writeString(placeholder)
        // Each nested value is preceded by 0 for null or 1 for present. A bar with only a leading
        // icon writes placeholder, 0, 0, 0, 1, the icon's data, 0, then searchId.
        if (placeholderV2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            placeholderV2.writeToParcel(out, flags)
        }
        if (text == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            text.writeToParcel(out, flags)
        }
        if (trailingIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            trailingIcon.writeToParcel(out, flags)
        }
        if (leadingIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            leadingIcon.writeToParcel(out, flags)
        }
        if (searchBgConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            searchBgConfig.writeToParcel(out, flags)
        }
        // searchId is written last, after all the flags, so it must also be read last.
        out.writeString(searchId)
    }

    companion object CREATOR : Parcelable.Creator<SearchBarConfig> {
        override fun createFromParcel(parcel: Parcel): SearchBarConfig {
            return SearchBarConfig(
                placeholder = parcel.readString(),
                placeholderV2 = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
                },
                text = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
                },
                trailingIcon = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<IconConfig>().createFromParcel(parcel)
                },
                leadingIcon = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<IconConfig>().createFromParcel(parcel)
                },
                searchBgConfig = if (parcel.readInt() != 0) {
                    parcelableCreator<ZMBgConfig>().createFromParcel(parcel)
                } else {
                    null
                },
                searchId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SearchBarConfig?> {
            return arrayOfNulls(size)
        }
    }
}
