/*
 * Binds LottieImageRvData to an inflated LottieImageViewBinding that holds a lottie view and an
 * image view. bind always applies the size config to the root and applies the background config
 * only when applyBgFromConfig is set. Then, for each non-blank URL, it shows the matching view,
 * sets its height when a ratio exists and loads the URL. A null or blank URL falls back to a
 * HideLottieAction or HideImageAction built from the binding.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.databinding.LottieImageViewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.zimageloader.ZImageLoader

class LottieImageVR : ItemViewBinder<LottieImageRvData, ViewBindingViewHolder<*>>(LottieImageRvData::class.java) {

    override fun bind(data: LottieImageRvData, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? LottieImageViewBinding)?.apply {
            val frame = root

            // Background
            if (data.applyBgFromConfig) {
                applyBackgroundConfig(frame, data.bgConfigData)
            }

            // Layout sizing
            applySizeConfig(frame, data.layoutConfigData)

            // Height is the screen width divided by aspectRatio: a 1080 px wide screen with ratio
            // 2.0 gives 540 px. It stays null when no ratio is given.
            val imageHeight = data.aspectRatio?.let {
                (AppContextHolder.mContext.resources.displayMetrics.widthPixels / it).toInt()
            }

            val lottieVisibleAction = data.lottieUrl?.takeUnless { it.isBlank() }?.let {
                lottie.visibility = View.VISIBLE
                // The height is only set when aspectRatio is supplied.
                if (imageHeight != null) lottie.layoutParams?.height = imageHeight
                // Cancelling first stops any animation still running from an earlier item when the
                // view is reused.
                lottie.cancelAnimation()
                lottie.setAnimationFromUrl(it)
                lottie.playAnimation()
            } ?: HideLottieAction(this)

            val imageVisibleAction = data.imageUrl?.takeUnless { it.isBlank() }?.let {
                image.visibility = View.VISIBLE
                // As with the animation, the height is only set when aspectRatio is supplied.
                if (imageHeight != null) image.layoutParams?.height = imageHeight
                ZImageLoader.loadUrlSimple(image, it, null)
            } ?: HideImageAction(this)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val binding = LottieImageViewBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewBindingViewHolder<LottieImageRvData>(binding)
    }
}
