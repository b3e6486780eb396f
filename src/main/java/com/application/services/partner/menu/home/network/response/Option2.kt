/*
 * Models one selectable choice: an id, a title, a subtitle, a value string and a selected flag,
 * all nullable and filled by Gson. Getters expose the private value and subtitle, and equality
 * covers every field.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Option2(
    @SerializedName("id") @Expose private val id: String?,
    @SerializedName("title") @Expose val title: ZMTextConfig?,
    @SerializedName("subTitle") @Expose private val subTitle: ZMTextConfig?,
    @SerializedName("value") @Expose private val value: String?,
    @SerializedName("isSelected") @Expose val selected: Boolean?
) {
    /**
     * These getters are the only way outside code can read the private value and subTitle.
     * titleText returns the same object as the public title.
     */
    val valueText: String?
        get() = value

    val subTitleText: ZMTextConfig?
        get() = subTitle

    val titleText: ZMTextConfig?
        get() = title

    /**
     * selected takes part in the comparison, so the same option before and after it is selected
     * compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Option2) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (value != other.value) return false
        if (selected != other.selected) return false
        return true
    }

    /**
     * A null field adds 0, so an option with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (selected?.hashCode() ?: 0)
        return result
    }

    /**
     * The label prints the class as Option and value as slug, so log lines do not match the
     * property names.
     */
    override fun toString(): String {
        return "Option(id=$id, title=$title, subTitle=$subTitle, slug=$value, isSelected=$selected)"
    }
}
