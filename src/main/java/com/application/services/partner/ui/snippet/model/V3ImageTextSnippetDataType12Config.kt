/*
 * Holds the configuration for an image-and-text snippet with one id, title, subtitle and image.
 * Gson fills it from JSON by the listed names, and every field defaults to null. buildSnippetItems
 * wraps it in a single ImageTextSnippetType12RVData item. Parcelable is written by hand, with the
 * read side mirroring the write order.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.viewrenderers.ImageTextSnippetType12RVData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class V3ImageTextSnippetDataType12Config(
        @SerializedName("id")
        @Expose
        val id: String? = null,
        @SerializedName("title1")
        @Expose
        val title1Data: ZMTextConfig? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: ZMTextConfig? = null,
        @SerializedName("image1")
        @Expose
        val image1Data: ZMImageConfig? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {
    /**
     * Text is converted without the supplied markdown parser, and the helper, layoutConfigData and
     * uiConfig parameters go unused. Margin and padding come from BaseSnippetConfig.
     */
    override suspend fun buildSnippetItems(
            snippetCuratorHelper: SnippetCuratorHelper,
            parser: MarkdownParser,
            layoutConfigData: SnippetLayoutConfigData,
            uiConfig: SnippetCurator
    ): List<ListItem> = buildList {
        add(
                ImageTextSnippetType12RVData(
                        id = id,
                        title1 = title1Data?.toTextData(),
                        subtitle1 = subtitle1Data?.toTextData(),
                        image1Data = image1Data?.toImageData(),
                        layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding)
                )
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The order is id, title, subtitle, image. Each nullable object is preceded by a 0/1 flag, and
     * createFromParcel must read them in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (title1Data == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            title1Data.writeToParcel(parcel, flags)
        }
        if (subtitle1Data == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            subtitle1Data.writeToParcel(parcel, flags)
        }
        if (image1Data == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            image1Data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<V3ImageTextSnippetDataType12Config> {
            override fun createFromParcel(parcel: Parcel): V3ImageTextSnippetDataType12Config {
                // The arguments are positional, so each read binds by constructor parameter order.
                // Both text fields are ZMTextConfig, so swapping their order here would compile
                // yet silently exchange title and subtitle.
                return V3ImageTextSnippetDataType12Config(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel)
                )
            }

            // Supplies a null-filled array for the framework to populate when unparcelling arrays.
            override fun newArray(size: Int): Array<V3ImageTextSnippetDataType12Config?> {
                return arrayOfNulls(size)
            }
        }
    }
}
