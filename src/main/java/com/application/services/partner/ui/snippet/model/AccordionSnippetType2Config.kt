/*
 * Turns an accordion config parsed by Gson into a flat list of list items, and writes itself to
 * and reads itself from a Parcel by hand. buildSnippetItems curates the child items and builds one
 * ClickableSnippet header from the header config. It adds the curated children only when
 * isExpanded is true and always ends with a DummyViewData2 that carries the same id. writeToParcel
 * and CREATOR.createFromParcel must stay in lockstep: each nullable field is preceded by an int
 * presence flag and the list by its size, so any change in order on one side must be made on the
 * other.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccordionSnippetType2Config(
    @SerializedName("id") @Expose val id: String?,
    @SerializedName("is_expanded") @Expose val isExpanded: Boolean,
    @SerializedName("header") @Expose val header: AccordionSnippetType2HeaderConfig? = null,
    @SerializedName("items") @Expose val items: List<GenericSnippetData?>? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    /**
     * Output order is header, then curated children if expanded, then the trailing DummyViewData2.
     * For example, isExpanded=true with 3 curated items gives 5 entries, and false gives 2. The
     * header also receives the curated items as its data, even when collapsed.
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        data: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {

        val list = mutableListOf<ListItem>()

        val curatedItems = snippetCurator.curate(items)

        // A null id becomes the empty string, so the header and the trailing item get the same id
        // value.
        val localId = id.orEmpty()
        // Title and subtitle stay null when the header or its text config is missing.
        val title = header?.title1?.toTextData(markdownParser)
        val subtitle = header?.subtitle1?.toTextData(markdownParser)
        // The glyph is looked up from the collapsed icon's name; a missing header or icon passes
        // null through.
        val collapsedIcon = OrderingStateAndCurlRecorder.iconFontGlyph(header?.collapsedIcon?.name)

        // Header margin and padding are merged into the header's own layout config.
        val configData = ZMInsetConfig.combineLayoutConfigs(
            margin = header?.margin,
            padding = header?.padding
        )

        // The collapsed icon's own margin and padding feed circleLoaderConfig below, separately
        // from the header's.
        val expandDetails = header?.collapsedIcon

        val accordionHeader = ClickableSnippet(
            id = localId,
            dividerBottom = true,
            initiallyExpanded = isExpanded,
            dividerTop = false,
            data = curatedItems,
            title = title,
            subtitle = subtitle,
            collapsedIcon = collapsedIcon,
            layoutConfigData = configData,
            circleLoaderConfig = ZMInsetConfig.combineLayoutConfigs(
                margin = expandDetails?.margin,
                padding = expandDetails?.padding
            ),
            shouldAnimate = when (header?.shouldAnimate) {
                // Only an explicit true turns animation on; false and an absent should_animate
                // both turn it off.
                true -> true
                false, null -> false
            }
        )

        // Children go right after the header so they sit beneath it; a collapsed accordion emits
        // only the header.
        if (isExpanded) {
            list.add(accordionHeader)
            list.addAll(curatedItems)
        } else {
            list.add(accordionHeader)
        }

        // Added in both branches, so every result ends with this item keyed by localId.
        list.add(DummyViewData2(localId))

        // Returns a read-only copy, so callers can't change the builder's list.
        return list.toList()
    }

    override fun describeContents(): Int = 0

    /**
     * Layout: id, isExpanded as 1 or 0, header flag then header, items flag, size, then a flag per
     * element followed by its body. For example, items=[a, null] writes 1, 2, 1, a, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (isExpanded) 1 else 0)
        if (header == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            header.writeToParcel(dest, flags)
        }
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (element in items) {
                if (element == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    element.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccordionSnippetType2Config> =
            object : Parcelable.Creator<AccordionSnippetType2Config> {
                // Reads fields in exactly the order writeToParcel writes them; one misplaced read
                // would shift every later value.
                override fun createFromParcel(parcel: Parcel): AccordionSnippetType2Config? {
                    val id = parcel.readString()
                    // Any nonzero int reads as true, matching the 1 or 0 that is written.
                    val isExpanded = parcel.readInt() != 0
                    val header: AccordionSnippetType2HeaderConfig?
                    if (parcel.readInt() == 0) {
                        header = null
                    } else {
                        header = parcelableCreator<AccordionSnippetType2HeaderConfig>().createFromParcel(parcel)
                    }
                    // A zero flag leaves items null rather than empty, keeping a missing list
                    // distinct from an empty one.
                    var items: ArrayList<GenericSnippetData?>? = null
                    if (parcel.readInt() != 0) {
                        val len = parcel.readInt()
                        items = ArrayList(len)
                        for (i in 0 until len) {
                            if (parcel.readInt() == 0) {
                                items.add(null)
                            } else {
                                items.add(GenericSnippetData.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                    return AccordionSnippetType2Config(
                        id = id,
                        isExpanded = isExpanded,
                        header = header,
                        items = items
                    )
                }

                override fun newArray(size: Int): Array<AccordionSnippetType2Config?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
