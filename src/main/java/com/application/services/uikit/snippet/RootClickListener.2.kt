package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Two-view click handler for the radio row's root; view arguments are unused.
 */
class RootClickListener(
    val listener: ItemActionListener?,
    val holder: SingleRadioButtonViewHolder
) : Lambda<Unit>(2),
  Function2<View, View, Unit> {
  override fun invoke(
    view: View,
    view2: View
  ) {
    // Position is read at click time, so it follows the holder after rebinding.
    listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
  }
}
