/*
 * Accordion row view that inflates its layout into itself and, on bind, fills a header (subtitle,
 * icon, separator) and a body (title, optional image) from the config's data. The expanded flag in
 * the accordion config drives three things together: the icon turns half a turn, the separator is
 * hidden and the body container is shown. Missing data leaves every part in the collapsed state.
 */
package com.elsavo.app.v2.widgets.hpaccordiontype2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterHpItemAccordion2Binding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.HPAccordionWidget2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HpAccordion2WidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val rotationAngle = 180f

    override fun getScrollStateKey(): String? = null

    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so that init can add the root itself as the single child.
        AdapterHpItemAccordion2Binding.inflate(inflater, this, false)
    }

    init {
        // Full width, with height wrapping the content, so the row grows with the expanded body.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    private fun setAccordionIconData(data: HPAccordionWidget2Data?) {
        ViewUtils2.setIconText(
            binding.iconText,
            IconTextData.create(data?.accordionConfig?.icon)
        )
        // Null data or a null flag counts as collapsed, giving rotation 0; only isExpanded == true
        // gives 180 degrees.
        val rotation = if (data?.accordionConfig?.isExpanded == true) rotationAngle else 0f
        binding.iconText.rotation = rotation
    }

    private fun setupExpandedContainerData(data: HPAccordionWidget2Data?) {
        ViewUtils2.setTextData(binding.titleText, TextData3.create(13, data?.accordionContent?.title))

        val image = data?.accordionContent?.image
        if (image != null) {
            binding.image.visibility = true.toVisibility()
            ViewUtils2.setImageData(binding.image, image)
            val width = image.width
            val height = image.height
            // Explicit size and padding are applied only when both dimensions are given; otherwise
            // the image keeps its layout size.
            if (width != null && height != null) {
                binding.image.layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewUtils2.resolveSize(width),
                    ViewUtils2.resolveSize(height)
                )
                ViewUtils2.setPaddingRes(
                    binding.image,
                    start = R.dimen.sushi_spacing_femto,
                    top = R.dimen.sushi_spacing_extra,
                    end = R.dimen.sushi_spacing_femto,
                    bottom = R.dimen.sushi_spacing_femto
                )
            }
        } else {
            binding.image.visibility = false.toVisibility()
        }

        binding.container.visibility =
            (data?.accordionConfig?.isExpanded == true).toVisibility()
    }

    override fun bind(config: HPWidgetConfig) {
        // A config of any other type makes this cast throw ClassCastException.
        config as HpAccordion2WidgetConfig
        binding.run {
            ViewUtils2.setTextData(subtitleText, TextData3.create(13, config.widgetData?.title))
            val data = config.widgetData
            setAccordionIconData(data)

            ViewUtils2.setSeparatorData(separator, config.widgetData?.separator)
            // Example: separator data present while collapsed shows the separator; an expanded
            // accordion or no separator data hides it.
            separator.visibility = (config.widgetData?.separator != null && data?.accordionConfig?.isExpanded != true).toVisibility()
            setupExpandedContainerData(config.widgetData)
            // A new listener is set on each bind, so clicks act on the latest config.
            contentLayout.setOnClickListener(ClickActionHandler(config, 0))
        }
    }
}
