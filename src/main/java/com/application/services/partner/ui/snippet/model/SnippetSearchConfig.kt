/*
 * Turns an optional search bar config into a search SnippetItem for a snippet list, and carries
 * the config across Android Parcels. buildSnippetItems is the SnippetListBuilder entry point and
 * yields an empty list when no search bar is set, while buildSnippetModel always yields one item
 * whose fields may be null. Both take the placeholder, search text, background, leading icon and
 * search id from the search bar, and build the margin from the margin and padding properties.
 * Equality, hashing and the parcel all depend on the search bar alone.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SnippetSearchConfig(
    @Expose @SerializedName("search_bar") private val searchBar: SearchBarConfig? = null,
) : BaseSnippetConfig(), Parcelable,SnippetListBuilder {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 flag lets createFromParcel return a null search bar without reading a payload.
        if (searchBar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchBar.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun buildSnippetModel(): SnippetItem {
        // The plain placeholder wins, and the value of placeholderV2 is used only when placeholder
        // is null.
        val text = searchBar?.placeholder
            ?: searchBar?.placeholderV2?.value

        val value = searchBar?.text?.value
        val searchText = value.nullToEmpty()

        val zmInsetConfig = ZMInsetConfig.combineLayoutConfigs(margin, padding)
        val searchBgConfig = searchBar?.searchBgConfig?.let { ZMBgConfig.toBgConfigData(it) }
        val leadingIcon = searchBar?.leadingIcon?.toIconData()
        val searchId = searchBar?.searchId
        // Unlike buildSnippetItems, this leaves placeHolderTextData unset.
        return SnippetItem(
            placeHolder = text,
            margin = zmInsetConfig,
            searchText = searchText,
            searchVR = "search_rv_data",
            searchBgConfig = searchBgConfig,
            leadingIcon = leadingIcon,
            searchId=searchId
        )
    }

    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutData: SnippetLayoutConfigData,
        curator: SnippetCurator,
    ): List<ListItem> {
        // buildList with a single optional add gives either an empty list or a one-item list, so
        // callers get nothing to render when searchBar is null.
        val snippetItemList = buildList {
            searchBar?.let {
                val text = it.placeholder
                    ?: it.placeholderV2?.value
                add(
                    SnippetItem(
                        placeHolder = text,
                        placeHolderTextData = it.placeholderV2?.toTextData(),
                        margin = ZMInsetConfig.combineLayoutConfigs(margin, padding),
                        searchText = it.text?.value.nullToEmpty(),
                        searchVR = "search_rv_data",
                        searchBgConfig = it.searchBgConfig?.let { ZMBgConfig.toBgConfigData(it) },
                        leadingIcon = it.leadingIcon?.toIconData(),
                        searchId = it.searchId
                    )
                )
            }
        }
        return snippetItemList
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<SnippetSearchConfig> {
        override fun createFromParcel(parcel: Parcel) = SnippetSearchConfig(
            if (parcel.readInt() == 0) null else SearchBarConfig.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<SnippetSearchConfig?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SnippetSearchConfig

        if (searchBar != other.searchBar) return false

        return true
    }

    override fun hashCode(): Int {
        // This matches equals: a null search bar hashes to 0, so two configs without a search bar
        // are equal and share a hash.
        return searchBar?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SnippetSearchConfig(searchBar=$searchBar)"
    }
}
