/*
 * Renders a testimony card with a title, an optional subtitle, a description and a profile image.
 * createViewHolder fixes each card's width once from the screen width. bindViewHolder sets the
 * texts, hides the views whose value is blank, and loads the image by URL only when one is
 * present.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.promos.databinding.PromoTestimonyItemViewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt

class TestimonyVR : ItemViewBinder<TestimonyRVData, ViewBindingViewHolder<*>>(
    TestimonyRVData::class.java,
) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {

        val binding = PromoTestimonyItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        val viewHolder = ViewBindingViewHolder<TestimonyRVData>(binding)
        // Each testimony card spans 85% of the screen width
        val displayMetrics = AppContextHolder.mContext.resources.displayMetrics
        // For example, a 1080-pixel-wide screen gives 1080 × 0.85 = 918 pixels.
        val screenWidth = displayMetrics.widthPixels.times(0.85F).roundToInt()
        // These layout params come from inflating against the parent; the width is set once per
        // holder and is not recalculated on bind.
        val layoutParams = binding.root.layoutParams
        layoutParams.width = screenWidth
        return viewHolder
    }

    override fun bindViewHolder(item: TestimonyRVData, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? PromoTestimonyItemViewBinding)?.let { binding ->
            binding.tvTitle.text = item.title
            binding.tvSubtitle.text = item.subtitle
            binding.tvDescription.text = item.desc

            binding.tvSubtitle.isVisible = !item.subtitle.isNullOrBlank()
            binding.ivIcon.isVisible = !item.profileImgUrl.isNullOrBlank()
            binding.tvDescription.isVisible = !item.desc.isNullOrBlank()

            // A blank URL skips loading entirely and leaves whatever image the recycled view held,
            // while the line above hides the view.
            when (item.profileImgUrl.isNullOrBlank()) {
                true -> Unit
                false -> {
                    ZImageLoader.loadUrlSimple(
                        binding.ivIcon,
                        item.profileImgUrl,
                        null,
                    )
                }
            }
        }
    }
}
