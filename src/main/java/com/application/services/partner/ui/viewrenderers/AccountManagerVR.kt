/*
 * Renders an AmDetails list item as an AccountManagerView. createViewHolder builds the view in
 * code, and bind turns its heading on and sets base top and bottom padding.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.data.model.order.AmDetails
import com.application.services.partner.ui.customviews.AccountManagerView
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class AccountManagerVR : ItemViewBinder<AmDetails, ViewBindingViewHolder<*>>(AmDetails::class.java) {

    override fun bind(item: AmDetails, holder: ViewBindingViewHolder<*>) {
        (holder.itemView as? AccountManagerView)?.apply {
            shouldShowHeading = true
        }

        holder.itemView.applyPaddingConfig(
            LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_base,
                paddingBottom = R.dimen.sushi_spacing_base
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        return ViewBindingViewHolder<AmDetails>(AccountManagerView(parent.context))
    }

}
