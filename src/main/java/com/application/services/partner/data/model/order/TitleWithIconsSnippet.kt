/*
 * Holds a title text config with optional left and right icon configs, mapped from JSON by Gson,
 * with equality, hashing and the string form written by hand over all three fields.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TitleWithIconsSnippet(
    @SerializedName("title")
    @Expose
    val title: TextConfig?,
    @SerializedName("rightIcon")
    @Expose
    val rightIcon: IconConfig?,
    @SerializedName("leftIcon")
    @Expose
    val leftIcon: IconConfig?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleWithIconsSnippet) return false

        if (title != other.title) return false
        if (rightIcon != other.rightIcon) return false
        if (leftIcon != other.leftIcon) return false

        return true
    }

    /**
     * Null fields add 0 and each step multiplies by 31, so the order of fields changes the result.
     * The fields match those equals compares, so equal snippets hash alike.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TitleWithIconsSnippet(title=$title, rightIcon=$rightIcon, leftIcon=$leftIcon)"
    }
}
