/*
 * Holds one rating tile built from JSON with Gson. It is parcelable, and it can be shown as a list
 * item whose margins come from layoutConfigData.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.os.Parcelable
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RatingTileData(
  @Expose @SerializedName("title") val title: String?,
  @Expose @SerializedName("rating") val float: String?,
  @Expose @SerializedName("action") val actionButton: SupportButton?,
  override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigurable, Parcelable {
  /**
   * The title is the list key. When title is null, the key falls back to the data-class hash,
   * which changes whenever any field changes, including the mutable layoutConfigData.
   */
  val key: String
    get() = title ?: hashCode().toString()
}
