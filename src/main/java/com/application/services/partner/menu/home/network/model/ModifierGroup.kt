/*
 * Maps a modifier group from JSON through Gson, with its variants nested as Variant2 entries.
 * resId and vendorEntityId are private, so parsing fills them but no code outside the class can
 * read them. min and max stay null when their keys are absent.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModifierGroup(
    @Expose
    @SerializedName("modifierGroupId")
    val modifierGroupId: String?,
    @Expose
    @SerializedName("resId")
    private val resId: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("min")
    val min: Int?,
    @Expose
    @SerializedName("max")
    val max: Int?,
    @Expose
    @SerializedName("displayName")
    val displayName: String?,
    @Expose
    @SerializedName("vendorEntityId")
    private val vendorEntityId: String?,
    @Expose
    @SerializedName("variants")
    val variants: List<Variant2>?
) {

    /** The group's id, under the name the stock checks read. */
    val id: String? get() = modifierGroupId

    data class Variant2(
        @Expose
        @SerializedName("variantId")
        val variantId: String?,
        @Expose
        @SerializedName("order")
        private val order: Int?
    ) {
        /**
         * Prints Variant instead of the generated Variant2 label and still shows the private
         * order, e.g. Variant(variantId=v1, order=2).
         */
        override fun toString(): String {
            return "Variant(variantId=$variantId, order=$order)"
        }
    }
}
