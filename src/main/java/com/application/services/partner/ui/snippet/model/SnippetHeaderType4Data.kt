/*
 * Describes a header snippet built from JSON with an optional title, subtitle and side-line color,
 * and turns it into a single list item in which text sits beside separator lines.
 * buildSnippetItems converts the texts through the markdown parser, resolves a line color with a
 * theme fallback, and picks spacing from the snippet's own margin and padding or a default. The
 * Parcelable methods write a presence flag before each nullable field, and createFromParcel must
 * read them back in the same order.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TextSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SnippetHeaderType4Data(
    @Expose
    @SerializedName("title")
    private val title: ZMTextConfig? = null,
    @Expose
    @SerializedName("subtitle")
    private val subtitle: ZMTextConfig? = null,
    @Expose
    @SerializedName("side_lines")
    private val sideLine: SnippetHeaderType4LineData? = null,
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    /**
     * Always returns a list of exactly one TextSeparatorData, even when title and subtitle are
     * both null, in which case the item carries null texts.
     */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        data: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = buildList {
        val textData = title?.toTextData(markdownParser)?.apply {
            // Default spacing when the title defines no insets of its own
            if (title?.padding == null && title?.margin == null) {
                layoutConfigData = getLayoutConfigData { setPaddings(R.dimen.sushi_spacing_base) }
            }
        }
        // This local shadows the subtitle property, so from here on subtitle means the converted
        // text data, not the raw config.
        val subtitle = subtitle?.toTextData(markdownParser)

        // Falls back to the theme's colorSecondaryVariant when the side line, its color, or the
        // resolved color is null.
        val separatorColor = sideLine?.color?.resolveColor()
            ?: AppContextHolder.mContext.resources.getColor(
                R.color.colorSecondaryVariant,
                AppContextHolder.mContext.theme
            )
        // The separator is always one unit high; only its color varies with the config.
        val separatorData = LineSeparatorData(lineHeight = 1, separatorColor = separatorColor)
        // The condition is true only when margin and padding are both null, and then the default
        // base spacing is applied as margins; if either is set, the two are merged instead.
        val paddings = if (!(margin != null || padding != null)) {
            getLayoutConfigData { setMargins(R.dimen.sushi_spacing_base) }
        } else {
            ZMInsetConfig.combineLayoutConfigs(margin, padding)
        }

        add(TextSeparatorData(textData, subtitle, separatorData, paddings))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same three fields that hashCode mixes, so equal objects always get equal hash
     * codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnippetHeaderType4Data) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (sideLine != other.sideLine) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field counts as 0; for example, a null title, a subtitle hashing to 5 and a
        // null side line give (31*0+5)*31+0 = 155.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (sideLine?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SnippetHeaderType4Data(title=$title, subtitle=$subtitle, sideLine=$sideLine)"
    }

    /**
     * Writes 0 for a missing field or 1 followed by its data, in the order title, subtitle, side
     * line.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (title == null) {
            writeInt(0)
        } else {
            writeInt(1)
            title.writeToParcel(this, flags)
        }
        if (subtitle == null) {
            writeInt(0)
        } else {
            writeInt(1)
            subtitle.writeToParcel(this, flags)
        }
        if (sideLine == null) {
            writeInt(0)
        } else {
            writeInt(1)
            sideLine.writeToParcel(this, flags)
        }
        // with returns its last expression, so the explicit Unit keeps the override's return type
        // Unit.
        Unit
    }

    companion object CREATOR : Parcelable.Creator<SnippetHeaderType4Data> {
        /**
         * Each readInt consumes a presence flag; a 0 yields null without reading further, and the
         * arguments are evaluated in declaration order to match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SnippetHeaderType4Data(
                if (readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(this),
                if (readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(this),
                if (readInt() == 0) null else SnippetHeaderType4LineData.CREATOR.createFromParcel(this),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SnippetHeaderType4Data?>(size)
    }
}
