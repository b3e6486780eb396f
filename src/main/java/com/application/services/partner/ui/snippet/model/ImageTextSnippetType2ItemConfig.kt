/*
 * Holds one snippet item parsed from JSON by Gson (three texts, a prefix icon, a left image, a
 * right icon, a click action and an item config) and turns it into ImageTextSnippetType34Data for
 * display. Instances also move between Android components as Parcelables. writeToParcel writes
 * each of the eight nullable fields as an int flag followed by that field's own parcel data.
 * CREATOR reads them back in the same order, so the field order in both places must change
 * together. buildSnippetData converts each field with its own converter and assembles the UI
 * model.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ImageTextSnippetType34Data
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and all but snippetItemConfig default to null. Code that builds an
 * instance directly must still pass snippetItemConfig, even if only as null.
 */
data class ImageTextSnippetType2ItemConfig(

    @Expose
    @SerializedName("title")
    private val title: ZMTextConfig? = null,

    @Expose
    @SerializedName("subtitle")
    private val subtitle: ZMTextConfig? = null,

    @Expose
    @SerializedName("subtitle2")
    private val subtitle2: ZMTextConfig? = null,

    @Expose
    @SerializedName("prefix_icon")
    private val prefixIcon: IconConfig? = null,

    @Expose
    @SerializedName("left_image")
    private val leftImage: ZMImageConfig? = null,

    @Expose
    @SerializedName(value = "right_icon", alternate = ["rightIcon"])
    private val rightIcon: IconConfig? = null,

    @Expose
    @SerializedName("click_action")
    private val clickAction: ClickActionData? = null,

    @Expose
    @SerializedName("config")
    internal val snippetItemConfig: SnippetItemConfig?,

    ) : BaseSnippetConfig() {

    /**
     * Public accessor for snippetItemConfig, whose property is only internal.
     */
    fun getSnippetItemConfig() = snippetItemConfig
    /**
     * Fields are written in constructor order. For example, with only title and clickAction set,
     * the parcel holds 1, the title data, five 0 flags, 1, the clickAction data, then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each field is written as a presence flag followed by its contents.
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (subtitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtitle.writeToParcel(out, flags)
        }
        if (subtitle2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtitle2.writeToParcel(out, flags)
        }
        if (prefixIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            prefixIcon.writeToParcel(out, flags)
        }
        if (leftImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            leftImage.writeToParcel(out, flags)
        }
        if (rightIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rightIcon.writeToParcel(out, flags)
        }
        if (clickAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clickAction.writeToParcel(out, flags)
        }
        if (snippetItemConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            snippetItemConfig.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageTextSnippetType2ItemConfig> = object : Parcelable.Creator<ImageTextSnippetType2ItemConfig> {
            // Arguments are evaluated left to right, so each readInt consumes the flag for the
            // next field in writeToParcel order. A 0 flag yields null and reads nothing more for
            // that field. The last check is written as != 0, which selects the same branches as
            // the others.
            override fun createFromParcel(parcel: Parcel): ImageTextSnippetType2ItemConfig {
                return ImageTextSnippetType2ItemConfig(
                    if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) SnippetItemConfig.CREATOR.createFromParcel(parcel) else null,
                )
            }

            // Required by Parcelable.Creator; it returns an array of the requested length in which
            // every slot is null.
            override fun newArray(size: Int): Array<ImageTextSnippetType2ItemConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Suspends only as far as its callees do. markdownParser is passed to each text conversion,
     * and containerBgData supplies the background.
     */
    suspend fun buildSnippetData(
        markdownParser: MarkdownParser?, containerBgData: BgConfigData?
    ): ImageTextSnippetType34Data {

        // The id is the title's raw value, so an item without a title gets a null id, and two
        // items with equal titles share an id.
        val id = this.title?.value
        val startIcon = this.prefixIcon?.toIconData()
        val startImage = this.leftImage?.toImageData()
        // The result of toTextData is cast to TextData?. A non-null result of any other type
        // throws ClassCastException here.
        val title = this.title?.toTextData(markdownParser) as TextData?
        val subtitle = this.subtitle?.toTextData(markdownParser) as TextData?
        val subtitle2 = this.subtitle2?.toTextData(markdownParser) as TextData?
        val endIcon = this.rightIcon?.toIconData()
        // Margin and padding come from getMargin and getPadding, not from this class's own fields.
        val layoutData = ZMInsetConfig.combineLayoutConfigs(margin = getMargin(), padding = getPadding())

        // A null containerBgData falls back to a freshly built BgConfigData(). clickAction is
        // passed through without conversion.
        return ImageTextSnippetType34Data(
            id = id,
            startImageData = startImage,
            startIconData = startIcon,
            titleData = title,
            subtitle1Data = subtitle,
            subtitle2Data = subtitle2,
            endIconData = endIcon,
            bgConfigData = containerBgData ?: BgConfigData(),
            layoutConfigData = layoutData,
            clickAction = this.clickAction,
            trackingData = toTrackingData()
        )

    }
}
