/*
 * Draws one search suggestion row: a name label, a subtitle label, an optional call-to-action
 * button and a product image. bind reads everything from the config's suggestion and attaches
 * separate click handlers to the row and to its button.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpSearchProductBinding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener

class SearchSuggestionListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HPWidgetView {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    private val binding by lazy {
        AdapterItemHpSearchProductBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPSearchSuggestionListItemWidgetConfig
        // The last argument is true only when the name has non-blank text, and false for null or "
        // ".
        binding.leftIcon.setData(
            iconTitle = config.suggestion?.name,
            hideIcon = true,
            shouldIconDisappearIfTextEmpty = !config.suggestion?.name.isNullOrBlank(),
        )
        binding.rightIcon.setData(
            iconTitle = config.suggestion?.subtitle,
            hideIcon = true,
            shouldIconDisappearIfTextEmpty = !config.suggestion?.subtitle.isNullOrBlank()
        )
        binding.actionButton.setVisibility((config.suggestion?.primaryCTA != null).toVisibility())
        binding.actionButton.setText(config.suggestion?.primaryCTA?.text)
        // A colour is applied only when parsing succeeds. Otherwise the button keeps whatever
        // colour it had, including one set by an earlier bind of this view.
        config.suggestion?.primaryCTA?.textColor?.parseColorOrNull()?.let {
            binding.actionButton.setTextColor(it)
        }
        config.suggestion?.primaryCTA?.bgColor?.parseColorOrNull()?.let {
            binding.actionButton.setBackgroundColor(it)
        }
        // Glide loads the image into logoImage and shows the placeholder drawable while the
        // request is pending.
        Glide.with(context).load(config.suggestion?.image).placeholder(
            R.drawable.ic_product_placeholder
        ).into(binding.logoImage)
        // Listeners are replaced on every bind, so clicks always act on the latest config.
        setOnClickListener(ClickActionHandler(config, 20))
        binding.actionButton.setOnClickListener(WidgetClickListener(config, 25))
    }
}
