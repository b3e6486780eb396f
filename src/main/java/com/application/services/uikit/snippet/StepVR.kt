/*
 * Renders one row of a step view in a RecyclerView from a StepItemRVData. createViewHolder
 * inflates StepViewBinding once per holder and attaches a debounced click handler to the
 * right-title icon. bindItem runs on every bind and copies the item's margins, padding, titles,
 * connecting lines, state icon, icon background, tag and title icon onto the reused views. Because
 * holders are recycled, the lines, state icon and tag have their visibility set in both branches,
 * so no row keeps a previous item's state.
 */
package com.application.services.uikit.snippet

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.StepViewBinding
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setCircleBackground
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.partner.R
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

/**
 * View renderer for [StepItemRVData] rows of the step view.
 */
class StepVR(
    val listener: ItemActionListener? = null
) : ItemViewBinder<StepItemRVData, ViewBindingViewHolder<StepItemRVData>>(StepItemRVData::class.java) {

    override fun bindItem(item: StepItemRVData, holder: ViewBindingViewHolder<StepItemRVData>) {
        val data = item as StepItemRVData
        val vh = holder as ViewBindingViewHolder<StepItemRVData>
        val binding = vh.binding

        // Nothing is bound unless the holder's binding is a StepViewBinding, which is what
        // createViewHolder creates.
        if (binding is StepViewBinding) {
            // Common config
            applyLayoutMargins(binding.root, data.layoutConfigData)
            // Margins and padding both come from the same layoutConfigData of the row.
            applyPaddingConfig(binding.root, data.layoutConfigData)

            binding.tvStepRightTitle.bindTextView(data.stepRightTitle)
            binding.tvStepLeftTitle.bindTextView(data.stepLeftTitle)

            // Connecting lines
            binding.topLine.apply {
                // Both lines take the same lineWidth, so the top and bottom connectors stay the
                // same width around the icon.
                layoutParams.width = data.lineWidth
                setBackgroundColor(data.topLineBgColor)
                // Visibility is written whether the flag is true or false, so a reused holder
                // never shows a line the current item turned off.
                visibility = if (data.showTopLine) View.VISIBLE else View.GONE
            }
            binding.bottomLine.apply {
                layoutParams.width = data.lineWidth
                setBackgroundColor(data.bottomLineBgColor)
                visibility = if (data.showBottomLine) View.VISIBLE else View.GONE
            }

            // Center state icon
            val icon = data.iconData
            val icState = binding.icState
            if (icon != null) {
                icState.visibility = View.VISIBLE
                // Prefer the already parsed glyph; only when it is null is the raw iconChar
                // converted through OrderingStateAndCurlRecorder.iconFontGlyph on every bind.
                icState.text = icon.parsedIconChar ?: OrderingStateAndCurlRecorder.iconFontGlyph(icon.iconChar)
                icState.setTextColor(icon.iconColor)
                // The size is read as raw pixels, not scaled sp, so an iconSize of 48 gives 48 px
                // glyphs on every screen density.
                icState.setTextSize(TypedValue.COMPLEX_UNIT_PX, icon.iconSize.toFloat())
                // Apply per-item icon height
                icState.layoutParams = (icState.layoutParams).apply {
                    // The height comes from the row's iconHeight, not from the icon data.
                    // Reassigning layoutParams makes the view lay itself out again.
                    height = data.iconHeight
                }
            } else {
                icState.visibility = View.GONE
            }

            // Circle background from the item's background config
            if (data.applyIconBgFromConfig) {
                // The circle is drawn only when the flag is set and bgConfigData is non-null. It
                // takes fill colour, stroke colour and stroke width from that config.
                data.bgConfigHolder.bgConfigData?.let { bg ->
                    icState.setCircleBackground(bg.bckColor, bg.strokeColor, bg.strokeWidth)
                }
            }

            // Tag view
            val tag = binding.rightTagView
            val tagData = data.rightTagData
            if (tagData != null) {
                tag.visibility = View.VISIBLE
                tag.setTagColor(tagData.backgroundColor)
                tag.setText(tagData.text)
                tag.setTextFontWeight(tagData.fontWeight)
                // The tag's padding comes from the tag's own layoutConfigData, separate from the
                // row's config applied above.
                applyPaddingConfig(tag, tagData.layoutConfigData)
                tag.setTextColor(tagData.textColor)
            } else {
                // Views are recycled, so this row hides the tag when it has no data and sets it
                // back to VISIBLE when tagData is present.
                tag.visibility = View.GONE
            }
            // Title tag (optional)
            binding.root.findViewById<SushiIconTextView>(R.id.ivRightTitleTag).bindIconTextView(data.rightTitleIcon)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<StepItemRVData> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = StepViewBinding.inflate(inflater, parent, false)
        val vh = ViewBindingViewHolder<StepItemRVData>(binding)

        // The click is wired once per holder, not on each bind. The handler gets the renderer and
        // holder rather than an item, so the same handler serves whatever item the holder binds
        // later.
        binding.root.findViewById<SushiIconTextView>(R.id.ivRightTitleTag).setDebouncedClick(StepClickHandler(this, vh))

        return vh
    }
}
