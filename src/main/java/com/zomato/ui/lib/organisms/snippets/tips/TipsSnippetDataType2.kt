/*
 * Describes a tips snippet whose fields Gson fills from JSON keys named by each SerializedName: a
 * title and subtitle, tip pill buttons, a background colour, a right-hand container, selected and
 * unselected styling, amount ranges with helper titles, and a currency string. Every nested class
 * and the outer class override equals, hashCode and toString by hand, so two instances built from
 * the same JSON compare and hash alike. Outer equality holds only when each nested object and each
 * list also compares equal field by field.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a JSON object with any key missing still
 * deserializes and the absent fields stay null. bgColor is the only var and is part of both equals
 * and hashCode, so changing it alters the hash of an instance already stored in a hashed
 * collection.
 */
class TipsSnippetDataType2(
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("tip_buttons") @Expose val pillButtons: List<ZTipPillViewData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("right_container") @Expose val rightContainer: RightContainer? = null,
    @SerializedName("states") @Expose val states: List<StateContainer>? = null,
    @SerializedName("disable_deselect") @Expose val disableDeselect: Boolean? = null,
    @SerializedName("assistive_text_helper") @Expose val assistiveTextHelperData: AssistiveTextHelperData? = null,
    @SerializedName("currency") @Expose val currency: String? = null
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider, TitleSubtitleData {

    /**
     * Pairs a title with a single button; it is Serializable so it can travel inside the outer
     * snippet.
     */
    class RightContainer(
        @SerializedName("title") @Expose override val titleData: TextData2? = null,
        @SerializedName("button") @Expose val buttonData: ButtonData? = null
    ) : TitleProvider, Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RightContainer) return false

            if (titleData != other.titleData) return false
            if (buttonData != other.buttonData) return false

            return true
        }

        /**
         * Null fields contribute 0, so a container with both fields null hashes to 0, and one with
         * only a button of hash h hashes to 31*0 + h = h.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (buttonData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RightContainer(titleData=$titleData, buttonData=$buttonData)"
        }
    }

    /**
     * Holds the styling for the selected and unselected cases side by side; either side may be
     * null on its own.
     */
    class StateContainer(
        @SerializedName("selected")  @Expose val selected: State? = null,
        @SerializedName("unselected") @Expose val unselected: State? = null
    ) : Serializable {

        /**
         * shouldDeselectPrevious is a nullable Boolean, so null, false and true are three distinct
         * values for equals and hashCode.
         */
        class State(
            @SerializedName("bg_color")  @Expose val bgColor: ColorData? = null,
            @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
            @SerializedName("should_deselect_previous") @Expose val shouldDeselectPrevious: Boolean? = null
        ) : Serializable {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is State) return false

                if (bgColor != other.bgColor) return false
                if (borderColor != other.borderColor) return false
                if (shouldDeselectPrevious != other.shouldDeselectPrevious) return false

                return true
            }

            /**
             * Combines the three fields in declaration order with multiplier 31; swapping bgColor
             * and borderColor values gives a different hash even though the same two colours are
             * present.
             */
            override fun hashCode(): Int {
                var result = bgColor?.hashCode() ?: 0
                result = 31 * result + (borderColor?.hashCode() ?: 0)
                result = 31 * result + (shouldDeselectPrevious?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "State(bgColor=$bgColor, borderColor=$borderColor, shouldDeselectPrevious=$shouldDeselectPrevious)"
            }
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StateContainer) return false

            if (selected != other.selected) return false
            if (unselected != other.unselected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = selected?.hashCode() ?: 0
            result = 31 * result + (unselected?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StateContainer(selected=$selected, unselected=$unselected)"
        }
    }


    /**
     * Groups the amount ranges read from the "ranges" key with a fallback title read from
     * "default_title".
     */
    class AssistiveTextHelperData(@SerializedName("ranges") @Expose val assistiveTextHelperListData:
                                  List<AssistiveTextHelperDataItem>? = null,
                                  @SerializedName("default_title") @Expose val defaultTitleData: TextData2? = null) : Serializable {

        /**
         * Each range carries its own min_amount and max_amount as Float values, either of which
         * may be null, plus the title tied to that range.
         */
        class AssistiveTextHelperDataItem(@SerializedName("max_amount") @Expose val maxAmount: Float? = null,
                                          @SerializedName("min_amount") @Expose val minAmount: Float? = null,
                                          @SerializedName("title") @Expose val titleData: TextData2? = null) : Serializable {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AssistiveTextHelperDataItem) return false

                if (maxAmount != other.maxAmount) return false
                if (minAmount != other.minAmount) return false
                if (titleData != other.titleData) return false

                return true
            }

            override fun hashCode(): Int {
                var result = maxAmount?.hashCode() ?: 0
                result = 31 * result + (minAmount?.hashCode() ?: 0)
                result = 31 * result + (titleData?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "AssistiveTextHelperDataItem(maxAmount=$maxAmount, minAmount=$minAmount, titleData=$titleData)"
            }
        }

        /**
         * The range lists are compared with List equality, which is order sensitive and calls
         * AssistiveTextHelperDataItem.equals on each pair, so the same ranges in a different order
         * are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssistiveTextHelperData) return false

            if (assistiveTextHelperListData != other.assistiveTextHelperListData) return false
            if (defaultTitleData != other.defaultTitleData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = assistiveTextHelperListData?.hashCode() ?: 0
            result = 31 * result + (defaultTitleData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AssistiveTextHelperData(assistiveTextHelperListData=$assistiveTextHelperListData, defaultTitleData=$defaultTitleData)"
        }
    }

    /**
     * Prints all nine constructor fields; nested objects and lists print through their own
     * overridden toString.
     */
    override fun toString(): String {
        return "TipsSnippetDataType2(titleData=$titleData, subtitleData=$subtitleData," +
                " pillButtons=$pillButtons, bgColor=$bgColor, rightContainer=$rightContainer," +
                " states=$states, disableDeselect=$disableDeselect, assistiveTextHelperData=" +
                "$assistiveTextHelperData, currency=$currency)"
    }

    /**
     * Checks all nine fields, so a difference in any one of them, including null against an empty
     * list or null against false, makes the instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipsSnippetDataType2) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (pillButtons != other.pillButtons) return false
        if (bgColor != other.bgColor) return false
        if (rightContainer != other.rightContainer) return false
        // states compares element by element through StateContainer.equals and then State.equals,
        // so equal styling in separately parsed objects still matches.
        if (states != other.states) return false
        if (disableDeselect != other.disableDeselect) return false
        if (assistiveTextHelperData != other.assistiveTextHelperData) return false
        if (currency != other.currency) return false

        return true
    }

    /**
     * Uses the same nine fields as equals, so equal instances always produce equal hashes. A null
     * field adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (pillButtons?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (rightContainer?.hashCode() ?: 0)
        result = 31 * result + (states?.hashCode() ?: 0)
        // disableDeselect null adds 0 while false adds false.hashCode(), so the two cases can hash
        // differently, matching equals, which also treats them as different.
        result = 31 * result + (disableDeselect?.hashCode() ?: 0)
        result = 31 * result + (assistiveTextHelperData?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        return result
    }
}
