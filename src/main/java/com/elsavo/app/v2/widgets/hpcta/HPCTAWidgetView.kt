/*
 * Shows a call-to-action widget as one icon-with-text row inside a full-width ConstraintLayout.
 * The layout is inflated once and added in init. bind then casts the config, maps its CTA fields
 * onto the icon-text view and attaches a click handler built from the same config.
 */
package com.elsavo.app.v2.widgets.hpcta

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.IconTextLayoutBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler

class HPCTAWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    override fun getScrollStateKey(): String? {
        return null
    }

    private val binding by lazy {
        // Inflated with attachToRoot false so that init can add the root itself through addView.
        IconTextLayoutBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(data: HPWidgetConfig) {
        // Throws ClassCastException for any other config type, so this view must only be bound
        // with HPCTAWidgetConfig.
        data as HPCTAWidgetConfig
        binding.iconText.apply {
            val cta = data.cta
            val text = cta?.text
            val textColor = cta?.textColor
            val rippleColor = cta?.bgColor
            // Falls back to the text colour when no border colour is set
            val strokeColor =
                cta?.borderColor?.takeIf { it.isNotBlank() } ?: cta?.textColor
            val iconURL = cta?.imageURL
            // Missing or whitespace-only text counts as absent; for example, "  " gives false, so
            // null is passed as the text.
            val textVisibility = !cta?.text.isNullOrBlank()
            // The ripple colour has no counterpart in setData; a blank text leaves the text empty
            // while the icon still shows.
            setData(
                text = if (textVisibility) text else null,
                textColor = textColor,
                iconColor = textColor,
                borderColor = strokeColor,
                iconUrl = iconURL,
                paddingStart = 4f,
                paddingTop = 4f,
                paddingEnd = 4f,
                paddingBottom = 4f
            )
        }

        // The listener is replaced on every bind, so a reused view acts on the most recently bound
        // config.
        binding.layout.setOnClickListener(ClickActionHandler(data, 7))
    }


}
