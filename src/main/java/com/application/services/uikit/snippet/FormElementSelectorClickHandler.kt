/*
 * Two-view click callback that ignores both views and, when the owner has a listener, reports the
 * holder's item and adapter position tagged "title_click".
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class FormElementSelectorClickHandler(
    private val owner: FormElementSelectorDelegate,
    private val holder: ViewBindingViewHolder<FormElementSelectorData>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        owner.listener
            ?.onItemChanged(holder.item, holder.bindingAdapterPosition, "title_click")
    }
}
