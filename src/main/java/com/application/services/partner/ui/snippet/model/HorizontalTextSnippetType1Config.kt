/*
 * A Gson-mapped list snippet config that turns up to four text items and a separator flag into one
 * horizontal text row, and can be written to and rebuilt from an Android Parcel. buildSnippetItems
 * reads the first four entries of items by index and converts each with the markdown parser.
 * writeToParcel and CREATOR must read and write in the same order: each nullable field is preceded
 * by a 0/1 presence int, and the list also by its size. equals and hashCode compare both fields.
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
import com.application.services.uikit.snippet.HorizontalTextSnippetType1RvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HorizontalTextSnippetType1Config(
    @Expose
    @SerializedName("items")
    private val items: List<ZMTextConfig?>? = null,

    @Expose
    @SerializedName("should_show_separator")
    private val shouldShowSeparator: Boolean? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    override suspend fun buildSnippetItems(
        curatorHelper: SnippetCuratorHelper,
        parser: MarkdownParser,
        layoutConfig: SnippetLayoutConfigData,
        curator: SnippetCurator
    ): List<ListItem> {
        val snippetItems = ArrayList<ListItem>()
        // Joins the values of items 0 to 3, treating missing entries or null values as empty. For
        // example, values "A" and "B" with only two items give "AB". Items past index 3 never
        // reach the row.
        val id = (items?.getOrNull(0)?.value ?: "") +
                (items?.getOrNull(1)?.value ?: "") +
                (items?.getOrNull(2)?.value ?: "") +
                (items?.getOrNull(3)?.value ?: "")

        // A title slot stays null when its item is absent or null, and the separator defaults to
        // false when unset.
        val data = HorizontalTextSnippetType1RvData(
            id = id,
            title1 = items?.getOrNull(0)?.toTextData(parser),
            title2 = items?.getOrNull(1)?.toTextData(parser),
            title3 = items?.getOrNull(2)?.toTextData(parser),
            title4 = items?.getOrNull(3)?.toTextData(parser),
            shouldShowSeparator = shouldShowSeparator ?: false,
            layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin = margin, padding = padding),
            bgConfigData = buildBgConfig(null)
        )
        snippetItems.add(data)
        // Returns a read-only copy holding exactly one row.
        return snippetItems.toList()
    }

    /**
     * For items [x, null] with the separator true, this writes 1, 2, 1, then x's own payload, then
     * 0, 1, 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items?.size!!)
            for (firstValue in items!!) {
                if (firstValue == null) out.writeInt(0)
                else {
                    out.writeInt(1)
                    firstValue.writeToParcel(out, flags)
                }
            }
        }
        if (shouldShowSeparator == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The Boolean is stored as an int, which createFromParcel turns back into a Boolean by
            // checking for nonzero.
            out.writeInt(if (shouldShowSeparator) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalTextSnippetType1Config) return false
        if (items != other.items) return false
        if (shouldShowSeparator != other.shouldShowSeparator) return false
        return true
    }

    override fun hashCode(): Int {
        var result = items?.hashCode() ?: 0
        // Uses the same fields as equals, with null counting as 0, so equal configs hash alike.
        result = 31 * result + (shouldShowSeparator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HorizontalTextSnippetType1Config(items=$items, shouldShowSeparator=$shouldShowSeparator)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HorizontalTextSnippetType1Config> =
            object : Parcelable.Creator<HorizontalTextSnippetType1Config> {
                override fun createFromParcel(parcel: Parcel): HorizontalTextSnippetType1Config {
                    return HorizontalTextSnippetType1Config(
                        if (parcel.readInt() == 0) null else mutableListOf<ZMTextConfig?>().apply {
                            repeat(parcel.readInt()) {
                                this.add(if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel))
                            }
                        },
                        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 }
                    )
                }

                override fun newArray(size: Int): Array<HorizontalTextSnippetType1Config?> =
                    arrayOfNulls(size)
            }
    }
}
