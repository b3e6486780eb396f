/*
 * Turns a top-container config and a list of generic snippets into list items: first a header
 * snippet built from the top container, then the curated child snippets. Each child that provides
 * spacing is indented by the combined width of the header's icon, the measured title1 text and the
 * header's start spacing. buildSnippetItems computes that offset in pixels from the icon size, the
 * rendered text bounds and the dimension resources for paddings and margins. writeToParcel and
 * Creator share one layout: the top container first, then an items presence flag, a count and a
 * null flag per entry, so both must keep that order.
 */
package com.application.services.partner.ui.snippet.model

import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ImageTextSnippetType34Data
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.spacing.SpacingProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * topContainer is required and is parcelled without a null flag; items may be null, and null
 * entries keep their positions through parcelling.
 */
class MultiLineTextSnippetType9Config(
    @SerializedName(value = "top_container") @Expose val topContainer: MultiLineTextSnippetType9TopContainerConfig,
    @SerializedName(value = "items") @Expose val items: List<GenericSnippetData?>? = null,
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    override suspend fun buildSnippetItems(
        curatorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {

        // Resolves a dimension resource id to whole pixels through the application context's
        // resources, so the receiver must be a resource id, not a raw dp number.
        fun Int.toPx(): Int {
            return AppContextHolder.requireApplicationContext.resources.getDimensionPixelSize(this)
        }
        // Estimates the horizontal space a text takes. It uses the pixel width of the glyph bounds
        // at the text's size and weight-matched font, adds start and end padding and margin
        // resolved through AppContextHolder.getDimen, and truncates the sum to Int.
        fun getFontWidthValue(text: TextData): Int {
            val mTextFont = text.fontWeight
            var mFontType = R.font.okra_regular

            val mTextContent = text.text.toString()
            val mTextSize = text.textSize

            // Weights map by hundreds to font resources, and 700 and 800 share the bold font. Any
            // other value, such as 900, keeps the regular default.
            when (mTextFont) {

                100 -> {
                    mFontType = R.font.okra_thin
                }

                200 -> {
                    mFontType = R.font.okra_extralight
                }

                300 -> {
                    mFontType = R.font.okra_light
                }

                400 -> {
                    mFontType = R.font.okra_regular
                }

                500 -> {
                    mFontType = R.font.okra_medium
                }

                600 -> {
                    mFontType = R.font.okra_semibold
                }

                700, 800 -> {
                    mFontType = R.font.okra_bold
                }
            }

            val tf = AppContextHolder.getFont(mFontType)
            val mTextPainter = Paint()
            val bounds = Rect()
            mTextPainter.textSize = mTextSize
            mTextPainter.typeface = tf
            // getTextBounds gives the tight ink bounds of the glyphs, so side bearings are not
            // counted and the width can be a little narrower than the advance width.
            mTextPainter.getTextBounds(mTextContent, 0, mTextContent.length, bounds)
            mTextPainter.reset()
            val textWidth = bounds.width()
            return (textWidth+AppContextHolder.getDimen(text.layoutConfigData.paddingStart)+AppContextHolder.getDimen(text.layoutConfigData.marginStart)+AppContextHolder.getDimen(text.layoutConfigData.paddingEnd)+AppContextHolder.getDimen(text.layoutConfigData.marginEnd)).toInt()
        }


        val items = ArrayList<ListItem>()
        val topTitle = topContainer.title?.value
        // The same title config feeds both the raw value above and this markdown-parsed TextData;
        // the cast throws if toTextData returns a non-null value of another type.
        val topTile1 = topContainer.title?.toTextData(markdownParser) as TextData?
        val topLeftIcon = topContainer.leftIcon?.toIconData()
        val topContainerMargin = topContainer.margin
        val topContainerPadding = topContainer.padding
        var snippetData =  ImageTextSnippetType34Data(
            titleData = topTitle,
            startIconData = topLeftIcon,
            headerTitleData = topTile1,
            layoutConfigData = ZMInsetConfig.combineLayoutConfigs(topContainerMargin, topContainerPadding),
            bgColorData = topContainer.buildBgConfigV2(null)
        )

        // The header is added first, so the curated children always follow it in the returned
        // list.
        items.add(snippetData)
        val startIconData =  snippetData.startIconData
        // The icon's width is its size plus padding and margin on both sides; without a left icon
        // it contributes 0.
        val width1 = if (startIconData != null) {
            val margin = startIconData.layoutConfigData
            ((startIconData.iconSize  + margin.paddingStart.toPx() + margin.marginStart.toPx() + margin.paddingEnd.toPx() + margin.marginEnd.toPx()))
        } else {
            0
        }
        // title1 is not placed in the header data; it is only measured so the children are
        // indented past it.
        val topTile2 =  topContainer.title1?.toTextData(markdownParser) as TextData?
        val width2 =  if (topTile2 !=null) {
             getFontWidthValue(topTile2)
        }else{
            0
        }

        // Example: iconSize 40 with only marginEnd resolving to 8 px gives width1 48. A title1
        // measuring 100 px with no spacing gives width2 100. A header paddingStart of 16 px then
        // makes the left offset 164.
        val lastMarginTop =  (width1+width2+snippetData.layoutConfigData.paddingStart.toPx()+snippetData.layoutConfigData.marginStart.toPx())
        // this.items is the config's JSON list, not the local ArrayList; a null list is passed to
        // the curator as it is.
        val bottomData = snippetCurator.curateItems(items = this.items)
        // Only curated items that implement SpacingProvider get the indent; others keep their own
        // spacing. This overwrites any left offset they already had.
        bottomData.forEach {
            if (it is SpacingProvider) {
                it.getSpacingConfig()?.left = lastMarginTop
            }
        }
        items.addAll(bottomData)
        return items
    }


    override fun describeContents() = 0

    /**
     * The top container is non-null, so it is written with no presence flag and Creator reads it
     * back unconditionally first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        topContainer.writeToParcel(dest, flags)
        // Items are written as 1, the count, then for each entry 0 for null or 1 followed by the
        // entry; a null list is a single 0.
        items?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<MultiLineTextSnippetType9Config> {
        override fun createFromParcel(source: Parcel) =
            MultiLineTextSnippetType9Config(
                MultiLineTextSnippetType9TopContainerConfig.CREATOR.createFromParcel(source),
                if (0 != source.readInt()) {
                    // The count read here sizes the list and drives exactly that many flag reads.
                    source.readInt().let {
                        val list = ArrayList<GenericSnippetData?>(it)
                        // Each entry's flag chooses between null and a full GenericSnippetData, so
                        // null slots survive the round trip in place.
                        repeat(it) { run { list.add(if (0 == source.readInt()) null else GenericSnippetData.CREATOR.createFromParcel(source)) } }
                        list
                    }
                } else {
                    null
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<MultiLineTextSnippetType9Config?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiLineTextSnippetType9Config> = Creator()
    }
}
