/*
 * Renders a rating config as a card with heading, description and call-to-action text; tapping the
 * card passes the config to a click listener.
 */
package com.elsavo.app.v2.widgets.hppaymentstatusrating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.CardTextBinding3
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener

class HPPayStatusRatingWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultFlags
) : ConstraintLayout(context, attrs, defStyle), HPWidgetView {

    companion object {
        internal const val defaultFlags = 0
    }

    /**
     * Inflated detached and added in init, which forces this lazy binding at construction.
     */
    private val binding by lazy {CardTextBinding3.inflate(LayoutInflater.from(context), this, false) }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // A config of any other type throws ClassCastException.
        config as HPPayStatusRatingWidgetConfig

        // Each value is read through safe calls, so a null appRating or cta leaves the matching
        // text empty instead of failing.
        binding.footerText.text = config.appRating?.heading
        binding.titleText.text = config.appRating?.description
        binding.subtitleText.text = config.appRating?.cta?.text

        binding.card.setOnClickListener(WidgetClickListener(config, 6))
    }

    override fun getScrollStateKey(): String? = null
}
