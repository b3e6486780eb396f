/*
 * Binds Lottie items in a RecyclerView. createViewHolder inflates the layout and attaches a
 * debounced click listener once per holder. bind loads the animation, sizes the root from the
 * screen width and the item's aspect ratio, clips it to its background, and applies the item's
 * background and size settings.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.LottieImageViewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindLottieView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

/**
 * Renderer for LottieData items.
 */
class LottieSnippetRenderer(
    val listener: ItemActionListener?
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(LottieData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LottieImageViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
        )
        // The click listener is created here, once per holder, instead of on every bind.
        return ViewBindingViewHolder<LottieData>(binding).also { holder ->
            binding.root.setOnDebouncedClickListener(LottieClickListener(this, holder))
        }
    }

    override fun bind(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        (item as LottieData).run {
            val holder = viewHolder as ViewBindingViewHolder<*>
            // Holders with any other binding type are left untouched.
            when (val viewBinding = holder.binding) {
                is LottieImageViewBinding -> {
                    viewBinding.lottie.bindLottieView(item)
                    viewBinding.root.also {
                        // For example, a 1080 px wide screen with an aspect ratio of 2 gives a 540
                        // px tall view; with no ratio the height wraps its content.
                        it.layoutParams = it.layoutParams.apply {
                            // Height follows the screen width divided by the aspect ratio
                            height =
                                aspectRatio?.let {
                                    (AppContextHolder.mContext.resources.displayMetrics.widthPixels / it).toInt()
                                } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        // Clipping to the background's outline keeps the animation inside the
                        // shape of the background that applyBackgroundConfig sets below.
                        it.outlineProvider = ViewOutlineProvider.BACKGROUND
                        it.clipToOutline = true
                        it.applyBackgroundConfig(bgConfigData)
                        it.applySizeConfig(layoutConfigData)
                    }
                }
            }
        }
    }

}
