/*
 * Shows a payment-failed config in a ConstraintLayout that hosts an inflated ActionBarBinding2
 * layout. The layout is added once in init, and bind then fills the media view and three text
 * views from the config.
 */
package com.elsavo.app.v2.widgets.hppaymentfailed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.elsavo.app.databinding.ActionBarBinding2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPPaymentFailedWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr),
    HPWidgetView {

    private val binding: ActionBarBinding2 by lazy {
        ActionBarBinding2.inflate(
            LayoutInflater.from(context),
            this, false
        )
    }

    /**
     * Reading binding here runs the lazy inflation; because it was inflated without attaching,
     * addView is what puts it in this layout.
     */
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type fails here with ClassCastException.
        val widgetConfig = config as HPPaymentFailedWidgetConfig

        with(binding) {
            // The media view shows only for a non-null icon, and the image is set only then.
            media.isVisible = widgetConfig.icon != null
            widgetConfig.icon?.let {
                media.setMediaBackgroundImage(it)
            }

            // Each gone flag negates isNullOrBlank: null or "  " gives false, and "Payment
            // declined" gives true.
            titleHitv.hideOrLoad(widgetConfig.titleText, gone = !widgetConfig.titleText.isNullOrBlank())
            subtitle1Hitv.hideOrLoad(widgetConfig.subtitle1Text, gone = !widgetConfig.subtitle1Text.isNullOrBlank())
            subtitle2Hitv.hideOrLoad(widgetConfig.subtitle2Text, gone = !widgetConfig.subtitle2Text.isNullOrBlank())
        }
    }
}
