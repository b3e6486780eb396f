/*
 * Holds the fields of one menu tracking event as an immutable value, with every property optional
 * so callers set only the ones that apply, through named arguments or copy(). The event name falls
 * back to an unspecified enum value rather than null, and all other fields default to null.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.tables.data.CatalogueData
import com.library.zomato.jumbo2.tables.data.CategoryData
import com.library.zomato.jumbo2.tables.data.StoriesData
import com.library.zomato.jumbo2.tables.data.SubcategoryData

/**
 * Equality, hashCode and copy come from all sixteen constructor properties, and the list fields
 * keep the caller's ArrayList references, whose entries may be null. The hand-written toString
 * prints under the name Builder, so a new property must be added to it by hand or it will not
 * print.
 */
data class MenuTrackingBuilder(
    val eventName: MenuEventName = MenuEventName.EVENT_UNSPECIFIED,
    val eventType: MenuEventType? = null,
    val resID: Int? = null,
    val catalogueListData: ArrayList<CatalogueData?>? = null,
    val categoryListData: ArrayList<CategoryData?>? = null,
    val subcategoryListData: ArrayList<SubcategoryData?>? = null,
    val storyData: StoriesData? = null,
    val actionSource: String? = null,
    val price: String? = null,
    val rank: Int? = null,
    val additionalText: String? = null,
    val id: String? = null,
    val count: Int? = null,
    val collectionInfo: String? = null,
    val variantId: String? = null,
    val type: String? = null
) {
    // Printed under the short builder name
    override fun toString(): String =
        "Builder(eventName=$eventName, eventType=$eventType, resID=$resID, catalogueListData=$catalogueListData" +
            ", categoryListData=$categoryListData, subcategoryListData=$subcategoryListData, storyData=$storyData" +
            ", actionSource=$actionSource, price=$price, rank=$rank, additionalText=$additionalText, id=$id" +
            ", count=$count, collectionInfo=$collectionInfo, variantId=$variantId, type=$type)"
}
