/*
 * Renders ImageTextSnippetType33Data in a recycler list by wrapping an inner icon-and-text view.
 * createViewHolder inflates the layout once and attaches debounced click listeners to the row root
 * and to the inner view's primary and secondary action texts. Each listener is given this binder
 * and the holder rather than an item. bind then styles the outer root from the item and passes the
 * content to the inner view as ImageTextSnippetType34Data.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.application.services.uikit.databinding.LeftIconImageBinding
import com.application.services.uikit.snippet.viewholder.ImageTextSnippetType33ViewHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.applyCardDefaults
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class ImageTextSnippetType33VR(val listener: ItemActionListener? = null) :
    ItemViewBinder<ImageTextSnippetType33Data, ImageTextSnippetType33ViewHolder>(ImageTextSnippetType33Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ImageTextSnippetType33ViewHolder {
        // attachToParent is false because the list adds the view to its parent itself.
        val binding = LeftIconImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = ImageTextSnippetType33ViewHolder(binding)
        binding.root.setDebouncedClick(ImageTextSnippetType33VrClickListener(this, vh))
        // When the inner view's binding is null, neither action text gets a listener, and only the
        // root click is wired.
        binding.iconView.binding?.primaryActionText?.setDebouncedClick(DebouncedClickListener(this, vh))
        binding.iconView.binding?.secondaryActionText?.createSubtitleClickListener(vh, this)
        return vh
    }

    override fun bind(data: ImageTextSnippetType33Data, holder: ImageTextSnippetType33ViewHolder) {
        (holder.binding as? LeftIconImageBinding)?.apply {
            with(rootView) {
                // The root listener is always set, but the row only accepts taps when the item has
                // a clickAction.
                isClickable = data.clickAction != null
                // Margins are applied to the outer root here, and only paddings are forwarded to
                // the inner view below, so spacing is not applied twice.
                applyLayoutMargins(data.layoutConfigData)
                applyCardDefaults(data.bgConfigData)
                updateLayoutParams { width = data.width }

            }
            // The arguments are positional, so their order must match the
            // ImageTextSnippetType34Data constructor. For example, width comes before
            // startLottieData and containerBgConfigData. deeplink, searchData and the outer
            // bgConfigData are not forwarded.
            iconView.setData(
                ImageTextSnippetType34Data(
                    data.id,
                    data.startImageData,
                    data.startIconData,
                    data.titleData,
                    data.subtitle1Data,
                    data.subtitle2Data,
                    data.endIconData,
                    data.endTextData,
                    data.startTextData,
                    data.extraData,
                    data.width,
                    data.startLottieData,
                    data.containerBgConfigData ?: BgConfigData.createDefault(),
                    LayoutConfigData(
                        paddingTop = data.layoutConfigData.paddingTop,
                        paddingBottom = data.layoutConfigData.paddingBottom,
                        paddingStart = data.layoutConfigData.paddingStart,
                        paddingEnd = data.layoutConfigData.paddingEnd,
                    ),
                    data.clickAction,
                    data.layoutSectionCount,
                    data.isSticky,
                    data.trackingData,
                    data.isTracked
                )
            )
        }
    }


}
