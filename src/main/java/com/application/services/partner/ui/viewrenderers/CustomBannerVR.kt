/*
 * Renders a CustomBannerData item from the custom banner layout. It sizes the item and the inner
 * banner, fills the title, subtitle, button and image inside the banner, and shows a close icon
 * only for cancellable items. createViewHolder wires the shared tap listener and the close
 * listener once per holder. bind fills the views and reports an "impression" to the listener each
 * time it runs, so rebinding the same holder reports again. Taps go through BannerTapListener,
 * which reads the holder's item when tapped.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.databinding.LayoutCustomBannerBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class CustomBannerVR(val listener: ItemActionListener?) :
    ItemViewBinder<CustomBannerData, ViewBindingViewHolder<CustomBannerData>>(CustomBannerData::class.java) {

    override fun bind(item: CustomBannerData, holder: ViewBindingViewHolder<CustomBannerData>) {
        holder.binding.let {
            // Only a LayoutCustomBannerBinding is handled; any other binding leaves the holder
            // untouched.
            when (it) {
                is LayoutCustomBannerBinding -> {
                    applySizeConfig(holder.itemView, item.layoutConfigData)
                    it.viewBanner.apply {
                        applySizeConfig(this, item.viewBannerLayoutConfigData)
                        it.ivClose.visibility = if (item.isCancellable) View.VISIBLE else View.GONE
                        // Each cast below yields null and skips its step only when the banner's
                        // binding is null; a view of another type throws ClassCastException.
                        val bannerBinding = this.binding
                        (bannerBinding?.progressBar as SushiTextView?)?.let { view ->
                            bindTextView(view, item.titleData)
                        }
                        (bannerBinding?.toolbar as SushiTextView?)?.let { view ->
                            bindTextView(view, item.subtitleData)
                        }
                        (bannerBinding?.divider as SushiButton?)?.let { view ->
                            view.bindButton(item.buttonData)
                        }
                        (bannerBinding?.listView as ImageView?)?.let { view ->
                            view.loadRoundedImage(item.imageUrl ?: "")
                        }
                        bannerBinding?.constraintRoot?.background = item.drawable
                    }

                    listener?.onItemChanged(holder.item, holder.bindingAdapterPosition, "impression")
                    applyBackgroundConfig(holder.itemView, item.bgConfigData)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<CustomBannerData> {
        // Inflated without attaching, since the RecyclerView adds the view itself.
        val binding =
            LayoutCustomBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<CustomBannerData>(binding)
        // One listener serves both the root and the banner's button, so either one reports
        // "banner_tap" for the same holder.
        val onClickListener = BannerTapListener(this, holder)
        binding.apply {
            root.setOnClickListener(onClickListener)
            binding.viewBanner.button?.setOnClickListener(onClickListener)
            binding.ivClose.setOnDebouncedClickListener(DismissClickListener(this@CustomBannerVR, holder))
            // The cast requires viewBanner to sit in a ConstraintLayout; the ratio fixes its width
            // to three times its height.
            binding.viewBanner.layoutParams = (binding.viewBanner.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "3:1"
            }
        }
        return holder
    }
}
