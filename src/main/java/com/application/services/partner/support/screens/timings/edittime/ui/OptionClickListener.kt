/*
 * Reports the deletion of the slot bound to a view holder to the delegate's listener, identified
 * by adapter position.
 */
package com.application.services.partner.support.screens.timings.edittime.ui

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

public final class OptionClickListener(
  public val delegate: DaySlotDelegate,
  public val holder: ViewBindingViewHolder<DaySlotData>
) : Lambda<Unit>(2),
  Function2<View, View, Unit> {

  public override fun invoke(receiver: View, it: View) {
    val slot = holder.item
    // The position is read at tap time, so it follows the holder's current place in the adapter. A
    // null listener makes the tap do nothing.
    delegate.listener?.onSlotDeleted(holder.getAdapterPosition())
  }
}
