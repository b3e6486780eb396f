/*
 * Shows an order-success header that takes 70% of the screen height when built and shrinks to its
 * content 4,500 ms after each bind. bind reads the order status into the title, subtitle and media
 * views, and draws an optional footer tag with its own gradient background. The handler is shared
 * between binds, and each bind clears it before posting, so only the newest countdown can shrink
 * the view.
 */
package com.elsavo.app.v2.widgets.ordersuccessanim

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemOrderSuccessAnimBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPOrderSuccessAnimView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Inflated without attaching to this layout, so init must add the root view itself.
     */
    private val binding by lazy {
        AdapterItemOrderSuccessAnimBinding.inflate(LayoutInflater.from(context), this, false)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    var config: HPOrderSuccessAnimWidgetConfig? = null

    private val handler = Handler()

    // Shrinks the widget back to its content once the animation has played
    private val hideRunnable = Runnable {
        // Assigning layoutParams again, rather than only changing the field, makes the view
        // request a new layout pass at the new height.
        layoutParams = layoutParams.apply { height = LayoutParams.WRAP_CONTENT }
    }

    init {
        val screenHeight = context.resources.displayMetrics.heightPixels
        // For example, on a screen 2,000 px tall the view starts 1,400 px tall.
        layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, (screenHeight * 0.70).toInt())
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPOrderSuccessAnimWidgetConfig
        this.config = config

        binding.apply {
            // With no order status, bind returns before touching the handler, so a shrink posted
            // by an earlier bind still runs.
            config.orderStatus ?: run {
                return@apply
            }
            footerText.text = config.orderStatus.title
            titleText.text = config.orderStatus.subtitle
            // A null or blank subtitle hides the title view.
            titleText.visibility = toVisibility(config.orderStatus.subtitle.isNullOrBlank().not())

            mediaHmv.bindMedia(config.orderStatus.mediaUrl)

            // Passing null drops every pending callback, so binding again restarts the 4,500 ms
            // countdown.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(hideRunnable, 4_500)

            footerLayout.visibility = toVisibility(config.orderStatus.tag != null)

            config.orderStatus.tag?.let { tag ->
                savingHitv.setData(text = tag.text, textColor = tag.textColor)

                secondaryMediaView.visibility = toVisibility(tag.imagePath.isNullOrBlank().not())
                secondaryMediaView.bindMedia(
                    imageOrLottieUrl = tag.imagePath
                )

                // A null or blank background or border colour falls back to white, and the border
                // is always 1 dp wide.
                footerLayout.setGradientBackground(
                        tag.bgColor.nullIfBlankSafe() ?: "#FFFFFF",
                    topRightCornerRadius = tag.radius?.topRightRadius.dpFloatToPx(),
                    topLeftCornerRadius = tag.radius?.topLeftRadius.dpFloatToPx(),
                    bottomRightCornerRadius = tag.radius?.bottomRightRadius.dpFloatToPx(),
                    bottomLeftCornerRadius = tag.radius?.bottomLeftRadius.dpFloatToPx(),
                    strokeWidth = 1f.dpFloatToPxInt(),
                    strokeColor = tag.borderColor.nullIfBlankSafe() ?: "#FFFFFF"
                )
            }
        }
    }

    /**
     * Returns no key, so no scroll position is saved for this widget.
     */
    override fun getScrollStateKey(): String? {
        return null
    }

}
