package com.application.services.partner.ui.viewrenderers

import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SpaceVR : ItemViewBinder<SpaceVRModel, ViewBindingViewHolder<SpaceVRModel>>(SpaceVRModel::class.java) {
    /** The default background color resolved in createViewHolder. */
    private var defaultBackgroundColor = 0

    override fun bindViewHolder(
        item: SpaceVRModel,
        holder: ViewBindingViewHolder<SpaceVRModel>
    ) {
        // Casts fail fast if this binder is registered for the wrong model type.
        item as SpaceVRModel
        holder as ViewBindingViewHolder<SpaceVRModel>
        // Requires the LayoutParams set in createViewHolder; a parent assigning another type would
        // make this cast throw.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

        // Set height in pixels when provided
        item.height?.let { height ->
            layoutParams.height = height
        }

        // Side margins on left and right, vertical margins on top and bottom unless removed
        layoutParams.setMargins(
            item.sideMargin ?: 0,
            item.removeTopPadding.takeIf { it }?.let { 0 } ?: (item.verticalMargins ?: 0),
            item.sideMargin ?: 0,
            item.removeBottomPadding.takeIf { it }?.let { 0 } ?: (item.verticalMargins ?: 0),
        )

        // Apply custom background color if provided
        item.bckColorInt?.let { color ->
            holder.itemView.setBackgroundColor(color)
        }
        // Otherwise the default color is restored, so a recycled row drops another row's color
        if (item.bckColorInt == null) holder.itemView.setBackgroundColor(defaultBackgroundColor)
    }

    /**
     * Default background is colorSecondaryVariant; bind replaces it when bckColorInt is set,
     * and restores it otherwise.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        val typedValue = TypedValue()
        view.context.theme.resolveAttribute(R.attr.colorSecondaryVariant, typedValue, true)
        // A nonzero resourceId means the attribute points at a color resource; otherwise data is
        // the color itself.
        val color = if (typedValue.resourceId != 0) {
            typedValue.resourceId
        } else {
            typedValue.data
        }
        view.setBackgroundColor(if (typedValue.resourceId != 0) AppContextHolder.mContext.resources.getColor(color, AppContextHolder.mContext.theme) else color)
        defaultBackgroundColor = (view.background as ColorDrawable).color
        return ViewBindingViewHolder<SpaceVRModel>(view)
    }
}
