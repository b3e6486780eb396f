/*
 * Turns a parsed snippet config into a flat list of recycler rows: an optional header row with an
 * optional spacer, then one row per non-null item, with the last item restyled to close a bordered
 * card. Border colour, width and corner radii are computed once at the start of buildSnippetItems
 * and shared by the header and the last item. The outer config's margin and padding take
 * precedence over the per-row values. The class also provides value equality and Parcelable
 * support, where writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.ResourceResolver
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleData
import com.application.services.uikit.snippet.LeftTextTagRvData
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setPrefixTag
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.application.services.uikit.utils.copyWith

/**
 * Gson fills the three nullable fields from the JSON keys shown; borderConfig, margin and padding
 * used below are not declared here.
 */
class ImageTextSnippetType1Config(
    @SerializedName("top_container")
    @Expose
    private val topContainer: TopContainerData? = null,
    @SerializedName("items")
    @Expose
    private val items: List<MultiLineTextItems?>? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ClickActionData? = null,
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {
    /**
     * Rows are added in display order (header, spacer, items), and the result is empty when both
     * topContainer and items are null.
     */
    override suspend fun buildSnippetItems(
        curatorHelper: SnippetCuratorHelper,
        parser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        curator: SnippetCurator
    ): List<ListItem> = buildList {
        val borderWidth = SpacingConfig.getDimenForIndex(borderConfig?.cornerRadius)
        val borderRadius = mContext.resources.getDimension(borderWidth)
        val divider = mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
        // With no border colour configured the colour falls back to 0.
        val borderColor = borderConfig?.borderColor?.resolveColor() ?: 0
        // Kept as a resource id, not pixels, because it is passed on as borderWidth and converted
        // to pixels only for the padding offsets.
        val dashedWidth = SpacingConfig.getDimenForIndex(borderConfig?.borderWidth)
        topContainer?.apply {
            val topTitle = title?.value
            val topTitleData = title?.toTextData(parser)
            val topTagData = rightTag?.getTagData(parser)
            // Qualified so the header row carries the outer config's click action.
            val actionData = this@ImageTextSnippetType1Config.clickAction
            // The radius list puts four borderRadius values before four divider values, and the
            // last item uses the reverse order; the bottom padding is the negative border width in
            // pixels, so a 2px width gives [0, 0, 0, -2].
            val topBgData = buildBgConfig().copyWith(
                borderColor = borderColor,
                borderWidth = dashedWidth,
                borderCircularRadius = listOf(
                    borderRadius,
                    borderRadius,
                    borderRadius,
                    borderRadius,
                    divider,
                    divider,
                    divider,
                    divider
                ),
                showBorder = true,
                padding = listOf(0, 0, 0, -mContext.resources.getDimensionPixelSize(dashedWidth))
            )
            // The outer margin object wins whole; the container's margin is used only when the
            // outer one is null, not side by side.
            val topMargin = this@ImageTextSnippetType1Config.margin ?: margin
            val topPadding = this@ImageTextSnippetType1Config.padding ?: padding
            val layoutData = LayoutConfigData(
                SpacingConfig.getDimenForIndex(topMargin?.top),
                marginStart = SpacingConfig.getDimenForIndex(topMargin?.start),
                marginEnd = SpacingConfig.getDimenForIndex(topMargin?.end),
                paddingTop = SpacingConfig.getDimenForIndex(topPadding?.top),
                paddingBottom = SpacingConfig.getDimenForIndex(this@apply.padding?.bottom),
                paddingStart = SpacingConfig.getDimenForIndex(topPadding?.start),
                paddingEnd = SpacingConfig.getDimenForIndex(topPadding?.end),
            )
            add(
                LeftTextTagRvData(
                    topTitle,
                    topTitleData,
                    topTagData,
                    layoutConfigData = layoutData,
                    bgConfigData = topBgData,
                    clickAction = actionData
                )
            )

            // The spacer keeps the separator's other fields but its height is replaced by the
            // outer margin's start spacing in pixels.
            bottomSeparator?.toSpaceVRModel()?.apply {
                add(
                    copy(
                        height = mContext.resources.getDimensionPixelSize(
                            SpacingConfig.getDimenForIndex(
                                this@ImageTextSnippetType1Config.margin?.start
                            )
                        )
                    )
                )
            }
        }
        // Null entries are dropped; when items is null the sequence is null and the loop below is
        // skipped.
        val nonNullItems = items?.asSequence()?.filterNotNull()
        nonNullItems?.forEach { data ->
            val title = data.title?.toTextData(parser)
            val titleText = data.title?.value
            val imageData = data.leftImage?.toImageData()
            // Icon glyphs are placed as spans inside the title text itself, and a blank icon code
            // adds nothing.
            val titleData = title?.let { textData ->
                l0.spannableOf(textData.text).apply {
                    data.title?.prefixIcon?.iconCode?.let { code ->
                        OrderingStateAndCurlRecorder.iconFontGlyph(code).takeIf { code.isNotBlank() }
                    }?.let { tag ->
                        insert(0, " ")
                        // Icon size falls back to the title font size, and a non-numeric font size
                        // yields null.
                        val iconSize = data.title?.prefixIcon?.size ?: data.title?.font?.size?.toIntOrNull()
                        setPrefixTag(tag, 0, ResourceResolver.getTextSizePx(iconSize).toInt())
                    }
                    // The suffix is handled like the prefix but inserted at the current end, after
                    // the prefix span has already been added.
                    data.title?.suffixIcon?.iconCode?.let { code ->
                        OrderingStateAndCurlRecorder.iconFontGlyph(code).takeIf { code.isNotBlank() }
                    }?.let { tag ->
                        insert(length, " ")
                        val iconSize = data.title?.suffixIcon?.size ?: data.title?.font?.size?.toIntOrNull()
                        setPrefixTag(tag, length, ResourceResolver.getTextSizePx(iconSize).toInt())
                    }
                }.let { textData.copy(text = it, gravity = 0, startIconData = null) }
            }
            val subtitleData = data.subtitle?.toTextData(parser)
            // Item margin and padding are merged first, then start and end are overwritten with
            // the outer margin so every item lines up with the header.
            val margin = ZMInsetConfig.combineLayoutConfigs(data.margin, data.padding)
            margin.marginStart = SpacingConfig.getDimenForIndex(this@ImageTextSnippetType1Config.margin?.start)
            margin.marginEnd = SpacingConfig.getDimenForIndex(this@ImageTextSnippetType1Config.margin?.end)
            val bgData = data.buildBgConfig()
            val singleData = LeftImageWithTitleAndSubtitleData(titleText,
                imageData,
                titleData,
                subtitleData,
                zWidgetLayoutConfig = margin,
                bgConfig = bgData,
                clickAction = clickAction)
            // The last item closes the bordered card with rounded bottom corners.
            if (data == nonNullItems.last()) {
                singleData.apply {
                    // Bottom margin comes from the outer margin, spacing the card from what
                    // follows.
                    zWidgetLayoutConfig = zWidgetLayoutConfig.copy(
                        marginBottom = SpacingConfig.getDimenForIndex(this@ImageTextSnippetType1Config.margin?.bottom)
                    )
                    // Mirrors the header style: radii are reversed and the negative border offset
                    // moves from bottom padding to the second padding slot.
                    bgConfig = bgConfig.copyWith(borderColor = borderColor,
                        borderWidth = dashedWidth,
                        borderCircularRadius = listOf(
                            divider,
                            divider,
                            divider,
                            divider,
                            borderRadius,
                            borderRadius,
                            borderRadius,
                            borderRadius
                        ),
                        showBorder = true,
                        padding = listOf(0,
                            -mContext.resources.getDimensionPixelSize(dashedWidth),
                            0,
                            0))
                }
            }
            add(singleData)
        }
    }

    override fun toString(): String {
        return "ImageTextSnippetType1Config(topContainer=$topContainer, items=$items, clickAction=$clickAction)"
    }

    /**
     * Equality covers only the three constructor fields, not the inherited ones.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetType1Config) return false

        if (topContainer != other.topContainer) return false
        if (items != other.items) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the usual 31 multiplier, counting null as 0, matching the fields
        // compared in equals.
        var result = topContainer?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable value is written as a 0/1 presence int followed by its payload; the list
     * writes presence, size, then a flag and payload per element, keeping null entries.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (topContainer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            topContainer.writeToParcel(out, flags)
        }
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (i in items) {
                if (i == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    i.writeToParcel(
                        out,
                        flags
                    )
                }
            }
        }
        if (clickAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clickAction.writeToParcel(out, flags)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * made on the other.
     */
    class Creator : Parcelable.Creator<ImageTextSnippetType1Config> {
        override fun createFromParcel(parcel: Parcel): ImageTextSnippetType1Config {
            return ImageTextSnippetType1Config(
                topContainer = if (parcel.readInt() == 0) {
                    null
                } else {
                    TopContainerData.CREATOR.createFromParcel(parcel)
                },
                items = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // List(size) reads elements in order, restoring nulls at their original
                    // positions.
                    List(size) {
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            MultiLineTextItems.CREATOR.createFromParcel(
                                parcel
                            )
                        }
                    }
                },
                clickAction = if (parcel.readInt() != 0) {
                    ClickActionData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<ImageTextSnippetType1Config?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImageTextSnippetType1Config> = Creator()
    }

}
