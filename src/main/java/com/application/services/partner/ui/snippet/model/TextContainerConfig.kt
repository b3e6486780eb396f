/*
 * Holds an optional title and subtitle that Gson fills from the "title" and "subtitle" fields, and
 * carries them across an Android Parcel. writeToParcel writes each field in turn as 0 for null, or
 * as 1 followed by that field's own parcel data. The Parcel constructor reads the same flags in
 * the same order, so the two must change together. getTextContainerData turns the config into
 * display data and combines margin and padding from the base config.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextContainerConfig(
    @SerializedName("title")
    @Expose
    private val title: ZMTextConfig? = null,

    @SerializedName("subtitle")
    @Expose
    private val subtitle: ZMTextConfig? = null,

) : BaseSnippetConfig(), Parcelable {
    /**
     * Each readInt flag decides whether a ZMTextConfig follows. Title is read before subtitle to
     * match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
    ) {
    }

    /**
     * Suspends because it calls toTextData with the markdown parser. A null title or subtitle
     * stays null in the result, and buildBgConfig is given null.
     */
    suspend fun getTextContainerData(
        markdownParser: MarkdownParser
    ) = TextContainerData2(
        title = title?.toTextData(markdownParser),
        subtitle = subtitle?.toTextData(markdownParser),
        layoutConfigData = ZMInsetConfig.combineLayoutConfigs(getMargin(), getPadding()),
        bgConfigData = buildBgConfig(null)
    )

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
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. newArray returns an array of nulls
     * for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<TextContainerConfig> {
        override fun createFromParcel(parcel: Parcel): TextContainerConfig {
            return TextContainerConfig(parcel)
        }

        override fun newArray(size: Int): Array<TextContainerConfig?> {
            return arrayOfNulls(size)
        }
    }


}
