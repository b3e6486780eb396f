/*
 * Configures a search bar snippet that can carry a row of action buttons, and turns it into list
 * items for a RecyclerView. buildSnippetItems maps the search config and the buttons into one
 * SearchBarSnippetType2RvData, together with layout and background data built from margin, padding
 * and buildBgConfigV2. The Parcelable form stores only searchBarConfig and actionBtns, each behind
 * a presence flag. The button list also carries its length and a flag for each element.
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
import com.application.services.uikit.snippet.SearchBarSnippetType2RvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchBarSnippetType2Config(
    @SerializedName("search_bar_config")
    @Expose
    val searchBarConfig: SnippetSearchConfig? = null,
    @Expose
    @SerializedName("action_buttons")
    val actionBtns: List<ZMButtonConfig?>? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    /**
     * Always returns a list of exactly one item, even when searchBarConfig and actionBtns are both
     * null. The curator, helper, markdown parser and layout config arguments are not read.
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfig: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        return buildList {
            add(
                SearchBarSnippetType2RvData(
                    searchBarRvData = searchBarConfig?.buildSnippetModel(),
                    actionButtons = actionBtns?.mapNotNull { it?.toButtonData() },
                    layoutConfigData = ZMInsetConfig.Companion.buildLayoutConfigData(
                        margin = margin,
                        padding = padding
                    ),
                    bgConfigData = buildBgConfigV2(null),
                )
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (searchBarConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            searchBarConfig.writeToParcel(out, flags)
        }
        // The list is written as a presence flag, then its size, then a flag and data for each
        // element. For example, [a, null] becomes 1, 2, 1, a's data, 0, which keeps null slots in
        // place.
        if (actionBtns == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(actionBtns.size)
            for (valueinactionBtns in actionBtns) {
                if (valueinactionBtns == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    valueinactionBtns.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchBarSnippetType2Config> {
        override fun createFromParcel(parcel: Parcel): SearchBarSnippetType2Config {
            return SearchBarSnippetType2Config(
                searchBarConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    SnippetSearchConfig.CREATOR.createFromParcel(parcel)
                },
                actionBtns = if (parcel.readInt() == 0) {
                    null
                } else {
                    // n is the size written earlier, and the loop reads exactly n element flags so
                    // later reads stay aligned. Null elements come back as null entries rather
                    // than being skipped.
                    val n = parcel.readInt()
                    ArrayList<ZMButtonConfig?>(n).apply {
                        for (i in 0 until
                                n) {
                            add(
                                if (parcel.readInt() == 0) null
                                else
                                    parcelableCreator<ZMButtonConfig>().createFromParcel(parcel)
                            )
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SearchBarSnippetType2Config?> {
            return arrayOfNulls(size)
        }
    }
}
