/*
 * Binds an ActionsRVData item to a row with a stock toggle and a recommend control. When the item
 * is in stock, the row shows an in-stock title; otherwise it shows the item's availableBy message.
 * The recommend icon and label take their glyph, text and colour from two flags, isRecommended and
 * isRecommendedEnabled. Theme text colours are resolved on each bind. Unlike the slots renderer,
 * every listener is created in bind with the current item and holder, so each rebind replaces the
 * previous item's listeners.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.model.ActionsRVData
import com.application.services.partner.menu.databinding.CatalogueActionsBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CatalogueActionsRenderer(val communicator: HomeActionListener) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(ActionsRVData::class.java) {

    override fun bind(data: ListItem, holder: RecyclerView.ViewHolder) {
        // Unchecked casts: an item or holder of another type throws ClassCastException.
        val actionsData = data as ActionsRVData
        val viewHolder = holder as ViewBindingViewHolder<*>

        when (val binding = viewHolder.binding) {
            is CatalogueActionsBinding -> {
                val switch = binding.toggle
                // The old listener, which may belong to the item this recycled row showed before,
                // is removed first. Setting isChecked below would otherwise fire it with the new
                // state.
                switch.setOnCheckedChangeListener(null)
                // A null stock flag is treated as out of stock. The switch turns off, the title is
                // hidden, and availableBy is shown, which appears empty when it is null.
                val switchStatus = actionsData.isInStock ?: false
                val oosTitle = binding.outOfStockText
                val oosMessage = binding.outOfStockTextMsg

                if (switchStatus) {
                    switch.isChecked = true
                    oosMessage.visibility = View.GONE
                    oosTitle.apply {
                        visibility = View.VISIBLE
                        setText(R.string.in_stock_text)
                    }
                } else {
                    switch.isChecked = false
                    oosTitle.visibility = View.GONE
                    oosMessage.apply {
                        text = actionsData.availableBy
                        visibility = View.VISIBLE
                    }
                }

                // Attached only after isChecked is set, so it reacts to user toggles and not to
                // this bind.
                val listener = FilterCheckedListener(this, actionsData, viewHolder)
                switch.setOnCheckedChangeListener(listener)

                val isRecommended = actionsData.isRecommended ?: false
                // A null value counts as false. This flag alone sets the label colour further
                // down, whatever the recommended state is.
                val isLive = (actionsData.isRecommendedEnabled ?: false)
                val recommendedText = binding.recommendedText
                val recommendedIconView = binding.recommendedIcon

                // The icon has three states: blue with the enabled glyph when recommended; primary
                // colour when not recommended but enabled; tertiary colour otherwise. The last two
                // both use the disabled glyph.
                if (isRecommended) {
                    recommendedIconView.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            R.color.sushi_blue_500
                        )
                    )
                    recommendedIconView.setText(R.string.iconfont_recommended_enabled)
                    recommendedText.setText(com.application.services.partner.zmfeaturemenu.R.string.recommended)
                } else {
                    if (isLive) {
                        // Resolve the theme attribute to a colour, falling back to its raw data
                        val typedValue = TypedValue()
                        viewHolder.itemView.context.theme.resolveAttribute(
                            android.R.attr.textColorPrimary,
                            typedValue,
                            true
                        )
                        // A resourceId of 0 means the attribute held a literal colour, so data is
                        // already the ARGB value. Otherwise the id is looked up through the app
                        // context's resources and theme, not the item view's context. For a colour
                        // state list, getColor returns its default colour.
                        val color = typedValue.resourceId
                        recommendedIconView.setTextColor(
                            if (color == 0) typedValue.data
                            else AppContextHolder.mContext.resources.getColor(
                                color, AppContextHolder.mContext.theme
                            )
                        )
                    } else {
                        val typedValue = TypedValue()
                        viewHolder.itemView.context.theme.resolveAttribute(
                            android.R.attr.textColorTertiary, typedValue, true
                        )
                        val color = typedValue.resourceId
                        recommendedIconView.setTextColor(
                            if (color == 0) typedValue.data
                            else AppContextHolder.mContext.resources.getColor(
                                color, AppContextHolder.mContext.theme
                            )
                        )
                    }
                    // The disabled glyph and "recommend" text apply in both sub-cases; only the
                    // icon colour differs.
                    recommendedIconView.setText(R.string.iconfont_recommended_disabled)
                    recommendedText.setText(
                        viewHolder.itemView.context.resources.getString(
                            com.application.services.partner.zmfeaturemenu.R.string.recommend
                        )
                    )
                }

                // The label colour ignores isRecommended. For example, isRecommended true with
                // isRecommendedEnabled false gives a blue icon beside a tertiary-coloured label.
                if (isLive) {
                    val typedValue = TypedValue()
                    viewHolder.itemView.context.theme.resolveAttribute(
                        android.R.attr.textColorPrimary, typedValue, true
                    )
                    val color = typedValue.resourceId
                    recommendedText.setTextColor(
                        if (color == 0) typedValue.data
                        else AppContextHolder.mContext.resources.getColor(
                            color, AppContextHolder.mContext.theme
                        )
                    )
                } else {
                    val typedValue = TypedValue()
                    viewHolder.itemView.context.theme.resolveAttribute(
                        android.R.attr.textColorTertiary, typedValue, true
                    )
                    val color = typedValue.resourceId
                    recommendedText.setTextColor(
                        if (color == 0) typedValue.data
                        else AppContextHolder.mContext.resources.getColor(
                            color, AppContextHolder.mContext.theme
                        )
                    )
                }

                // The icon and the label get different listener types. Both are rebuilt on each
                // bind with the current actionsData.
                val recommendedClickListener =
                    ItemClickListener(this, actionsData, viewHolder)
                recommendedIconView.setOnClickListener(recommendedClickListener)
                recommendedText.setOnClickListener(MultiActionClickListener(0, this, actionsData, viewHolder))

            }
        }
    }

    /**
     * Only inflates and wraps the layout. All listeners are attached in bind.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            com.application.services.partner.zmfeaturemenu.R.layout.view_catalogue_actions,
            parent, false
        )
        return ViewBindingViewHolder<ActionsRVData>(CatalogueActionsBinding.bind(view))
    }
}
