/*
 * Holds one screen's header text, sub-header and call-to-action button, mapped from the "header",
 * "sub_header" and "cta" keys, with equality and hashing over all three.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScreenDetails(
    @Expose
    @SerializedName("header")
    val headerTitle: String?,
    @Expose
    @SerializedName("sub_header")
    val subHeader: SubHeader?,
    @Expose
    @SerializedName("cta")
    val cta: ButtonData?
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenDetails) return false

        if (headerTitle != other.headerTitle) return false
        if (subHeader != other.subHeader) return false
        if (cta != other.cta) return false

        return true
    }

    /**
     * Each step is 31 * result + field hash, null as 0; a header with hash h and the rest null
     * gives h * 961.
     */
    override fun hashCode(): Int {
        var result = headerTitle?.hashCode() ?: 0
        result = 31 * result + (subHeader?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScreenDetails(headerTitle=$headerTitle, subHeader=$subHeader, cta=$cta)"
    }
}
