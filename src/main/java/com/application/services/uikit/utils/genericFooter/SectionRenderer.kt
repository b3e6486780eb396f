package com.application.services.uikit.utils.genericFooter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Renders one section from data into a binding that it creates itself.
 */
interface SectionRenderer<V : ViewBinding> : ListItem, java.io.Serializable {
  /**
   * Returns false when the binding does not belong to this renderer.
   */
  fun bind(
    binding: ViewBinding?,
    listener: ItemActionListener?,
  ): Boolean

  fun createBinding(parent: ViewGroup): ViewBinding

  /**
   * Takes effect on the next bind, not right away.
   */
  fun setDisabled(disabled: Boolean)

  /** The section's id for diffing: equal sections share it, any change gives a new one. */
  fun getIdString(): String = hashCode().toString()
}
