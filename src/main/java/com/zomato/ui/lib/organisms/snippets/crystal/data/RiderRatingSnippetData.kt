/*
 * Holds a rider rating snippet that Gson fills from JSON keys such as "subtitle1" and
 * "rate_items", and gives it value equality so snippets with the same content compare equal and
 * hash alike. Fields inherited from BaseSnippetData play no part in equals, hashCode or toString.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class RiderRatingSnippetData(
    @Expose
    @SerializedName("title")
    private val title: TextData2?,
    @Expose
    @SerializedName("subtitle1")
    private val subtitle: TextData2?,
    @Expose
    @SerializedName("rating")
    private var rating: RatingData?,
    @Expose
    @SerializedName("rate_items")
    private val rateItems: List<FeedbackRateItem>?,
    @Expose
    @SerializedName("post_params")
    private val postParams: String?,
    @Expose
    @SerializedName("reset_button")
    private var resetButton: ButtonData?,
) : BaseSnippetData(),
    SnippetItem,
    AnimatableItem {

    /**
     * Compares the six fields in declaration order and stops at the first difference; two nulls
     * count as equal, and rateItems compares element by element, so the same items in another
     * order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RiderRatingSnippetData) {
            return false
        }

        if (title != other.title) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        if (rating != other.rating) {
            return false
        }
        if (rateItems != other.rateItems) {
            return false
        }
        if (postParams != other.postParams) {
            return false
        }
        return resetButton == other.resetButton
    }

    /**
     * Folds each field in with multiplier 31 and 0 for null, which keeps it consistent with
     * equals; with only title set, the result is title's hash times 31 to the fifth power,
     * wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = result * 31 + (subtitle?.hashCode() ?: 0)
        result = result * 31 + (rating?.hashCode() ?: 0)
        result = result * 31 + (rateItems?.hashCode() ?: 0)
        result = result * 31 + (postParams?.hashCode() ?: 0)
        result = result * 31 + (resetButton?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RiderRatingSnippetData(title=$title, subtitle=$subtitle, rating=$rating, rateItems=$rateItems, postParams=$postParams, resetButton=$resetButton)"
    }

}
