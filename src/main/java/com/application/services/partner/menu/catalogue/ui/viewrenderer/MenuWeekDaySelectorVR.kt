/*
 * Binds week-day chips in a RecyclerView, where each row is a ZButton that shows a day title and
 * is styled by whether that day is selected. createViewHolder inflates the button once, gives it a
 * fixed size from dimens and attaches a debounced WeekDaySelectorClickListener holding the holder
 * and this renderer. onBindViewHolder then only restyles the text and colour for the current
 * model.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.ZButtonBinding
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick

class MenuWeekDaySelectorVR : ItemViewBinder<MenuWeekDaySelectorModel, ViewBindingViewHolder<MenuWeekDaySelectorModel>>(MenuWeekDaySelectorModel::class.java) {
    override fun onBindViewHolder(item: MenuWeekDaySelectorModel, holder: ViewBindingViewHolder<MenuWeekDaySelectorModel>) {
        val binding = holder.binding
        // A holder whose binding is not a ZButtonBinding is left unbound.
        if (binding is ZButtonBinding) {
            binding.apply {
                button.apply {
                    text = item?.dayTitle
                    // Selection changes the second argument (0 when selected, 1 otherwise) and the
                    // colour, sushi_blue_500 versus textColorTertiary. The colours are read from
                    // the app context and its theme, not from the parent's context.
                    configure(
                        1,
                        if (item?.isSelected == true) 0 else 1,
                        if (item?.isSelected == true) AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme) else AppContextHolder.mContext.resources.getColor(
                            R.color.textColorTertiary, AppContextHolder.mContext.theme)
                    )
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<MenuWeekDaySelectorModel> {
        // The cast to ZButton throws a ClassCastException if the layout's root is another view
        // type.
        val binding = ZButtonBinding(LayoutInflater.from(parent.context).inflate(R.layout.view_tag_item, parent, false) as ZButton)
        return ViewBindingViewHolder<MenuWeekDaySelectorModel>(binding).apply {
            val context = AppContextHolder.mContext
            val width = context.resources.getDimensionPixelSize(R.dimen.medium_button_width)
            val height = context.resources.getDimensionPixelSize(R.dimen.medium_button_height)
            // A fixed pixel width and height replace whatever layout params the inflated button
            // carried.
            binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams(width, height))
            // The click listener is set once per holder, not on each bind, so it receives the
            // holder rather than a particular item.
            binding.button.setDebouncedClick(WeekDaySelectorClickListener(this@apply, this@MenuWeekDaySelectorVR))
        }
    }

}

/** The chip itself: the binding's root ZButton. */
private val ZButtonBinding.button: ZButton
    get() = rootView
