/*
 * Pairs a heading text with its subtext, both nullable, and compares them by value. toString
 * labels its output as Header.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Header2(
    @SerializedName("text")
    @Expose
    val text:String?,
    @SerializedName("subText")
    @Expose
    val subText:String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Header2) return false

        if (text != other.text) return false
        if (subText != other.subText) return false

        return true
    }

    override fun hashCode(): Int {
        // A null text or subText adds 0 at its step, so an instance with both null hashes to 0.
        var result = text.hashCode()
        result = 31 * result + subText.hashCode()
        return result
    }

    override fun toString(): String {
        return "Header(text=$text, subText=$subText)"
    }
}
