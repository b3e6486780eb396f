/*
 * Shows one search suggestion as a clickable chip. bind casts the config to
 * HPSearchTabWidgetConfig, sets wrap-content Flexbox layout params, and shows the suggestion's
 * name and image. It then attaches a click listener to the card.
 */
package com.elsavo.app.v2.widgets.hpsearchtab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.elsavo.app.databinding.AdapterItemHpSearchTabBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener

class HPSearchTabWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated with attachToParent false, so init must add the root itself.
     */
    private val binding by lazy {
        AdapterItemHpSearchTabBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here.
        config as HPSearchTabWidgetConfig

        // Reset on every bind so the chip sizes to its content inside the parent's
        // FlexboxLayoutManager.
        layoutParams = FlexboxLayoutManager.LayoutParams(FlexboxLayoutManager.LayoutParams.WRAP_CONTENT, FlexboxLayoutManager.LayoutParams.WRAP_CONTENT)

        val name = config.suggestion?.name
        // The text is only shown when there is a non-blank name
        binding.iconView.setData(
            text = name,
            enabled = true,
            textVisible = !name.isNullOrBlank()
        )
        // The placeholder shows while the image loads, and also when the suggestion or its image
        // is null.
        Glide.with(context)
            .load(config.suggestion?.image)
            .placeholder(R.drawable.ic_product_placeholder)
            .into(binding.imageView)

        binding.cardView.setOnClickListener(WidgetClickListener(config, 13))
    }

    override fun getScrollStateKey(): String? = null

}
