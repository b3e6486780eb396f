/*
 * Holds the configuration for an expandable two-text header snippet. Gson fills it from JSON using
 * the listed field names. buildSnippetItems turns it into a single TwoTextExpandableItems list
 * item, whose accordion rows come from the child configs' title and subtitle. The class also
 * implements Parcelable by hand: writeToParcel emits the fields in a fixed order, with 0/1
 * presence flags, and CREATOR reads them back in that same order, recursing for nested children.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.uikit.utils.TextData
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TwoTextExpandableItems
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isExpanded is the only var, so the expanded state can be changed in place. The value it holds
 * when buildSnippetItems runs becomes areChildrenExpanded.
 */
data class TwoTextExpandableConfig(
        @SerializedName("id")
        @Expose
        val id: String?,
        @SerializedName("left_icon")
        @Expose
        val leftIcon: IconConfig?,
        @SerializedName("title")
        @Expose
        val title: ZMTextConfig?,
        @SerializedName("sub_title")
        @Expose
        val subTitle: ZMTextConfig?,
        @SerializedName("expandable_items") @Expose
        val expandableItems: List<TwoTextExpandableConfig?>? = emptyList(),
        @SerializedName("is_expanded")
        @Expose
        var isExpanded: Boolean = false,
        @SerializedName("expanded_icon")
        @Expose
        val expandedIconConfig: IconConfig?,
        @SerializedName("collapsed_icon")
        @Expose
        val collapsedIconConfig: IconConfig?,
) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {
    /**
     * Only the markdown parser is used from the parameters; the helper, layoutConfigData and
     * uiConfig are ignored. Layout comes from the inherited margin and padding instead. A null
     * expandableItems list yields an empty accordion rather than a null one.
     */
    override suspend fun buildSnippetItems(
            snippetCuratorHelper: SnippetCuratorHelper,
            parser: MarkdownParser,
            layoutConfigData: SnippetLayoutConfigData,
            uiConfig: SnippetCurator
    ): List<ListItem> = listOf(TwoTextExpandableItems(
            leftText = title?.toTextData(parser),
            leftIcon = leftIcon?.toIconData(),
            rightText = subTitle?.toTextData(parser),
            expandedIconData = expandedIconConfig?.toIconData(),
            collapsedIconData = collapsedIconConfig?.toIconData(),
            headerId = id ?: "",
            areChildrenExpanded = isExpanded,
            accordionItems = expandableItems?.map {
                // Each child supplies only its title and subtitle as a pair; its icons, ids and
                // own nested items are dropped. A missing text becomes an empty TextData, since
                // the rows hold non-null pairs.
                Pair(
                    it?.title?.toTextData(parser) ?: TextData(),
                    it?.subTitle?.toTextData(parser) ?: TextData()
                )
            } ?: listOf(),
            bgConfigData = buildBgConfigV2(null),
            layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding)
    ))

    override fun describeContents(): Int = 0

    /**
     * The write order here is the wire format and must match createFromParcel field by field. Each
     * nullable object is preceded by an int flag, 0 for absent and 1 for present. For example, a
     * null leftIcon and a non-null title write 0, then 1, then the title's own data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (leftIcon == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            leftIcon.writeToParcel(parcel, flags)
        }
        if (title == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subTitle == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            subTitle.writeToParcel(parcel, flags)
        }
        // A list is written as a presence flag, then its size, then a flag plus data for each
        // element. This keeps a null list apart from an empty one: null writes just 0, while empty
        // writes 1 and 0. A list [a, null] writes 1, 2, 1, a's data, 0.
        if (expandableItems == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(expandableItems.size)
            for (it in expandableItems)
                if (it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
        }
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isExpanded) 1 else 0)
        if (expandedIconConfig == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            expandedIconConfig.writeToParcel(parcel, flags)
        }
        if (collapsedIconConfig == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            collapsedIconConfig.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TwoTextExpandableConfig> {
            override fun createFromParcel(parcel: Parcel): TwoTextExpandableConfig {
                // The named arguments are evaluated in the order written, so each read still lines
                // up with the matching write in writeToParcel.
                return TwoTextExpandableConfig(
                        id = parcel.readString(),
                        leftIcon = if (parcel.readInt() == 0) null
                        else parcelableCreator<IconConfig>().createFromParcel(parcel),
                        title = if (parcel.readInt() == 0) null
                        else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                        subTitle = if (parcel.readInt() == 0) null
                        else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                        expandableItems = if (parcel.readInt() == 0) null
                        else {
                            // The size is read only after the list's presence flag says 1,
                            // mirroring the write side.
                            val size = parcel.readInt()
                            val items = ArrayList<TwoTextExpandableConfig?>(size)
                            repeat(size) {
                                // Nested children recurse through this same creator, so each child
                                // consumes exactly the bytes its own writeToParcel produced.
                                items.add(if (parcel.readInt() == 0) null else createFromParcel(parcel))
                            }
                            items
                        },
                        isExpanded = parcel.readInt() != 0,
                        expandedIconConfig = if (parcel.readInt() == 0) null
                        else parcelableCreator<IconConfig>().createFromParcel(parcel),
                        collapsedIconConfig = if (parcel.readInt() == 0) null
                        else parcelableCreator<IconConfig>().createFromParcel(parcel)
                )
            }

            // Returns an array of nulls for the framework to fill when unparcelling arrays of this
            // type.
            override fun newArray(size: Int): Array<TwoTextExpandableConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
