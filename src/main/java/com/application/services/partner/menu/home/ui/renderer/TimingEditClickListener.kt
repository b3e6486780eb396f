/*
 * Reports a timing row's data and its position at click time to the renderer's listener when the
 * edit button is tapped, doing nothing if that listener is null.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.home.ui.model.MenuTimingsRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TimingEditClickListener(
    private val delegate: TimingRowRenderer,
    private val data: MenuTimingsRVData,
    private val holder: ViewBindingViewHolder<MenuTimingsRVData>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        delegate.listener?.onItemClicked(data, holder.bindingAdapterPosition)
    }
}
