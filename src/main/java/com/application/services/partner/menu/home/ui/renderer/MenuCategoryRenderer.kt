/*
 * Renders a menu category header row in a RecyclerView and routes its taps to a
 * CategoryActionListener. createViewHolder inflates the header binding once per holder and wires
 * the options button. bind then fills the title, timings label, expand icon and separator from a
 * MenuCategoryRVData, and attaches fresh handlers for the row and the timings label. Those
 * handlers hold this renderer and read its listener only when tapped.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.catalogue.ui.viewrenderer.ItemClickHandler
import com.application.services.partner.menu.databinding.MenuCategoryHeaderBinding
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setCornerRadiiBackground
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.play.core.splitinstall.l0

/**
 * Registered for MenuCategoryRVData; listener is public because the separate handler classes reach
 * it through this renderer.
 */
class MenuCategoryRenderer(val listener: CategoryActionListener) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(MenuCategoryRVData::class.java) {

    interface CategoryActionListener {
        fun onCategoryAction(category: CategoryAction)
        fun onCategoryClicked(menuCategory: MenuCategoryRVData)
    }

    /**
     * Actions a header can raise; in the code here the row tap builds ItemPositionAction and the
     * timings label builds TimingInfoAction.
     */
    sealed class CategoryAction {
        class HeaderAction(val menuCategory: MenuCategoryRVData) : CategoryAction()
        class TimingsAction(val menuCategoryRVData: MenuCategoryRVData) : CategoryAction()
        class ViewAction(val menuCategoryRVData: MenuCategoryRVData) : CategoryAction()
        class ExpandAction(val menuCategoryRVData: MenuCategoryRVData) : CategoryAction()
        class ToggleAction(val menuCategoryRVData: MenuCategoryRVData) : CategoryAction()
        /**
         * position is the holder's bindingAdapterPosition at tap time, not at bind time, so it
         * follows later moves in the list.
         */
        class ItemPositionAction(val menuCategoryRVData: MenuCategoryRVData, val position: Int) : CategoryAction()
        class TimingInfoAction(val menuCategory: MenuCategoryRVData) : CategoryAction()
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // The cast assumes every item routed here is a MenuCategoryRVData; a holder whose binding
        // is not MenuCategoryHeaderBinding is left untouched by the as? below.
        val menuCategory = item as MenuCategoryRVData
        (holder as ViewBindingViewHolder<MenuCategoryRVData>).run {
            (binding as? MenuCategoryHeaderBinding)?.let { view ->

                view.tvCategoryTitle.text = menuCategory.categoryName?.run { l0.spannableOf(this).append(" (${menuCategory.itemCount})") }

                // Shown only when the category has timings and is expanded; a null hasTiming
                // counts as false.
                view.txtViewTimings.visibility = if (menuCategory.hasTiming == true && menuCategory.isExpanded) View.VISIBLE else View.GONE

                // The options button appears only for categories whose timings may be edited; null
                // counts as false.
                view.tvMenuOptions.visibility = if (menuCategory.canEditCategoryTimings == true) View.VISIBLE else View.GONE
                // A new handler is attached on every bind so it captures the category currently
                // bound to this recycled holder.
                view.txtViewTimings?.setDebouncedClick(TimingInfoClickHandler(this@MenuCategoryRenderer, menuCategory))
                // Timings label followed by a right-arrow icon
                view.txtViewTimings?.text = ColorUtils.applyIconSpan(
                    SpannableStringBuilder(AppContextHolder.getString(R.string.view_category_timings)),
                    com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(view.root.context).apply {
                        setText(AppContextHolder.getString(com.application.services.partner.R.string.iconfont_right_arrow_filled_small))
                        drawable.setColor(AppContextHolder.getColor(com.application.services.partner.R.color.sushi_blue_500))
                        setSizeRes(com.application.services.partner.R.dimen.sushi_textsize_200)
                    }.drawable,
                    2
                )

                // The row handler gets the holder rather than a position, so the position is
                // looked up when the row is tapped.
                view.rootLL.setDebouncedClick(CategoryClickHandler(this@MenuCategoryRenderer, menuCategory, this@run))

                // The icon is turned 180 degrees while expanded and sits at 0 when collapsed.
                view.expandCollapseIcon.rotation = if (menuCategory.isExpanded) 180.0f else 0.0f
                // In the usual Android eight-value corner order (top-left, top-right,
                // bottom-right, bottom-left, each as x then y), only the middle four entries get
                // the macro-spacing radius, which rounds the right-hand corners and keeps the left
                // edge square.
                view.viewCategoryLeftSeparator.setCornerRadiiBackground(
                    AppContextHolder.getColor(com.application.services.partner.R.color.sushi_red_500),
                    floatArrayOf(
                        0.toFloat(),
                        0.toFloat(),
                        AppContextHolder.getDimen(com.application.services.partner.R.dimen.sushi_spacing_macro).toFloat(),
                        AppContextHolder.getDimen(com.application.services.partner.R.dimen.sushi_spacing_macro).toFloat(),
                        AppContextHolder.getDimen(com.application.services.partner.R.dimen.sushi_spacing_macro).toFloat(),
                        AppContextHolder.getDimen(com.application.services.partner.R.dimen.sushi_spacing_macro).toFloat(),
                        0.toFloat(),
                        0.toFloat()
                    ),
                    null,
                    null
                )
            }
        }
    }

    /**
     * The options listener is set here once per holder instead of on every bind, and it receives
     * the holder itself rather than a bound category.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val rowBinding =
            MenuCategoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<MenuCategoryRVData>(rowBinding).apply {
            rowBinding.tvMenuOptions.setOnClickListener(
                ItemClickHandler(this, this@MenuCategoryRenderer, 1)
            )
        }
    }
}
