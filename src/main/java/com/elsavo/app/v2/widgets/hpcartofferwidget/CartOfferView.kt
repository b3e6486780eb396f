/*
 * Binds one cart offer into a media card: a titled icon with a click handler, a rounded media
 * image, an optional colored progress bar and a thumbnail. Each part's visibility is set on every
 * bind, so a reused view does not keep the previous offer's state. Without a banner body, the
 * whole card is hidden and nothing else is bound.
 */
package com.elsavo.app.v2.widgets.hpcartofferwidget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.elsavo.app.databinding.MediaCardBinding3
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class CartOfferView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    override fun getScrollStateKey(): String? = null

    private val binding by lazy { MediaCardBinding3.inflate(LayoutInflater.from(context), this, false) }

    override fun bind(data: HPWidgetConfig) {
        // Throws ClassCastException for any other config type.
        data as HPCartOfferWidgetConfig
        // Returns early, so the child views keep whatever they showed before.
        val offer = data.bannerData?.body ?: run {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        binding.iconView.apply {
            setTitle(
                title = offer.title,
                removeText = offer.title.isNullOrBlank().not()
            )
            setOnClickListener(
                WidgetClickListener(0, data, offer)
            )
        }
        binding.mediaView.bindMedia(offer.mediaUrl)
        binding.cardView.apply {
            radius = dpFloatToPx(data.iconRadius)
            // bindMedia is still called with a blank or null URL, and the card is hidden in that
            // case.
            visibility = toVisibility(!offer.mediaUrl.isNullOrBlank())
        }
        // The flag covers a null progress, which hides the bar below.
        var progressApplied = false
        offer.progress?.apply {
            binding.progressBar.apply {
                visibility = View.VISIBLE
                // A missing percentage shows an empty bar.
                progress = percentage ?: 0
                // Color.parseColor throws IllegalArgumentException for a string it cannot read as
                // a color, which ends the bind at this point.
                progressTintList = ColorStateList.valueOf(Color.parseColor(progressColor))
                progressBackgroundTintList = ColorStateList.valueOf(Color.parseColor(bgColor))
            }
            progressApplied = true
        }
        if (progressApplied.not()) {
            binding.progressBar.visibility = View.GONE
        }
        binding.thumbnailMediaView.apply {
            bindMedia(
                imageOrLottieUrl = offer.progress?.mediaUrl
            )
            visibility =
                if (offer.progress?.mediaUrl.isNullOrBlank()) {
                    // INVISIBLE rather than GONE, so the thumbnail's space in the layout stays
                    // reserved.
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }
}
