/*
 * Shows a fixed shimmer layout as a widget view. The adapter_shimmer layout is inflated through
 * data binding when the constructor first reads binding, and is added as a child at once. bind
 * only checks the config type and changes nothing.
 */
package com.elsavo.app.v2.widgets.hpshimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.application.services.partner.R
import com.elsavo.app.databinding.PlaceholderBinding2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class ShimmerWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val bindingLazy: Lazy<PlaceholderBinding2> = lazy {
        // Inflates with this view as parent for layout params, but without attaching, because init
        // adds the root itself.
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.adapter_shimmer,
            this,
            false
        )
    }

    private val binding by bindingLazy

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)

    }

    /**
     * The cast throws if a config of another type is passed.
     */
    override fun bind(config: HPWidgetConfig) {
        // Static placeholder; there is nothing to bind
        config as HPShimmerWidgetConfig
    }

    override fun getScrollStateKey(): String? = null


}
