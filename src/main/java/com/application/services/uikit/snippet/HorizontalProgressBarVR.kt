/*
 * Shows a HorizontalProgressBarRVData item as a horizontal progress bar inside a RecyclerView.
 * createViewHolder inflates the layout and wraps its view binding in a ViewBindingViewHolder. bind
 * then applies the item's size and background config, bar height, progress and two tint colors to
 * that binding. The bar height falls back to a shared spacing dimension whenever the item gives
 * none.
 */
package com.application.services.uikit.snippet

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutHorizontalProgressBarBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class HorizontalProgressBarVR :
    ItemViewBinder<HorizontalProgressBarRVData, RecyclerView.ViewHolder>(
        HorizontalProgressBarRVData::class.java
    ) {
    override fun bind(item: HorizontalProgressBarRVData, holder: RecyclerView.ViewHolder) {
        // The safe cast turns a holder with a different binding into null, and then bind changes
        // nothing.
        val binding = (holder as ViewBindingViewHolder<*>).binding as? LayoutHorizontalProgressBarBinding

        binding?.apply {
            applySizeConfig(root, item.layoutConfigData)
            applyBackgroundConfig(root, item.bgConfigData)

            // Adjust height for this item
            progressBar.layoutParams = progressBar.layoutParams.apply {
                // A null progressBarHeight falls back to the macro spacing dimension in pixels.
                height = item.progressBarHeight
                    ?: AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            }

            // toInt drops any fractional part, so for a floating value 42.9 is shown as 42.
            val progressInt = item.progress.toInt()

            // Set progress
            progressBar.progress = progressInt

            // Set completed progress color
            progressBar.progressTintList = ColorStateList.valueOf(item.completedProgressColor)

            // Set uncompleted progress color
            progressBar.progressBackgroundTintList =
                ColorStateList.valueOf(item.uncompletedProgressColor)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_horizontal_progress_bar, parent, false)

        val viewBinding = LayoutHorizontalProgressBarBinding.bind(itemView)
        val viewBindingViewHolder = ViewBindingViewHolder<HorizontalProgressBarRVData>(viewBinding)

        // Adjust height
        (viewBinding.progressBar.layoutParams as LinearLayout.LayoutParams).let {
            // The height comes from the holder's item when one is set, otherwise from the default
            // spacing; bind sets it again for each item.
            viewBinding.progressBar.layoutParams.height = (viewBindingViewHolder.item as HorizontalProgressBarRVData?)?.progressBarHeight
                ?: AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            // Assigning the params back makes the view use the changed height.
            viewBinding.progressBar.layoutParams = it
        }

        return viewBindingViewHolder
    }
}
