/*
 * Shows a site-wide message card. bindInfo hides the card for null input, and otherwise styles its
 * background, media, HTML text and call-to-action from an HPSiteWideMessageInfo. Taps on the
 * call-to-action go to the listener set with setCallbackListener, which receives the bound info
 * back. The listener is read at tap time, so it may be set before or after binding.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.hpuikit.databinding.MediaCardBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import kotlin.math.roundToInt

class HPSiteWideMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val bindingLazy: Lazy<MediaCardBinding> = lazy {
        MediaCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Reading binding inflates the card into this view on first access.
     */
    private val binding: MediaCardBinding get() = bindingLazy.value

    private var callbackListener: SiteWideMessageCallback? = null

    data class HPSiteWideMessageInfo(
        val bgColor: String?,
        val borderColor: String?,
        val mediaUrl: String?,
        val text: String?,
        val primaryCTAText: String?,
        val primaryCTATextColor: String?,
        val primaryCTATextImageUrl: String?,
        val actionType: String?,
        val redirectionParams: String?,
    ) {
        /** The message's tracking params ([redirectionParams]), as the cart screen logs them. */
        val trackerEventsV1: String?
            get() = redirectionParams
    }

    interface SiteWideMessageCallback {
        fun onMessageClick(info: HPSiteWideMessageInfo)
    }

    /** [bindInfo] under the name the cart screen uses; [event] says why the message is bound again. */
    fun showSurgePromptData2(info: HPSiteWideMessageInfo?, event: com.elsavo.app.v2.utilities.AppModeFlags.WidgetEvent) =
        bindInfo(info)

    fun bindInfo(b: HPSiteWideMessageInfo?) {
        if (b == null) {
            binding.root.visibility = View.GONE
            return
        }

        // Made visible again because an earlier null bind may have hidden it.
        binding.root.visibility = View.VISIBLE
        val bg = b.bgColor
        val stroke = b.borderColor
        // Only the top corners are rounded, by CARD_RADIUS_DP converted to pixels, and the stroke
        // is 1 dp. Each value is rounded to whole pixels: at density 2.75 the radius of 16.5
        // becomes 17 and the stroke of 2.75 becomes 3.
        ViewUtils2.setGradientBackground(
            view = binding.root,
            bgColor = bg,
            topLeftRadiusPx = (context.resources.displayMetrics.density * CARD_RADIUS_DP).roundToInt().toFloat(),
            topRightRadiusPx = (CARD_RADIUS_DP * context.resources.displayMetrics.density).roundToInt().toFloat(),
            strokeWidthPx = (context.resources.displayMetrics.density * 1f).roundToInt(),
            strokeColorHex = stroke,
        )

        // A null or blank media URL hides the media view, though bindMedia is still called with
        // it.
        val hasItem = !b.mediaUrl.isNullOrBlank()
        binding.media.visibility = ViewUtils2.toVisibility(hasItem)
        binding.media.bindMedia(imageOrLottieUrl = b.mediaUrl)

        binding.text.setData(
            text = b.text,
            isHtml = true,
            isVisible = !b.text.isNullOrBlank(),
        )

        // The label gets a trailing space before it is passed on together with the image URL and
        // colour.
        val ctaText = StringBuilder()
        ctaText.append(b.primaryCTAText).append(" ")
        binding.ctaText.setData(
            text = ctaText.toString(),
            imageUrl = b.primaryCTATextImageUrl,
            textColor = b.primaryCTATextColor,
        )
        // Shown only when the label has non-blank text.
        binding.ctaText.visibility = ViewUtils2.toVisibility(b.primaryCTAText?.let { !it.isBlank() })
        // Registered again on every bind, so a tap reports the info from the latest bind.
        ViewUtils2.setOnViewClick(binding.ctaText) {
            callbackListener?.onMessageClick(b)
        }
    }

    fun setCallbackListener(callback: SiteWideMessageCallback) {
        callbackListener = callback
    }

    private companion object {
        const val CARD_RADIUS_DP = 6f
    }
}
