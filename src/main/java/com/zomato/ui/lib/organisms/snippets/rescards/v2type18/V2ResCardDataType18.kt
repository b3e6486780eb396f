/*
 * Describes one card snippet as data. Gson fills the constructor's optional properties from the
 * JSON keys named in @SerializedName, and any key that is absent leaves its property null. Two
 * nested types carry a list of id-to-string-list entries and a bottom strip with a title, an icon
 * and colours. The hand-written equals, hashCode and toString all walk the same seventeen
 * properties in the same order, so a property added to one must be added to all three.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Properties marked override fulfil members of the base class or the interfaces. The private ones
 * are read only by equals, hashCode and toString within this class. Java serialization of a card
 * succeeds only if every non-null referenced type is itself Serializable. Only id, topTagData and
 * clickAction are var, so only they can change after parsing.
 */
class V2ResCardDataType18(
        @Expose
        @SerializedName("id")
        override var id: String? = null,
        @Expose
        @SerializedName("top_tag")
        private var topTagData: TagSnippetData? = null,
        @Expose
        @SerializedName("image")
        private val image: ImageData? = null,
        @Expose
        @SerializedName("vertical_subtitles")
        override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
        @Expose
        @SerializedName("click_action")
        override var clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("corner_radius")
        private val cornerRadius: Int? = null,
        @Expose
        @SerializedName("bg_color")
        private val bgColor: ColorData? = null,
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("rating_snippets")
        private val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
        @Expose
        @SerializedName("tab_snippet")
        private val tabSnippetData: ZV2ResCard18TabData.ZV2ResCard18TabContainer? = null,
        @Expose
        @SerializedName("snippet_result_object")
        private val snippetResponseData: SnippetResponseData? = null,
        @Expose
        @SerializedName("snippet_result_object_map")
        private val snippetResultObjectMap: List<SnippetResultObjectMap>? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        override val secondaryClickActions: List<ActionItemData>? = null,
        @Expose
        @SerializedName("bottom_container")
        private val bottomContainer: BottomContainerData? = null,
        @Expose
        @SerializedName("bottom_info_container")
        private val bottomInfoContainer: BottomInfoContainerData? = null,
        @Expose
        @SerializedName("header_separator")
        private val headerSeparator: SnippetConfigSeparatorType? = null,
        @Expose
        @SerializedName("bottom_separator")
        private val bottomSeparator: SnippetConfigSeparatorType? = null
) : InteractiveBaseSnippetData(), Serializable, ClickableCard, Identifiable, TitleProvider {

    // Pairs an id with a list of strings. Both are nullable, so callers must handle a missing id,
    // a missing list and an empty list as separate cases.
    data class SnippetResultObjectMap(
            @Expose
            @SerializedName("id")
            val id: String? = null,

            @Expose
            @SerializedName("items")
            val items: List<String>? = null
    ) : Serializable

    // Holds the strip shown under the card. Its leftIcon is private, so outside code reaches it
    // only through getLeftIcon.
    data class BottomInfoContainerData(
            @Expose
            @SerializedName("title")
            val title: TextData? = null,

            @Expose
            @SerializedName("left_icon")
            private val leftIcon: IconData? = null,

            @Expose
            @SerializedName("bg_color")
            val bgColor: ColorData? = null,

            @Expose
            @SerializedName("border_color")
            val borderColor: ColorData? = null
    ) : Serializable {

        /**
         * Returns the parsed icon unchanged, which is null when the JSON had no left_icon key.
         */
        fun getLeftIcon(): IconData? {
            return leftIcon
        }
    }

    // Two cards are equal only when all seventeen constructor properties match. The nested data
    // classes and lists compare by content, so two cards parsed from identical JSON are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null fails this check too, so the field comparisons below never touch a null other.
        if (other !is V2ResCardDataType18) return false

        // Each line uses Kotlin's null-safe ==. Two nulls count as equal, and a null never equals
        // a non-null value.
        if (id != other.id) return false
        if (topTagData != other.topTagData) return false
        if (image != other.image) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (clickAction != other.clickAction) return false
        if (cornerRadius != other.cornerRadius) return false
        if (bgColor != other.bgColor) return false
        if (titleData != other.titleData) return false
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (tabSnippetData != other.tabSnippetData) return false
        if (snippetResponseData != other.snippetResponseData) return false
        if (snippetResultObjectMap != other.snippetResultObjectMap) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bottomContainer != other.bottomContainer) return false
        if (bottomInfoContainer != other.bottomInfoContainer) return false
        if (headerSeparator != other.headerSeparator) return false
        if (bottomSeparator != other.bottomSeparator) return false

        return true
    }

    // This mixes the same seventeen properties that equals compares, so equal cards always hash
    // alike. Changing id, topTagData or clickAction changes the hash, so a card should not be
    // mutated while it sits in a hash-based set or map key.
    override fun hashCode(): Int {
        // A null property adds 0, so a card with every property null hashes to 0. If only id is
        // set, with hash h, then sixteen multiplications by 31 follow, giving h times 31^16,
        // wrapped to Int.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (topTagData?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (tabSnippetData?.hashCode() ?: 0)
        result = 31 * result + (snippetResponseData?.hashCode() ?: 0)
        result = 31 * result + (snippetResultObjectMap?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomInfoContainer?.hashCode() ?: 0)
        result = 31 * result + (headerSeparator?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        return result
    }

    // Prints all seventeen properties, private ones included, with each nested value rendered
    // through its own toString and nulls shown as "null".
    override fun toString(): String {
        return "V2ResCardDataType18(id=$id, topTagData=$topTagData, image=$image, verticalSubtitles=$verticalSubtitles, clickAction=$clickAction, cornerRadius=$cornerRadius, bgColor=$bgColor, titleData=$titleData, ratingSnippetItemData=$ratingSnippetItemData, tabSnippetData=$tabSnippetData, snippetResponseData=$snippetResponseData, snippetResultObjectMap=$snippetResultObjectMap, secondaryClickActions=$secondaryClickActions, bottomContainer=$bottomContainer, bottomInfoContainer=$bottomInfoContainer, headerSeparator=$headerSeparator, bottomSeparator=$bottomSeparator)"
    }
}
