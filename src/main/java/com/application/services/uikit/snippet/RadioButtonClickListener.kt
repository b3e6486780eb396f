/*
 * Acts as a two-argument view callback that passes the radio holder's current item and adapter
 * position to an optional item listener, ignoring both views.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlin.jvm.internal.Lambda

class RadioButtonClickListener(
    val listener: ItemActionListener?,
    val holder: SingleRadioButtonViewHolder
) : Lambda<Unit>(2),
  Function2<View, View, Unit> {
  override fun invoke(
    view: View,
    view2: View
  ) {
    listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
  }
}
