/*
 * A banner list item with an image URL, an optional deeplink and a type, plus margins that can be
 * changed, and hand-written equality.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerRVData(
  @Expose @SerializedName("deeplink") val deeplink: String? = null,
  @Expose @SerializedName("image") val imageUrl: String? = null,
  @Expose @SerializedName("type") private val type: String? = null,
  override var layoutConfigData: LayoutConfigData = LayoutConfigData.Presets.createBaseMargins()
) : ListItem, LayoutConfigurable {

  /**
   * The image URL serves as the id, so two banners with the same image, or two with no image
   * (empty id), share an id.
   */
  override fun getUniqueId(): String {
    return imageUrl ?: ""
  }

  /**
   * Compares the same four fields that hashCode combines, including the mutable layoutConfigData.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BannerRVData) return false

    if (deeplink != other.deeplink) return false
    if (imageUrl != other.imageUrl) return false
    if (type != other.type) return false
    if (layoutConfigData != other.layoutConfigData) return false

    return true
  }

  /**
   * Changing layoutConfigData after the item is stored in a hashed collection changes its hash.
   */
  override fun hashCode(): Int {
    var result = deeplink?.hashCode() ?: 0
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    result = 31 * result + (type?.hashCode() ?: 0)
    result = 31 * result + layoutConfigData.hashCode()
    return result
  }

  override fun toString(): String {
    return "BannerRVData(deeplink=$deeplink, imageUrl=$imageUrl, type=$type, layoutConfigData=$layoutConfigData)"
  }
}
