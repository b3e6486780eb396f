/*
 * Card view for one FAQ entry: it inflates its layout once, then bind fills the card's text from
 * the config's question and sets the card's click handler.
 */
package com.elsavo.app.v2.widgets.hpfaq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.CardTextBinding4
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPFaqWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getScrollStateKey(): String? =
        null

    /**
     * Inflated without attaching, since init adds the root itself; first access in init triggers
     * the inflation.
     */
    private val binding: CardTextBinding4 by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_item_hp_faq, this, false)
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Throws ClassCastException for any other config type; after it, config is smart-cast.
        config as HPFaqWidgetConfig

        // A null questions leaves the text null.
        binding.textView.text = config.questions?.query

        binding.cardView.setOnClickListener(ViewClickHandler(config,29))
    }
}
