/*
 * Row click handler for a form selector: when the owning delegate has a listener, it gets the
 * holder's bound item and binding-adapter position; with no listener the click is ignored.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class FormElementSelectorClickListener(
    private val owner: FormElementSelectorDelegate,
    private val viewHolder: ViewBindingViewHolder<FormElementSelectorData>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        owner.listener?.let {
            it.onItemClicked(viewHolder.item, viewHolder.bindingAdapterPosition)
        }
    }
}
