/*
 * Reports a click on the expandable two-text row to the delegate's item listener, passing the
 * first text of the pair supplied at construction.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class TwoTextExpandableClickListener(
    private val owner: TwoTextExpandableDelegate,
    private val transform: Pair<TextData, TextData>,
    private val holder: ViewBindingViewHolder<TwoTextExpandableItems>
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        // The text is fixed when the listener is built, and the pair's second element is never
        // sent.
        owner.itemListener?.onItemClicked(
            transform.first,
            holder.bindingAdapterPosition
        )
    }
}
