/*
 * Renders a BindingContext as a row of SushiButton tabs inflated from layout_switch_tab_item.
 * createViewHolder applies a fixed background: the tab background color, a normal-spacing corner
 * radius, a transparent stroke and a small elevation. It also gives each button a debounced click
 * carrying its index. bind applies the size config and fills each button from the tabItems entry
 * at the same index.
 */
package com.application.services.uikit.snippet

import android.support.v4.media.ViewAndConcatHelpers
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.TabButtonsBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.buttons.SushiButton

class SwitchTabVR(val renderListener: ItemBinder?):
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(BindingContext::class.java) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val n = item as BindingContext
        val d = holder as ViewBindingViewHolder<*>
        // A holder whose binding is not TabButtonsBinding is left unbound.
        val b = d.binding as? TabButtonsBinding ?: return
        applySizeConfig(b.rootView, n.layoutConfigData)
        // Only direct SushiButton children count, in child order, which matches the indexes given
        // to the click handlers. With three buttons and two tabItems, the third button gets null
        // data, and any tabItems beyond the button count are ignored.
        b.rootView.children.filterIsInstance<SushiButton>()
            .forEachIndexed { index, sushiButton ->
                val button = n.tabItems?.getOrNull(index)
                bindButton(sushiButton, button?.tabButtonData)
            }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated by layout id and then attached to TabButtonsBinding.bind, rather
        // than inflated through the binding.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_switch_tab_item, parent, false)
        val b = TabButtonsBinding.bind(itemView)
        val d = ViewBindingViewHolder<BindingContext>(b)
        // Colors and dimensions here are resolved through AppContextHolder.mContext, not
        // parent.context.
        b.rootView.applyBackgroundConfig(
            backgroundColor = ViewAndConcatHelpers.getColorValue(AppContextHolder.mContext, AppContextHolder.mContext.resources, R.color.tab_bg_color),
            cornerRadiusResId = R.dimen.spacing_normal,
            strokeColor = AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme), strokeWidthResId = null,
            elevationResId = R.dimen.sushi_spacing_femto
        )
        // each tab button reports its own index on click
        b.rootView.children.filterIsInstance<SushiButton>().forEachIndexed { index, it ->
            it.setDebouncedClick(SwitchTabClickLambda(this, d, index))
        }
        return d
    }
}
