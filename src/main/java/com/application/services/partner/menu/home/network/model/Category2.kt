/*
 * Holds one menu category as Gson reads it from JSON: its id, name, order, timing flag, nested
 * subcategory and schedule lists, service role and editable flag. Every property is a nullable
 * val, so a key missing from the JSON leaves null and no property can be reassigned after parsing.
 * equals, hashCode and toString are written out by hand over all eight properties.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Category2(
    @Expose
    @field:SerializedName("categoryId")
    val categoryId: String?,
    @Expose
    @field:SerializedName("name")
    val name: String?,
    @Expose
    @field:SerializedName("order")
    val order: Int?,
    @Expose
    @field:SerializedName("hasTiming")
    val hasTiming: Boolean?,
    @Expose
    @field:SerializedName("subCategories")
    val subCategories: List<SubCategory>?,
    @Expose
    @field:SerializedName("timings")
    val timings: List<ServiceSchedule>?,
    @Expose
    @field:SerializedName("serviceRole")
    val serviceRole: String?,
    @Expose
    @field:SerializedName("editable")
    val editable: Boolean?
) {
    /**
     * Two categories are equal only when all eight properties match; the two lists compare element
     * by element in order, using their element types' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category2) return false

        if (categoryId != other.categoryId) return false
        if (name != other.name) return false
        if (order != other.order) return false
        if (hasTiming != other.hasTiming) return false
        if (subCategories != other.subCategories) return false
        if (timings != other.timings) return false
        if (serviceRole != other.serviceRole) return false
        if (editable != other.editable) return false

        return true
    }

    /**
     * Folds the same eight properties as equals, in the same order, with multiplier 31 and a null
     * adding 0, so categories equal under equals share a hash.
     */
    override fun hashCode(): Int {
        var result = categoryId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (hasTiming?.hashCode() ?: 0)
        result = 31 * result + (subCategories?.hashCode() ?: 0)
        result = 31 * result + (timings?.hashCode() ?: 0)
        result = 31 * result + (serviceRole?.hashCode() ?: 0)
        result = 31 * result + (editable?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints under the labels Category, subCategoryList and isEditable rather than the property
     * names, so search logs for those labels.
     */
    override fun toString(): String {
        return "Category(" +
                "categoryId=$categoryId, " +
                "name=$name, " +
                "order=$order, " +
                "hasTiming=$hasTiming, " +
                "subCategoryList=$subCategories, " +
                "timings=$timings, " +
                "serviceRole=$serviceRole, " +
                "isEditable=$editable)"
    }
}
