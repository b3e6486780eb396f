/*
 * Binds a TwoTextWithToolTipModel into a row with a left text, a right text and a tooltip icon.
 * createViewHolder inflates the layout and attaches debounced click handlers that hold only the
 * holder. Each bind call applies the item's background config to the row root, then styles both
 * texts, each with its own color fallback and one shared font weight. It shows the icon only when
 * tooltip text is present.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.TwoTextViewWithToolTipBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class TwoTextViewWithToolTipVR(val universalInteractionListener: ItemActionListener? = null) :
    ItemViewBinder<ListItem, ViewHolder>(TwoTextWithToolTipModel::class.java) {
    override fun bind(item: ListItem, viewHolder: ViewHolder) {
        val data = item as TwoTextWithToolTipModel
        val holder = viewHolder as ViewBindingViewHolder<*>
        val binding = holder.binding as? TwoTextViewWithToolTipBinding

        // The background is applied on every bind from the item's config holder, and it is skipped
        // only when the binding is of another type.
        binding?.root?.applyBackgroundConfig(data.bgConfigHolder.layoutConfig)
        // A weight of 500 is the default, and the same weight is applied to both the left and the
        // right text.
        val textFontWeight = data.textFontWeight ?: 500
        binding?.tvBasicInfo?.apply {
            // When the item sets no colors, the left text falls back to the tertiary text color
            // and the right text to the primary one, which makes the left text the lighter label.
            val leftSideTextColor = data.leftTextColor
                ?: AppContextHolder.mContext.getResources().getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)
            setTextColor(leftSideTextColor)
            setTextFontWeight(textFontWeight)
            text = data.leftTitle
        }

        binding?.tvInfoRight?.apply {
            val rightSideColor = data.rightTextColor
                ?: AppContextHolder.mContext.getResources().getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
            setTextColor(rightSideColor)
            setTextFontWeight(textFontWeight)
            text = data.rightTitle
        }

        // Blank, empty or null tooltip text hides the icon, and any other value shows it.
        binding?.tvInfo?.visibility =
                if (data.toolTipText.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false, and the RecyclerView attaches it.
        val view = LayoutInflater.from(parent.context).inflate(
            com.application.services.partner.zmfeaturepromos.R.layout.two_text_view_with_tool_tip,
            parent,
            false
        )
        val binding = TwoTextViewWithToolTipBinding.bind(view)
        val holder = ViewBindingViewHolder<TwoTextWithToolTipModel>(binding)
        // This handler and the tooltip handler below are built once per holder and reused for
        // every item bound to it later.
        val execution = CopyTextClickHandler2(holder)

        setDebouncedClick(
            binding.tvInfo,
            execution,
        )
        setDebouncedClick(
            binding.tvBasicInfo,
            ToolTipClickHandler(this, holder)
        )
        return holder
    }
}
