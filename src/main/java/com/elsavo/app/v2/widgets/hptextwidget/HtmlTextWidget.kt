/*
 * Shows a single label whose content is rendered as HTML, taken from an HpHtmlTextWidgetConfig,
 * and inflates its layout into this view the first time bind runs.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.elsavo.app.databinding.AdapterHpItemHtmlTextBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HtmlTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle), HPWidgetView {

    /**
     * The binding is lazy, so inflation happens on the first bind and not at construction, and
     * later binds reuse the same views.
     */
    private val bindingDelegate = lazy {
        AdapterHpItemHtmlTextBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun bind(config: HPWidgetConfig) {
        // The cast throws ClassCastException for any other config subtype, so this view must only
        // be bound with its own config type.
        config as HpHtmlTextWidgetConfig

        val binding = bindingDelegate.value
        val htmlText = config.textHtml?.htmlText
        // When there is no HTML text the label is cleared of any text an earlier bind gave it.
        if (htmlText != null) {
            binding.labelTv.setIconText(htmlText, isHtml = true)
        } else {
            binding.labelTv.setIconText("", isHtml = true)
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }
}
