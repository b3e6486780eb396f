/*
 * Describes one catalogue item as a list entry: its image, tags, name, price, description,
 * properties, variants, stock state and disclaimer. Every field except inStock is nullable, so
 * readers must handle absent values.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.menu.home.network.model.Property
import com.application.services.partner.menu.home.network.model.Variant
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Implements ListItem so an item can be placed directly in a recycler list.
 */
data class ItemDetails(
  @Expose
  @SerializedName("catalogueId")
  val catalogueId: String?,

  @Expose
  @SerializedName("displayImageUrl")
  val displayImageUrl: String?,

  @Expose
  @SerializedName("tags")
  val tags: List<String>?,

  @Expose
  @SerializedName("name")
  val name: String?,

  @Expose
  @SerializedName("displayPrice")
  val displayPrice: String?,

  @Expose
  @SerializedName("description")
  val description: AppMessage?,

  @Expose
  @SerializedName("properties")
  val properties: List<Property>?,

  @Expose
  @SerializedName("variants")
  val variants: List<Variant>?,

    @Expose
    @SerializedName("inStock")
    val inStock: Boolean,

    @Expose
    @SerializedName("stockStatusMsg")
    val stockStatusMsg: AppMessage?,

    @Expose
    @SerializedName("stockStatusDesc")
    val stockStatusDesc: AppMessage?,

    @Expose
    @SerializedName("disclaimerText")
    val disclaimerText: AppMessage?,
) : ListItem {
  /**
   * Falls back from catalogueId to name to the string form of description; when all three are null
   * the result is the text "null", so two such items get the same uid.
   */
  val uid: String
    get() = catalogueId ?: name ?: description.toString()

  /** The stock flag under the name the stock sheet reads. */
  val isInStock: Boolean
    get() = inStock
}
