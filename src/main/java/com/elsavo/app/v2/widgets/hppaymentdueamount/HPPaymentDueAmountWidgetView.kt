/*
 * Shows a payment-due-amount config in a ConstraintLayout that hosts an inflated
 * MediaActionBinding layout. The layout is added once in init, and bind then fills the media view
 * and three text views from the config.
 */
package com.elsavo.app.v2.widgets.hppaymentdueamount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.elsavo.app.databinding.MediaActionBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPPaymentDueAmountWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr),
    HPWidgetView {

    private val binding: MediaActionBinding by lazy {
        MediaActionBinding.inflate(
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
        config as HPPaymentDueAmountWidgetConfig
        with(binding) {
            // The media view shows only for a non-null icon, and the image is set only then.
            mediaView.isVisible = config.dueAmountIcon != null
            config.dueAmountIcon?.let {
                mediaView.setMediaBackgroundImage(it)
            }

            // Each gone flag negates isNullOrBlank: null or "  " gives false, and "Order 12" gives
            // true.
            headerHitv.hideOrLoad(config.dueAmountHeader, gone = !config.dueAmountHeader.isNullOrBlank())
            orderHitv.hideOrLoad(config.orderIDStr, gone = !config.orderIDStr.isNullOrBlank())
            subHeaderHitv.hideOrLoad(config.dueAmountDescription, gone = !config.dueAmountDescription.isNullOrBlank())
        }
    }
}
