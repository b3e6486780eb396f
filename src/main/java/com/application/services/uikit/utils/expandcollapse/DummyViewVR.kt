/*
 * Binds DummyViewData2 markers to a blank View made from the parent's context. Binding does
 * nothing, so these marker rows show no content.
 */
package com.application.services.uikit.utils.expandcollapse

import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class DummyViewVR :
    ItemViewBinder<DummyViewData2, ViewBindingViewHolder<View>>(DummyViewData2::class.java) {
    /**
     * There is nothing to bind, because the view has no content.
     */
    override fun bind(item: DummyViewData2, holder: ViewBindingViewHolder<View>) {
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<View> {
        return ViewBindingViewHolder<View>(View(parent.context))
    }
}
