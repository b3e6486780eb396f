/*
 * Carries three nullable switches for item-name, item-description and category/sub-category
 * suggestions, read from JSON by Gson and compared by value.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuSuggestionsEnableFlags(
    @SerializedName("itemNameSuggestionsEnabled") @Expose val itemNameSuggestionsEnabled: Boolean?,
    @SerializedName("itemDescSuggestionsEnabled") @Expose val itemDescSuggestionsEnabled: Boolean?,
    @SerializedName("categorySubCategorySuggestionsEnabled") @Expose val categorySubCategorySuggestionsEnabled: Boolean?
) {


    /**
     * null and false are different values here, so a response that omits a key is not equal to one
     * that sends it as false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuSuggestionsEnableFlags) return false

        if (itemNameSuggestionsEnabled != other.itemNameSuggestionsEnabled) return false
        if (itemDescSuggestionsEnabled != other.itemDescSuggestionsEnabled) return false
        if (categorySubCategorySuggestionsEnabled != other.categorySubCategorySuggestionsEnabled) return false

        return true
    }

    /**
     * Kotlin's hashCode on a nullable value returns 0 for null, so each flag adds 0, 1231 or 1237.
     * For example, (true, null, null) gives 1231, then 1231*31 = 38161, then 38161*31 = 1182991.
     */
    override fun hashCode(): Int {
        var result = itemNameSuggestionsEnabled.hashCode()
        result = 31 * result + itemDescSuggestionsEnabled.hashCode()
        result = 31 * result + categorySubCategorySuggestionsEnabled.hashCode()
        return result
    }

    /**
     * The third flag prints under the shorter label catSubCatSuggestionsEnabled.
     */
    override fun toString(): String {
        return "MenuSuggestionsEnableFlags(itemNameSuggestionsEnabled=$itemNameSuggestionsEnabled, itemDescSuggestionsEnabled=$itemDescSuggestionsEnabled, catSubCatSuggestionsEnabled=$categorySubCategorySuggestionsEnabled)"
    }
}
