/*
 * Builds the JSON body for a description suggestion from a catalogue name, its category and
 * sub-category names, an existing description and dietary tags, all under snake_case keys. Every
 * field is private, so the object is only built and serialized; equals, hashCode and toString all
 * work over the same five values.
 */
package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuggestedDescriptionRequest(
	@Expose
	@SerializedName("catalogue_name")
	private val catalogueName : String?,
	@Expose
	@SerializedName("category_name")
	private val categoryName : String?,
	@Expose
	@SerializedName("sub_category_name")
	private val subCategoryName : String?,
	@Expose
	@SerializedName("description")
	private val description : String?,
	@Expose
	@SerializedName("dietary_tags")
	private val dietaryTags : List<String>?,
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestedDescriptionRequest) return false

        if (catalogueName != other.catalogueName) return false
        if (categoryName != other.categoryName) return false
        if (subCategoryName != other.subCategoryName) return false
        if (description != other.description) return false
        // Lists compare element by element in order, so the same tags in another order make two
        // requests unequal, and so does an empty list against null.
        if (dietaryTags != other.dietaryTags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = catalogueName?.hashCode() ?: 0
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (subCategoryName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (dietaryTags?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SuggestedDescriptionRequest(catalogueName=$catalogueName, categoryName=$categoryName, subCategoryName=$subCategoryName, description=$description, dietaryTags=$dietaryTags)"
    }

}
