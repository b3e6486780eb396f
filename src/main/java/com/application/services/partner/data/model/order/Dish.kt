/*
 * Gson model for one ordered dish, which also serves as a recycler-view list item. Quantity, total
 * cost and unit cost are non-nullable numbers, while the rest is optional. totalCost is read from
 * the key "dishTotalCost" and unitCost from "dishUnitCost", so those property names differ from
 * the JSON keys.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Dish(
    @Expose @SerializedName("chooseText") val chooseText: String? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("metadata") val metadata: Metadata? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("quantity") val quantity: Int,
    @Expose @SerializedName("referenceId") val referenceId: String? = null,
    @Expose @SerializedName("dishTotalCost") val totalCost: Double,
    @Expose @SerializedName("displayCost") val displayCost: String? = null,
    @Expose @SerializedName("dishUnitCost") val unitCost: Double,
    @Expose @SerializedName("instruction") val instruction: Instruction? = null,
    @Expose @SerializedName("discounts") val discounts: List<DishDiscount>? = null,
    @Expose @SerializedName("rating") val rating: Int = 0,
    @Expose @SerializedName("oos") val isOOS: Boolean = false,
    @Expose @SerializedName("details") val detailsList: List<String>? = null,
    @Expose @SerializedName("tags") val tags: List<DishTag>? = null,
    @Expose @SerializedName("customisations") val customisations: List<Customisation>? = null,
    @Expose @SerializedName("is_complimentary") val isComplimentary: Boolean? = null,
    @Expose @SerializedName("background") val background: ZMBgConfig? = null,
) : ListItem {

    /**
     * Public string constants for callers; nothing in this class reads them.
     */
    companion object {
        const val TAG_NON_VEG = "non-veg"
        const val TAG_EGG = "egg"

        const val CATALOGUE_KIND_CAKE = "celebration-cake"
    }

    /**
     * Calls toString on the nullable id, so a dish without an id returns the literal text "null",
     * and all such dishes share that item id.
     */
    override fun getItemId(): String {
        return id.toString()
    }

    /**
     * Returns true only when metadata and its text are present and the text has a non-whitespace
     * character. A null at any step is not equal to true, so it returns false.
     */
    fun hasMetadataText(): Boolean {
        return metadata?.text?.isNotBlank() == true
    }
}
