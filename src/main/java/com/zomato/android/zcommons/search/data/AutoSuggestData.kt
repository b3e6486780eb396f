/*
 * Turns the typed items of a search auto-suggest response from JSON into Kotlin objects with Gson,
 * and gives them value equality. Each item is a TypeData. TypeDataAdapter reads its "type" string,
 * picks one of the card classes declared here, and parses the object stored under a key equal to
 * that type string. When the type is empty, it parses the whole object as SnippetResponseData
 * instead. The cards hold TextData, ImageData, ActionItemData and tag fields named by
 * @SerializedName, and ResCard nests a Data that in turn holds MultilineActionButton and
 * RecentSearchData values. Each data class hand-writes equals, hashCode and toString over its own
 * constructor fields, so parsed items compare by content.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlin.jvm.internal.AppGlobals
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Type

/**
 * Holds only an optional id. The classes below are nested, not inner, so they keep no reference to
 * an AutoSuggestData instance and never read this id.
 */
class AutoSuggestData(
    val id: String? = null
) {

    ///////////////////////////////////////////////////////////////////
    ////////////////////// Override Functions /////////////////////////
    ///////////////////////////////////////////////////////////////////

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoSuggestData) return false
        // Two instances whose ids are both null are equal, because null != null is false in
        // Kotlin.
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which keeps hashCode consistent with equals treating two null ids
        // as the same.
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AutoSuggestData(id=$id)"
    }

    ///////////////////////////////////////////////////////////////////
    ////////////////////////// Nested Classes  ////////////////////////
    ///////////////////////////////////////////////////////////////////

    class Data(
        @Expose
        @SerializedName("name")
        val name: TextData? = null,
        @Expose
        @SerializedName("subtext")
        val subtext: TextData? = null,
        @Expose
        @SerializedName("info_text")
        val infoText: TextData? = null,
        @Expose
        @SerializedName("image")
        val image: ImageData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("rating")
        private val rating: TagSnippetData? = null,
        @Expose
        @SerializedName("rating_snippets")
        val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
        @Expose
        @SerializedName("cta")
        val multilineActionButton: List<MultilineActionButton>? = null,
        @Expose
        @SerializedName("error_state")
        val errorState: Boolean = false,
        @Expose
        @SerializedName("is_ad")
        val isAd: Boolean = false,
        @Expose
        @SerializedName("recent_search")
        private val recentSearchData: RecentSearchData? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        private val secondaryClickActions: List<ActionItemData>? = null
    ) : BaseTrackingData() {

        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun equals(other: Any?): Boolean {
            // Compares the twelve constructor fields in order and returns false at the first
            // difference. Nothing held by BaseTrackingData takes part, so two Data differing only
            // in inherited state are equal.
            if (this === other) return true
            if (other !is Data) return false
            if (name != other.name) return false
            if (subtext != other.subtext) return false
            if (infoText != other.infoText) return false
            if (image != other.image) return false
            if (clickAction != other.clickAction) return false
            if (rating != other.rating) return false
            // List fields compare element by element through List.equals, so the same rating
            // snippets or cta buttons in a different order make two Data unequal.
            if (ratingSnippetItemData != other.ratingSnippetItemData) return false
            if (multilineActionButton != other.multilineActionButton) return false
            if (errorState != other.errorState) return false
            if (isAd != other.isAd) return false
            if (recentSearchData != other.recentSearchData) return false
            if (secondaryClickActions != other.secondaryClickActions) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds each field into result as result = 31 * result + h, with 0 for null, in the
            // same order equals checks them. Int overflow simply wraps. A field added to equals
            // must be added here too, or equal objects could land in different hash buckets.
            var result = name?.hashCode() ?: 0
            result = 31 * result + (subtext?.hashCode() ?: 0)
            result = 31 * result + (infoText?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            result = 31 * result + (rating?.hashCode() ?: 0)
            result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
            result = 31 * result + (multilineActionButton?.hashCode() ?: 0)
            // Boolean.hashCode gives 1231 for true and 1237 for false. With every nullable field
            // null and both flags false, result is 0 up to here, then 1237, then 31 * 1237 + 1237
            // = 39584, and the two trailing fields multiply that by 31 twice to give 38040224.
            result = 31 * result + errorState.hashCode()
            result = 31 * result + isAd.hashCode()
            result = 31 * result + (recentSearchData?.hashCode() ?: 0)
            result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The private fields rating, recentSearchData and secondaryClickActions are printed as
            // well, so a logged Data shows every parsed field.
            return "Data(name=$name, subtext=$subtext, infoText=$infoText, image=$image, " +
                    "clickAction=$clickAction, rating=$rating, ratingSnippetItemData=$ratingSnippetItemData, " +
                    "multilineActionButton=$multilineActionButton, errorState=$errorState, isAd=$isAd, " +
                    "recentSearchData=$recentSearchData, secondaryClickActions=$secondaryClickActions)"
        }
    }

    @JsonAdapter(TypeData.TypeDataAdapter::class)
    class TypeData(
        val type: String,
        val data: Any? = null
    ) {

        /**
         * Gson builds this adapter through its no-argument constructor. It keeps no state and
         * works only from the element it is handed.
         */
        class TypeDataAdapter : JsonDeserializer<TypeData> {
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): TypeData {
                // A null element yields TypeData("") with null data instead of an exception. A
                // non-object element such as an array makes asJsonObject throw
                // IllegalStateException.
                val jsonObject = json?.asJsonObject ?: return TypeData("")
                // A missing "type" key becomes the empty string, which skips the class lookup and
                // reaches the SnippetResponseData branch below.
                val type = jsonObject["type"]?.asString ?: ""
                // Exact, case-sensitive match from type string to payload class, with null for
                // anything else. For example, "text_card" selects TextCard, and "header" selects
                // HeaderCard, not SectionHeaderCard, which needs "section_header".
                val responseClass = when (type) {
                    AUTO_SUGGEST_ACTION_BUTTON_CARD -> AutoSuggestActionButtonCard::class.java
                    AUTO_SUGGEST_DEEPLINK_CARD -> DeeplinkCard::class.java
                    AUTO_SUGGEST_GENERIC_CARD -> GenericCard::class.java
                    AUTO_SUGGEST_RES_CARD -> ResCard::class.java
                    HEADER_CARD -> HeaderCard::class.java
                    TEXT_CARD -> TextCard::class.java
                    SEPERATOR -> Separator::class.java
                    RECOMMENDED_SEARCHES -> RecommendedSearchData::class.java
                    SECTION_HEADER_CARD -> SectionHeaderCard::class.java
                    else -> null
                }
                // A non-null class means the type matched one of the nine known strings in the
                // when above.
                val responseData = if (responseClass != null) {
                    // The payload sits under a key equal to the type itself. For example,
                    // {"type":"text_card","text_card":{"title":...}} parses only the inner object
                    // as TextCard. If that key is absent, the item keeps its type and has null
                    // data.
                    val responseJsonObject = jsonObject[type] ?: return TypeData(type)

                    // A Gson instance is fetched from BaseGsonParser for the APP scope and the
                    // current session id on every call, then it parses the payload into the
                    // selected class.
                    BaseGsonParser
                        .getGson(
                            NetworkScope.APP,
                            AppGlobals.commons.getSessionId()
                        ).fromJson(
                            responseJsonObject,
                            responseClass
                        )
                } else {
                    // Without a known class, only the empty type still yields data. In that case
                    // the whole object, not a sub-key, is parsed as SnippetResponseData.
                    when (type) {
                        "" -> {
                            BaseGsonParser
                                .getGson(
                                    NetworkScope.APP,
                                    AppGlobals.commons.getSessionId()
                                )
                                .fromJson(jsonObject, SnippetResponseData::class.java)
                        }
                        else -> {
                            // Any other unrecognised type returns early with its name and null
                            // data rather than failing, so readers of TypeData must handle null
                            // data.
                            return TypeData(type)
                        }
                    }
                }
                // data holds either a CardType payload or a SnippetResponseData, which is why the
                // field is typed Any? rather than CardType.
                return TypeData(type, responseData)
            }
        }

        /**
         * data is compared through the payload's own equals, which the card classes here define
         * over their fields, so two separately parsed identical items are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypeData) return false
            if (type != other.type) return false
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int {
            // type is non-null, so its hash is used directly. TypeData("x") with null data gives
            // 31 * 120 + 0 = 3720, and the adapter's TypeData("") gives 0.
            var result = type.hashCode()
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TypeData(type=$type, data=$data)"
        }

        /**
         * Marker with no members. It is implemented by the payload classes declared here and also
         * by RecommendedSearchDataItem and RecentSearchData, which the adapter never selects
         * directly and which appear only nested inside other cards.
         */
        interface CardType

        ///////////////////////////////////////////////////////////////////
        ////////////////////////// Constants  /////////////////////////////
        ///////////////////////////////////////////////////////////////////

        companion object {
            /**
             * Values of the "type" field, private to the adapter's when. A server string must
             * equal one of them exactly to get a typed payload.
             */
            private const val RECOMMENDED_SEARCHES = "recommended_searches"
            private const val AUTO_SUGGEST_ACTION_BUTTON_CARD = "autosuggest_action_button_card"
            private const val AUTO_SUGGEST_DEEPLINK_CARD = "autosuggest_deeplink_card"
            private const val AUTO_SUGGEST_GENERIC_CARD = "autosuggest_generic_card"
            private const val TEXT_CARD = "text_card"
            /**
             * HEADER_CARD and SECTION_HEADER_CARD are distinct strings that map to classes with
             * different field layouts: HeaderCard has one title, while SectionHeaderCard has a
             * title and a subtitle.
             */
            private const val HEADER_CARD = "header"
            private const val AUTO_SUGGEST_RES_CARD = "autosuggest_res_card"
            private const val SEPERATOR = "separator"
            private const val SECTION_HEADER_CARD = "section_header"
        }
    }

    /**
     * Carries only an int id. If the payload object has no "id", the field stays 0, whether it is
     * set from the default or left as the JVM's zero value.
     */
    class Separator(
        val id: Int = 0
    ) : TypeData.CardType {

        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Separator) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            // The id serves as its own hash, matching equals, which compares id alone.
            return id
        }

        override fun toString(): String {
            return "Separator(id=$id)"
        }
    }

    /**
     * JSON "title" fills the private header, which is read through getTitle, and JSON "subtitle"
     * fills headerSectionTitle.
     */
    class SectionHeaderCard(
        @Expose
        @SerializedName("title")
        private val header: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val headerSectionTitle: TextData? = null
    ) : TypeData.CardType {

        ///////////////////////////////////////////////////////////////////
        //////////////////////////// Getters //////////////////////////////
        ///////////////////////////////////////////////////////////////////

        public fun getTitle(): TextData? {
            return header
        }


        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun toString(): String {
            return "SectionHeaderCard(header=$header, headerSectionTitle=$headerSectionTitle)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionHeaderCard) return false
            // header is compared even though it is private, so two cards with the same subtitle
            // but different titles are unequal.
            if (header != other.header) return false
            if (headerSectionTitle != other.headerSectionTitle) return false
            return true
        }

        override fun hashCode(): Int {
            var result = header?.hashCode() ?: 0
            result = 31 * result + (headerSectionTitle?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Extends BaseTrackingData, yet equals and hashCode below use only title and subTitle, so
     * inherited tracking state never affects equality.
     */
    class TextCard(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subTitle: TextData? = null
    ) : BaseTrackingData(), TypeData.CardType {

        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun toString(): String {
            return "TextCard(title=$title, subTitle=$subTitle)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextCard) return false
            if (title != other.title) return false
            if (subTitle != other.subTitle) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subTitle?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * JSON "title" fills textData. This class is selected by the type string "header".
     */
    class HeaderCard(
        @Expose
        @SerializedName("title")
        val textData: TextData? = null
    ) : TypeData.CardType {

        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun toString(): String {
            // Printed under the Kotlin name textData, not the JSON key "title".
            return "HeaderCard(textData=$textData)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderCard) return false
            if (textData != other.textData) return false
            return true
        }

        override fun hashCode(): Int {
            return textData?.hashCode() ?: 0
        }
    }

    /**
     * Parsed for "recommended_searches". "items" is a list of RecommendedSearchDataItem, each
     * pairing a RecentSearchData with its own click action. Built without arguments, type is 0 and
     * maxLines is 2.
     */
    class RecommendedSearchData(
        @Expose
        @SerializedName("items")
        val data: List<RecommendedSearchDataItem>? = null,
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("icon_text")
        val iconText: String? = null,
        @Expose
        @SerializedName("snippet_type")
        val type: Int? = 0,
        @Expose
        @SerializedName("max_lines")
        val maxLines: Int? = 2
    ) : TypeData.CardType {

        /** The recent searches shown as buttons ([data]). */
        val items: List<RecommendedSearchDataItem>?
            get() = data

        /** The snippet type ([type]): 0 shows the clear option. */
        val snippetType: Int?
            get() = type

        /** The title above the buttons ([titleData]). */
        val title: TextData?
            get() = titleData

        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendedSearchData) return false
            if (data != other.data) return false
            if (titleData != other.titleData) return false
            if (iconText != other.iconText) return false
            // type and maxLines are boxed Int?, so == compares values, and null equals only null.
            // A card built with type = null therefore differs from one built with the default 0.
            if (type != other.type) return false
            if (maxLines != other.maxLines) return false
            return true
        }

        override fun hashCode(): Int {
            // The items, snippetType and title getters return the same fields, so hashing by data,
            // titleData and type covers whichever name callers read.
            var result = data?.hashCode() ?: 0
            result = 31 * result + (titleData?.hashCode() ?: 0)
            result = 31 * result + (iconText?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (maxLines?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RecommendedSearchData(data=$data, titleData=$titleData, iconText=$iconText, " +
                    "type=$type, maxLines=$maxLines)"
        }
    }

    /**
     * Implements CardType but is absent from the adapter's map, so it is reached only as an
     * element of RecommendedSearchData.items. The private clickAction is read through
     * itemClickAction.
     */
    class RecommendedSearchDataItem(
        @Expose
        @SerializedName("recent_search")
        val recentSearchData: RecentSearchData? = null,
        @Expose
        @SerializedName("click_action")
        private val clickAction: ActionItemData? = null
    ) : TypeData.CardType {

        /** What a tap on this recent search does ([clickAction]). */
        val itemClickAction: ActionItemData?
            get() = clickAction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendedSearchDataItem) return false
            if (recentSearchData != other.recentSearchData) return false
            // clickAction is compared although it is private, so two items with the same recent
            // search but different actions are unequal.
            if (clickAction != other.clickAction) return false
            return true
        }

        override fun hashCode(): Int {
            var result = recentSearchData?.hashCode() ?: 0
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RecommendedSearchDataItem(recentSearchData=$recentSearchData, clickAction=$clickAction)"
        }
    }

    /**
     * Reused under the key "recent_search" by Data, GenericCard, DeeplinkCard and
     * RecommendedSearchDataItem. Only title has a getter, while trackingDataList stays private.
     */
    class RecentSearchData(
        @Expose
        @SerializedName("title")
        private val title: TextData? = null,
        @Expose
        @SerializedName("tracking_data")
        private val trackingDataList: List<TrackingData>? = null
    ) : TypeData.CardType {

        ///////////////////////////////////////////////////////////////////
        //////////////////////////// Getters //////////////////////////////
        ///////////////////////////////////////////////////////////////////

        public fun getTitle(): TextData? {
            return title
        }


        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecentSearchData) return false
            if (title != other.title) return false
            // The tracking list compares element by element, so the same TrackingData entries in
            // another order count as different.
            if (trackingDataList != other.trackingDataList) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (trackingDataList?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RecentSearchData(title=$title, trackingDataList=$trackingDataList)"
        }
    }

    /**
     * Pairs an image with a click action read from "image" and "click_action". Unlike the cards,
     * it does not implement CardType, and both fields are private.
     */
    class PrimaryCta(
        @Expose
        @SerializedName("image")
        private val image: ImageData? = null,
        @Expose
        @SerializedName("click_action")
        private val clickAction: ActionItemData? = null
    ) {

        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrimaryCta) return false
            if (image != other.image) return false
            if (clickAction != other.clickAction) return false
            return true
        }

        /**
         * Same 31-based fold as the other classes. Both fields null gives 0.
         */
        override fun hashCode(): Int {
            var result = image?.hashCode() ?: 0
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PrimaryCta(image=$image, clickAction=$clickAction)"
        }
    }

    /**
     * One entry of Data's "cta" list. Like Data, it extends BaseTrackingData but compares only its
     * own four fields.
     */
    class MultilineActionButton(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subTitleData: TextData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("error_state")
        val errorState: Boolean = false
    ) : BaseTrackingData() {

        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MultilineActionButton) return false
            if (titleData != other.titleData) return false
            if (subTitleData != other.subTitleData) return false
            if (clickAction != other.clickAction) return false
            if (errorState != other.errorState) return false
            return true
        }

        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (subTitleData?.hashCode() ?: 0)
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            // With the three object fields null and errorState false, result stays 0 until this
            // step and ends as 31 * 0 + 1237 = 1237.
            result = 31 * result + errorState.hashCode()
            return result
        }

        override fun toString(): String {
            return "MultilineActionButton(titleData=$titleData, subTitleData=$subTitleData, " +
                    "clickAction=$clickAction, errorState=$errorState)"
        }
    }

    /**
     * Parsed for "autosuggest_generic_card". It overrides contentDescription for
     * HasContentDescription from "accessibility_info" and id for Identifiable from "id". rightTag
     * and bottomTag are var and feed equals and hashCode, so reassigning either while the card is
     * a key in a hash-based map or set changes its hash, and later lookups miss it.
     */
    class GenericCard(
        @Expose
        @SerializedName("name")
        val name: TextData? = null,
        @Expose
        @SerializedName("should_ignore_highlight")
        val ignoreHighlight: Boolean? = null,
        @Expose
        @SerializedName("subtext")
        val subText: TextData? = null,
        @Expose
        @SerializedName("info_text")
        val infoText: TextData? = null,
        @Expose
        @SerializedName("image")
        val image: ImageData? = null,
        @Expose
        @SerializedName("image1")
        val image1: ImageData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("recent_search")
        private val recentSearchData: RecentSearchData? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        private val secondaryClickActions: List<ActionItemData>? = null,
        @Expose
        @SerializedName("tag")
        var rightTag: TagSnippetData? = null,
        @Expose
        @SerializedName("tag1")
        var bottomTag: TagSnippetData? = null,
        @Expose
        @SerializedName("is_inactive")
        val isInActive: Boolean = false,
        @Expose
        @SerializedName("should_animate_subtext")
        val shouldAnimateSubtext: Boolean? = null,
        @Expose
        @SerializedName("accessibility_info")
        override val contentDescription: AccessibilityVoiceOverData? = null,
        @Expose
        @SerializedName("right_button")
        val rightButton: ButtonData? = null,
        @Expose
        @SerializedName("id")
        override val id: String? = null,
        @Expose
        @SerializedName("bg_gradient")
        val bgGradient: GradientColorData? = null,
    ) : BaseTrackingData(), TypeData.CardType, HasContentDescription, Identifiable {

        /** The image the card shows while inactive ("image1"), the inactive counterpart of image. */
        val inactiveImage: ImageData?
            get() = image1

        /** The card's tag ("tag"), shown while the card is active. */
        val tagData: TagSnippetData?
            get() = rightTag

        /** The tag shown when the card has no active tag ("tag1"), the inactive counterpart of tagData. */
        val inactiveTag: TagSnippetData?
            get() = bottomTag

        /** Whether the card is inactive ("is_inactive"): its image is drawn greyscale. */
        val inactive: Boolean
            get() = isInActive

        /** The card's right button (rightButton), under the name the product page's handler reads. */
        val buttonData: ButtonData?
            get() = rightButton

        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun equals(other: Any?): Boolean {
            // Compares all seventeen constructor fields, including the mutable tags and the
            // overridden id and contentDescription. Inherited BaseTrackingData state is left out.
            if (this === other) return true
            if (other !is GenericCard) return false
            if (name != other.name) return false
            // ignoreHighlight and shouldAnimateSubtext are Boolean?, so null, false and true are
            // three distinct values here and in hashCode.
            if (ignoreHighlight != other.ignoreHighlight) return false
            if (subText != other.subText) return false
            if (infoText != other.infoText) return false
            if (image != other.image) return false
            if (image1 != other.image1) return false
            if (clickAction != other.clickAction) return false
            if (recentSearchData != other.recentSearchData) return false
            if (secondaryClickActions != other.secondaryClickActions) return false
            if (rightTag != other.rightTag) return false
            if (bottomTag != other.bottomTag) return false
            // isInActive is a non-null Boolean that defaults to false, so an absent "is_inactive"
            // and an explicit false compare equal.
            if (isInActive != other.isInActive) return false
            if (shouldAnimateSubtext != other.shouldAnimateSubtext) return false
            if (contentDescription != other.contentDescription) return false
            if (rightButton != other.rightButton) return false
            if (id != other.id) return false
            if (bgGradient != other.bgGradient) return false
            return true
        }

        override fun hashCode(): Int {
            // The fold order matches the equals checks field for field. A field added to the
            // constructor needs a line in equals, hashCode and toString alike.
            var result = name?.hashCode() ?: 0
            result = 31 * result + (ignoreHighlight?.hashCode() ?: 0)
            result = 31 * result + (subText?.hashCode() ?: 0)
            result = 31 * result + (infoText?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (image1?.hashCode() ?: 0)
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            result = 31 * result + (recentSearchData?.hashCode() ?: 0)
            result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
            result = 31 * result + (rightTag?.hashCode() ?: 0)
            result = 31 * result + (bottomTag?.hashCode() ?: 0)
            // A non-null Boolean contributes 1231 or 1237, never 0, unlike the nullable fields
            // around it.
            result = 31 * result + isInActive.hashCode()
            result = 31 * result + (shouldAnimateSubtext?.hashCode() ?: 0)
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            result = 31 * result + (rightButton?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (bgGradient?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GenericCard(name=$name, ignoreHighlight=$ignoreHighlight, subText=$subText, " +
                    "infoText=$infoText, image=$image, image1=$image1, clickAction=$clickAction, " +
                    "recentSearchData=$recentSearchData, secondaryClickActions=$secondaryClickActions, " +
                    "rightTag=$rightTag, bottomTag=$bottomTag, isInActive=$isInActive, " +
                    "shouldAnimateSubtext=$shouldAnimateSubtext, contentDescription=$contentDescription, " +
                    "rightButton=$rightButton, id=$id, bgGradient=$bgGradient)"
        }
    }

    /**
     * Parsed for "autosuggest_deeplink_card". JSON "text" fills name, and the text getter returns
     * that same value.
     */
    class DeeplinkCard(
        @Expose
        @SerializedName("text")
        val name: TextData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("recent_search")
        private val recentSearchData: RecentSearchData? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        private val secondaryClickActions: List<ActionItemData>? = null
    ) : BaseTrackingData(), TypeData.CardType {
        /** The card's text, under the name the renderer reads it by. */
        val text: TextData?
            get() = name

        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeeplinkCard) return false
            if (name != other.name) return false
            if (clickAction != other.clickAction) return false
            if (recentSearchData != other.recentSearchData) return false
            // The private secondary actions list takes part in equality, so identical text with
            // different secondary actions makes two cards unequal.
            if (secondaryClickActions != other.secondaryClickActions) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            result = 31 * result + (recentSearchData?.hashCode() ?: 0)
            result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DeeplinkCard(name=$name, clickAction=$clickAction, recentSearchData=$recentSearchData" +
                    ", secondaryClickActions=$secondaryClickActions)"
        }
    }

    /**
     * Parsed for "autosuggest_res_card". The "res_data" object becomes a Data, so this card's
     * content and equality are those of the nested Data.
     */
    class ResCard(
        @Expose
        @SerializedName("res_data")
        val resCardData: Data? = null
    ) : TypeData.CardType {

        /** The restaurant data, under the name the renderer reads it by. */
        val resData: Data?
            get() = resCardData

        ///////////////////////////////////////////////////////////////////
        ////////////////////// Override Functions /////////////////////////
        ///////////////////////////////////////////////////////////////////

        override fun toString(): String {
            return "ResCard(resCardData=$resCardData)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResCard) return false
            if (resCardData != other.resCardData) return false
            return true
        }

        override fun hashCode(): Int {
            // Delegates to Data.hashCode, or 0 when "res_data" was absent.
            return resCardData?.hashCode() ?: 0
        }
    }

}
