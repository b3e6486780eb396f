/*
 * Turns a list of placeholder states into one recycler row and also carries that list through an
 * Android Parcel. buildSnippetItems maps each non-null state to a PlaceholderItem and wraps them
 * all in one PlaceholderSnippetType1RvData, together with the group id, the layout insets and the
 * background. writeToParcel and CREATOR share a hand-written layout, so the two must change
 * together. Equality, hashing and the text form cover only states and the group id.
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
import com.application.services.uikit.snippet.PlaceholderItem
import com.application.services.uikit.snippet.PlaceholderSnippetType1RvData
import com.application.services.uikit.utils.PlaceholderStateType
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlaceholderSnippetType1Config(
    @Expose @SerializedName("states") private val states: List<PlaceholderStateConfig?>? = null,
    @Expose @SerializedName("placeholder_group_id") private val placeholderGroupId: String? = null
) : BaseSnippetConfig(), SnippetListBuilder {

    /**
     * Always returns a list with exactly one row, even when states is null or empty; in that case
     * the row holds an empty placeholder list.
     */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        parser: MarkdownParser,
        data: SnippetLayoutConfigData,
        curator: SnippetCurator,
    ): List<ListItem> {
        return buildList {
            val itemList = mutableListOf<PlaceholderItem>()
            states?.forEach {
                // Null entries are dropped, so the states [LOADING, null, DEFAULT] give two items.
                if (it == null) return@forEach
                // A state with no type falls back to ERROR and renders as the error variant.
                val itemState = when (it.type ?: PlaceholderStateType.ERROR) {
                    PlaceholderStateType.LOADING -> PlaceholderItem.PlaceholderItemState.LOADING
                    PlaceholderStateType.DEFAULT -> PlaceholderItem.PlaceholderItemState.DEFAULT
                    PlaceholderStateType.ERROR -> PlaceholderItem.PlaceholderItemState.ERROR
                }
                val placeholderItem = PlaceholderItem(
                    itemState = itemState,
                    title = it.title?.toTextData(parser),
                    lottieData = it.lottieData,
                    icon = it.icon?.toIconData(),
                    isSelected = it.isSelected == true,
                    clickAction = it.clickAction
                )
                itemList.add(placeholderItem)
            }
            // The row id comes from the layout data, and the insets come from this config's margin
            // and padding.
            val item = PlaceholderSnippetType1RvData(
                id = data?.snippetId,
                placeholderStates = itemList,
                placeholderGroupId = placeholderGroupId,
                layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding),
                bgConfigData = buildBgConfigV2(null)
            )
            add(item)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is a list presence flag (0 for null, 1 for present), then the size, then a marker
     * and a payload for each entry, then the group id string. For states [a, null] and id g this
     * writes 1, 2, 1, a, 0, g; for null states it writes 0, g.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (states == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(states.size)
            for (state in states) {
                // Each entry is prefixed with a presence marker so null entries survive the round trip
                if (state == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    state.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(placeholderGroupId)
    }

    companion object CREATOR : Parcelable.Creator<PlaceholderSnippetType1Config> {
        /**
         * Reads in exactly the order writeToParcel wrote, because any mismatch would shift every
         * later read.
         */
        override fun createFromParcel(source: Parcel): PlaceholderSnippetType1Config {
            var states: ArrayList<PlaceholderStateConfig?>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                states = ArrayList(size)
                var index = 0
                while (index != size) {
                    // A 0 marker restores a null entry; otherwise the Parcelize creator for
                    // PlaceholderStateConfig reads the payload.
                    states.add(if (source.readInt() == 0) null else parcelableCreator<PlaceholderStateConfig>().createFromParcel(source))
                    index++
                }
            }
            return PlaceholderSnippetType1Config(
                states = states,
                placeholderGroupId = source.readString()
            )
        }

        override fun newArray(size: Int): Array<PlaceholderSnippetType1Config?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Only states and placeholderGroupId are compared; margin, padding and other base config
     * values play no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceholderSnippetType1Config) return false

        if (states != other.states) return false
        if (placeholderGroupId != other.placeholderGroupId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields with the multiplier 31, counting a null field as 0, so the
        // hash stays consistent with equals.
        var result = states?.hashCode() ?: 0
        result = 31 * result + (placeholderGroupId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlaceholderSnippetType1Config(states=$states, placeholderGroupId=$placeholderGroupId)"
    }
}
