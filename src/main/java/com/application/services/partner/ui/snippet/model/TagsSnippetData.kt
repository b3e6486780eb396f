/*
 * Holds a Gson-deserialised list of tag configs plus an optional background, and builds one
 * FlowLayoutData showing each tag's label text. When the snippet has no margin or padding, the
 * private SpacingLayoutConfigurator supplies equal padding on all four sides. Otherwise the
 * inherited margin and padding are combined. The Parcelable methods write the list length, then a
 * presence flag and payload per entry, then the background. createFromParcel relies on that exact
 * layout to rebuild the list with its null entries in place.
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
import com.application.services.uikit.snippet.FlowLayoutData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * items defaults to an empty list when the JSON omits it. Entries may themselves be null.
 */
class TagsSnippetData(
    @SerializedName("items")
    @Expose
    private val items: List<ZMTagConfig?> = emptyList(),
    @SerializedName("background")
    @Expose
    private val background: ZMBgConfig? = null
) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {

    override suspend fun buildSnippetItems(
        curatorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutParams: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        val snippetId = layoutParams?.snippetId
        return listOf(
            FlowLayoutData(
                data = items.mapNotNull {
                    it?.getLabelText(markdownParser)
                },
                horizontalSpacing = R.dimen.sushi_spacing_mini,
                verticalSpacing = R.dimen.sushi_spacing_mini,
                id = snippetId,
                bgConfigData = background?.toBgConfigData() ?: buildBgConfig(null),
                layoutConfigData = if (margin == null && padding == null) {
                    // Default spacing when neither margin nor padding is configured
                    kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(SpacingLayoutConfigurator)
                } else {
                    ZMInsetConfig.combineLayoutConfigs(margin, padding)
                }
            )
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null entries are kept as a 0 flag rather than skipped, so positions survive the round trip.
     * For example, [A, null, B] with no background writes 3, 1, A, 0, 1, B, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        for (config in items) {
            if (config == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                config.writeToParcel(out, flags)
            }
        }
        if (background == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            background.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TagsSnippetData> {
        override fun createFromParcel(parcel: Parcel): TagsSnippetData {
            return TagsSnippetData(
                items = buildList {
                    // The leading count tells how many flag-and-payload pairs follow. It must be
                    // read before the background flag, because the background comes after the
                    // list.
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else ZMTagConfig.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                background = if (parcel.readInt() == 0) null else parcelableCreator<ZMBgConfig>().createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<TagsSnippetData?> = arrayOfNulls(size)
    }

    /**
     * The lists compare element by element, so order and null entries both matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagsSnippetData) return false

        if (items != other.items) return false
        if (background != other.background) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (background?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TagsSnippetData(items=$items, background=$background)"
    }

    /**
     * Acts as a stateless callback passed to buildLayoutConfigData. It fills a LayoutConfigData
     * with base spacing on every side.
     */
    private object SpacingLayoutConfigurator : (LayoutConfigData) -> Unit {
        override fun invoke(layoutConfigData: LayoutConfigData) {
            layoutConfigData.run {
                // These are dimension resource ids from R.dimen, not pixel values.
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
                paddingTop = R.dimen.sushi_spacing_base
                paddingBottom = R.dimen.sushi_spacing_base
            }
        }
    }
}
