/*
 * Binds how-to rows by loading each row's drawable path into a small WebView preview.
 * createViewHolder sets up the WebView once per holder with fit-to-width scaling, a client that
 * hides the row's progress bar when the page becomes visible, and touch blocking. bind then only
 * swaps the loaded URL, so recycled rows keep that setup.
 */
package com.application.services.partner.photoshoot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.ItemHowToImageBinding
import com.application.services.partner.utils.photoshoot.ui.model.PhotoHowToRVData
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class PhotoHowToVR : ItemViewBinder<PhotoHowToRVData, ViewBindingViewHolder<*>>(
    PhotoHowToRVData::class.java
) {

    override fun bind(item: PhotoHowToRVData, holder: ViewBindingViewHolder<*>) {
        // The safe cast gives null for any other binding type, which turns every load below into a
        // no-op.
        val binding = holder.binding as? ItemHowToImageBinding

        val drawableRes = item.drawablePath
            ?.takeIf { it.isNotBlank() } ?: run {
                binding?.wvHowToSmall?.loadUrl("about:blank")
                return
            }

        // The drawable path is loaded as a URL into the WebView; a null or blank path clears the
        // previous content in a recycled row.
        binding?.wvHowToSmall?.loadUrl(drawableRes)
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemHowToImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.wvHowToSmall.apply {
                // Scale 1, together with overview mode and a wide viewport, makes the page render
                // zoomed out to fit the view's width.
                setInitialScale(1)
                webViewClient = PreviewWebViewClient(binding)
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                // The preview does not react to touches
                setOnTouchListener { _, _ -> true }

            }
        // The holder keeps the binding that bind later casts back to ItemHowToImageBinding.
        return ViewBindingViewHolder<PhotoHowToRVData>(binding)
        }
}
