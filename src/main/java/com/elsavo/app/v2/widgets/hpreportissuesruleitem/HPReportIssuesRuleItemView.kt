/*
 * Shows one rule as a pair of texts: a teal count-and-unit title above the rule's description. The
 * layout is inflated into this LinearLayout on the first bind. Padding is applied on every bind
 * before the null check, so even an empty rule row gets consistent spacing.
 */
package com.elsavo.app.v2.widgets.hpreportissuesruleitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.services.partner.R
import com.elsavo.app.databinding.StaticTextPairBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3

class HPReportIssuesRuleItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated with attachToParent true, so no addView call is needed.
     */
    private val binding: StaticTextPairBinding by lazy {
        val inflater = LayoutInflater.from(context)
        StaticTextPairBinding.inflate(inflater, this, true)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun getScrollStateKey(): String? =
        null

    override fun bind(data: HPWidgetConfig) {
        // Any other config subtype throws ClassCastException here.
        val config = data as HPReportIssuesRuleItemWidgetConfig
        // Inflates the layout even when there is no rule to show
        val binding = binding
        // Sets femto spacing left and right and micro spacing top and bottom.
        setPadding(
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        )

        // With no rule, the texts keep whatever an earlier bind set.
        val rule = config.rule ?: return

        // The count is parsed as a double and truncated toward zero; for example, unitCount "2.5"
        // with unit "kg" gives "2 kg".
        val ruleUnit = "${rule.unitCount?.toDoubleOrNull()?.toInt()} ${rule.unit}"
        binding.titleText.setData(
            TextData3.factory.fromTextModel(
                32, TextData2(
                    text = ruleUnit,
                    color = ColorData("teal", "300"),
                )
            )
        )
        binding.subtitleText.setData(
            TextData3.factory.fromTextModel(
                12, TextData2(
                    text = rule.text,
                    color = ColorData("grey", "900"),
                )
            )
        )
    }
}
