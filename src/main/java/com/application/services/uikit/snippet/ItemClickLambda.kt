/*
 * One-argument click callback that sends the holder item's rightButton and current adapter
 * position to the owner's interaction listener; a null item sends null.
 */
package com.application.services.uikit.snippet

import android.view.View
import kotlin.jvm.internal.Lambda

class ItemClickLambda(
    private val owner: TwoButtonsSnippet,
    private val holder: ProgressButtonViewHolder
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.interaction?.onItemClicked(holder.item?.rightButton, holder.bindingAdapterPosition)
    }
}
