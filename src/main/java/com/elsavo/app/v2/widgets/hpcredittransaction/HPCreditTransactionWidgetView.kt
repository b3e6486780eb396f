/*
 * Renders one credit transaction row. The layout is inflated at construction and added as the only
 * child, and bind fills it from an HPCreditTransactionWidgetConfig. The heading, sub-heading and
 * value text are set as HTML, the icon goes through bindMedia, and the tag gets its text, colour
 * and icon. The click listener is set again on each bind.
 */
package com.elsavo.app.v2.widgets.hpcredittransaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.elsavo.app.databinding.CreditTransactionBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener

class HPCreditTransactionWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleResId: Int = 0
) : LinearLayoutCompat(context, attributeSet, styleResId), HPWidgetView {

    /**
     * Inflated without attaching to this view, since init adds the root as the only child.
     */
    private val bindingLazy: Lazy<CreditTransactionBinding> = lazy {
        CreditTransactionBinding
            .inflate(
                LayoutInflater.from(context),
                this, false
            )
    }
    private val binding: CreditTransactionBinding by bindingLazy

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Touching binding here runs the lazy inflation, so bind always finds the layout in place.
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? =
        null

    override fun bind(config: HPWidgetConfig) {
        config as HPCreditTransactionWidgetConfig

        binding.apply {
            // Each text is hidden when it is null or blank. For example, a heading of "  " or a
            // null transaction gives isTextVisible false.
            headingHitv.setData(
                text = config.transaction?.heading,
                isHtml = true,
                isTextVisible = !config.transaction?.heading.isNullOrBlank()
            )
            subHeadingHitv.setData(
                text = config.transaction?.subHeading,
                isHtml = true,
                isTextVisible = !config.transaction?.subHeading.isNullOrBlank()
            )

            iconHpmv.bindMedia(config.transaction?.icon)

            valueTextHitv.setData(
                text = config.transaction?.valueText,
                isHtml = true,
                isTextVisible = !config.transaction?.valueText.isNullOrBlank()
            )

            tag!!.setData(
                text = config.transaction?.tag?.text,
                textColor = config.transaction?.tag?.textColor,
                iconUrl = config.transaction?.tag?.imagePath,
                isTextVisible = !config.transaction?.tag?.text.isNullOrBlank()
            )
            // Generated binding classes have no setOnClickListener, so inside apply this call goes
            // to the widget view itself and the whole row takes the click.
            setOnClickListener(
                HPCheckoutDeliveryItemClickListener(config, 4)
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
