package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SelectableButtonWithTagRvData(
  val id: Int? = 0,
  val text: TextData?,
  val tagText: TextData?,
  var isSelected: Boolean = false,
  val layoutConfigData: LayoutConfigData? = null
) : ListItem {
  /**
   * Items with equal text share an id. The hashCode fallback includes isSelected, so it changes
   * when selection toggles.
   */
  override fun getUniqueId(): String {
      return this.text?.text?.toString() ?: hashCode().toString()
    }
}
