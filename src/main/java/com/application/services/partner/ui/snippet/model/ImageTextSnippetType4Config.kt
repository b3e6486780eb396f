/*
 * Describes a list-row snippet parsed from JSON: a left image, title, subtitle, right subtitle and
 * right tag, an optional rating and a click action. buildSnippetItems turns it into a single UI
 * list item, rendering the text fields through the supplied MarkdownParser and mapping the image
 * and tag to their display forms. writeToParcel and CREATOR.createFromParcel form a matched pair
 * that must keep the same field order. Six fields travel behind an int presence flag, and the
 * rating travels through Java serialization.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.LeftImageTitleSubtitleTagData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * Every field is private, so outside code reaches this data only through the built list item or
 * the parcel.
 */
class ImageTextSnippetType4Config(
    @SerializedName("title")
    @Expose
    private val title: ZMTextConfig? = null,

    @SerializedName("subtitle")
    @Expose
    private val subtitle: ZMTextConfig? = null,

    @SerializedName("right_subtitle")
    @Expose
    private val rightSubtitle: ZMTextConfig? = null,

    @SerializedName("right_tag")
    @Expose
    private val rightTag: ZMTagConfig? = null,

    @SerializedName("left_image")
    @Expose
    private val leftImage: ZMImageConfig? = null,

    @SerializedName("rating_snippet")
    @Expose
    private val ratingSnippet: RatingSnippetItemData? = null,

    @SerializedName("click_action")
    @Expose
    private val clickAction: ClickActionData? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    /**
     * Always returns a list holding exactly one LeftImageTitleSubtitleTagData. A null config field
     * becomes a null property on that item rather than dropping the row. The margin and padding in
     * scope are merged by ZMInsetConfig.combineLayoutConfigs into one layout config, and the
     * background comes from buildBgConfigV2 called with null. The rating data is passed through
     * unchanged.
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        snippetConfigLayoutData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        return buildList {
            add(
                LeftImageTitleSubtitleTagData(
                    title = title?.toTextData(markdownParser),
                    leftImage = leftImage?.toImageData(),
                    subtitle = subtitle?.toTextData(markdownParser),
                    rightSubtitle = rightSubtitle?.toTextData(markdownParser),
                    rightTag = rightTag?.getTagData(markdownParser),
                    ratingData = ratingSnippet,
                    bgConfigData = buildBgConfigV2(null),
                    layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding),
                    clickAction = clickAction
                )
            )
        }
    }

    override fun describeContents() = 0

    /**
     * Wire order: title, subtitle, rightSubtitle, rightTag, leftImage, ratingSnippet, clickAction.
     * createFromParcel reads in exactly this order, so any change here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        title.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        subtitle.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        rightSubtitle.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        rightTag.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        leftImage.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        // The rating has no presence flag of its own, because writeSerializable records a null
        // itself and the paired readSerializable returns it. This slot therefore stays aligned
        // whether or not a rating is set. It also means RatingSnippetItemData has to be
        // Serializable for this call to compile.
        writeSerializable(ratingSnippet)
        clickAction.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageTextSnippetType4Config> {
        /**
         * For example, a parcel holding 1, <title>, 0, 0, 1, <rightTag>, 0, <serialized null>, 0
         * yields title and rightTag set and every other field null. rightTag and clickAction are
         * read through their classes' CREATOR objects, the other parcelable fields through the
         * parcelize lookup. Either way, each must read back exactly what its own writeToParcel
         * wrote.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ImageTextSnippetType4Config(
                title = if (readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(this),
                subtitle = if (readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(this),
                rightSubtitle = if (readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(this),
                rightTag = if (readInt() == 0) null else ZMTagConfig.CREATOR.createFromParcel(this),
                leftImage = if (readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(this),
                ratingSnippet = readSerializable() as RatingSnippetItemData?,
                clickAction = if (readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(this)
            )
        }

        /**
         * Returns an array of the given size filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<ImageTextSnippetType4Config>(size)
    }
}
