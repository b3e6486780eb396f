/*
 * Shows one search CTA card with an HTML name and a Glide-loaded image from the config's
 * suggestion, plus a click handler on the card. The card layout is inflated lazily and added as
 * the only child in init. bind can then run again for each config, replacing the text, the image
 * and the listener.
 */
package com.elsavo.app.v2.widgets.hpsearchctas

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.CardImageBinding
import com.elsavo.app.hpuikit.utilities.setHtmlText
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler

class SearchCTAWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Inflated with attachToRoot false and then added by hand in init, so the first access happens
     * during construction.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<CardImageBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_search_cta,
            this,
            false
        )
    }

    override fun bind(widget: HPWidgetConfig) {
        val config = widget as HPSearchCTAWidgetConfig
        // A null suggestion or name clears the text, so text from a previous bind does not stay in
        // place.
        binding.tvCategory.setHtmlText(config.suggestion?.name ?: "")
        Glide.with(context)
            .load(config.suggestion?.image)
            .placeholder(R.drawable.ic_product_placeholder)
            .into(binding.image)
        // The listener is replaced on each bind, so a click carries the config from the latest
        // bind.
        binding.card.setOnClickListener(ClickActionHandler(config, 19))
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? {
        return null
    }
}
