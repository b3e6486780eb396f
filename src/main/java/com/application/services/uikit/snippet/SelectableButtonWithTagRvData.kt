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
  /** The button text, as the budget options read it. */
  val title: TextData? get() = text

  /** The tag text, as the budget options read it. */
  val subtitle: TextData? get() = tagText

  /** The same flag as [isSelected], as the budget option list sets it. */
  var selected: Boolean
    @JvmName("getSelectedFlag") get() = isSelected
    @JvmName("setSelectedFlag") set(value) {
      isSelected = value
    }

  /**
   * Items with equal text share an id. The hashCode fallback includes isSelected, so it changes
   * when selection toggles.
   */
  override fun getUniqueId(): String {
      return this.text?.text?.toString() ?: hashCode().toString()
    }
}
