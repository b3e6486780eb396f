/*
 * Holds the optional left icon and two title configs for the top container of the type-9
 * multi-line text snippet, and parcels them by hand. writeToParcel emits leftIcon, title and
 * title1 in that order, each as 0 for null or 1 followed by the value. Creator reads the flags
 * back in the same order, so adding or reordering a field must change both sides.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MultiLineTextSnippetType9TopContainerConfig(
    @SerializedName(value = "left_icon") @Expose val leftIcon: IconConfig? = null,
    @SerializedName(value = "title") @Expose val title: ZMTextConfig? = null,
    @SerializedName(value = "title1") @Expose val title1: ZMTextConfig? = null,
) : BaseSnippetConfig(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every field is optional, so each gets its own presence flag; if all three are null, the
        // parcel holds three zeros.
        leftIcon?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        title?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        title1?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<MultiLineTextSnippetType9TopContainerConfig> {
        override fun createFromParcel(source: Parcel) =
            MultiLineTextSnippetType9TopContainerConfig(
                if (0 == source.readInt()) null else parcelableCreator<IconConfig>().createFromParcel(source),
                if (0 == source.readInt()) null else parcelableCreator<ZMTextConfig>().createFromParcel(source),
                if (0 == source.readInt()) null else parcelableCreator<ZMTextConfig>().createFromParcel(source),
            )

        override fun newArray(size: Int) = arrayOfNulls<MultiLineTextSnippetType9TopContainerConfig?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiLineTextSnippetType9TopContainerConfig> = Creator()
    }
}
