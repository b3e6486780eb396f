/*
 * Shows one search rail item with a name label, a Glide-loaded image and two click listeners, all
 * taken from the config's suggestion. The item layout is inflated lazily and added in init as the
 * only child. bind fills it again for every config it receives.
 */
package com.elsavo.app.v2.widgets.hpsearchrail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ImageCardBinding2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener

class SearchRailWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        DataBindingUtil.inflate<ImageCardBinding2>(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_search_rail,
            this,
            false
        )
    }

    /**
     * The view sizes to its content in both directions, and the lazy binding is first inflated
     * here by addView.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(widget: HPWidgetConfig) {
        val config = widget as HPSearchRailWidgetConfig
        // The label is hidden when the suggestion or its name is null, empty or only whitespace.
        binding.nameHitv.setData(
            text = config.suggestion?.name,
            isVisible = !config.suggestion?.name.isNullOrBlank()
        )
        Glide.with(context)
            .load(config.suggestion?.image)
            .placeholder(R.drawable.ic_default_subcat_image)
            .into(binding.iconImage)

        setOnClickListener(WidgetClickListener(config, 24))

        // The card gets its own listener class from another package, so taps on the card reach it
        // rather than the outer listener set above.
        binding.cardView.setOnClickListener(com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener(config, 12))
    }

    override fun getScrollStateKey(): String? {
        return null
    }
}
