/*
 * Holds the restaurant-off payload Gson reads from JSON: off reasons, auto turn-on options, two
 * screens' details and a top strip banner. Each field maps to a snake_case key, and @Expose keeps
 * it when Gson drops unannotated fields. Equality, hashing and text cover all five fields.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RestaurantOff(
    @Expose
    @SerializedName("reasons")
    val reasons: List<ResOffReason>?,
    @Expose
    @SerializedName("auto_turn_on_options")
    val autoTurnOnOptions: List<AutoTurnOnOption>?,
    @Expose
    @SerializedName("screen_1")
    val screenOne: ScreenDetails?,
    @Expose
    @SerializedName("screen_2")
    val screenTwo: ScreenDetails?,
    @SerializedName("top_strip_banner")
    @Expose
    val topStripBanner: ZMStripBanner?
) {


    /**
     * Compares field by field and stops at the first difference; lists compare element by element,
     * and null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestaurantOff) return false

        if (reasons != other.reasons) return false
        if (autoTurnOnOptions != other.autoTurnOnOptions) return false
        if (screenOne != other.screenOne) return false
        if (screenTwo != other.screenTwo) return false
        if (topStripBanner != other.topStripBanner) return false

        return true
    }

    /**
     * Folds each field's hash as 31 * result + hash, with null counting as 0, in the same order
     * equals checks them.
     */
    override fun hashCode(): Int {
        var result = reasons?.hashCode() ?: 0
        result = 31 * result + (autoTurnOnOptions?.hashCode() ?: 0)
        result = 31 * result + (screenOne?.hashCode() ?: 0)
        result = 31 * result + (screenTwo?.hashCode() ?: 0)
        result = 31 * result + (topStripBanner?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "RestaurantOff(reasons=$reasons, autoTurnOnOptions=$autoTurnOnOptions, screenOne=$screenOne, " +
                "screenTwo=$screenTwo, topStripBanner=$topStripBanner)"
    }

    /** The top strip banner, under the name the page's observer reads. */
    val stripBanner: ZMStripBanner? get() = topStripBanner
}
