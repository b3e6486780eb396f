/*
 * Renders a separator row: a text label between two bars, each with a gradient background that
 * fades to transparent, all filled from the config passed to bind. The binding inflates and
 * attaches the layout on first access. Bind reads it, so the child views exist once bind has run.
 * Each bind call re-applies both gradients and the text from the current config.
 */
package com.elsavo.app.v2.widgets.hptextseparator1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterHpItemTextSeparator1Binding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HpTextSeparator1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Lazy, so inflation happens on first use; passing this with attachToRoot set to true adds the
     * inflated views as children of this layout.
     */
    private val binding: AdapterHpItemTextSeparator1Binding by lazy {
        AdapterHpItemTextSeparator1Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(config: HPWidgetConfig) {
        // Unchecked cast: passing any other HPWidgetConfig subtype throws ClassCastException.
        val widgetConfig = config as HpTextSeparator1WidgetConfig
        with(binding) {
            val bgLeft = widgetConfig.textSeparatorData?.leftSeparator?.bgGradient
            // The orientations are opposite, so the transparent end color lands at the outer edge
            // of each bar: the left edge for the left bar and the right edge for the right bar.
            ViewUtils2.setGradientBackground(
                separatorLeft, data = bgLeft,
                endColorRes = R.color.color_transparent,
                orientation = GradientDrawable.Orientation.RIGHT_LEFT
            )
            val bgRight = widgetConfig.textSeparatorData?.rightSeparator?.bgGradient
            ViewUtils2.setGradientBackground(
                separatorRight, data = bgRight,
                endColorRes = R.color.color_transparent,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )

            val text = widgetConfig.textSeparatorData?.text
            ViewUtils2.setTextData(separatorTv, TextData3.create(55, text))

        }
    }

    /**
     * Returns null, so this widget supplies no key for saving scroll state.
     */
    override fun getScrollStateKey(): String? {
        return null
    }

}
