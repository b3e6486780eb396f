/*
 * Shows one search suggestion, or a shimmer placeholder in its place. The layout is inflated
 * lazily and attached in init. Each bind stores the config and uses its enabled flag to choose
 * between the placeholder and the content. When the content is shown, its text and click handler
 * come from the suggestion.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemSearchSuggestionBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener

class HPSearchSuggestionWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        AdapterItemSearchSuggestionBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Holds the config from the most recent bind, replaced on every call.
     */
    var config: HPSearchSuggestionWidgetConfig? = null


    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPSearchSuggestionWidgetConfig
        this.config = config
        binding.apply {

            // When enabled is true, only the shimmer is shown. The suggestion is applied only when
            // enabled is false, so its text and click listener stay as they were.
            if (config.enabled) {
                shimmerLayout.visibility = VISIBLE
                rootLayout.visibility = GONE
            }
            else {
                shimmerLayout.visibility = GONE
                rootLayout.visibility = VISIBLE

                // With no suggestion the text and click listener are cleared, since recycled views
                // may still hold an earlier bind's values.
                config.suggestion?.let {
                    textView.text = it.name

                    // Inside binding.apply, `this` is the binding, so setOnClickListener resolves
                    // to this view. The listener receives this view and the number 17.
                    setOnClickListener(HPCheckoutDeliveryItemClickListener(this@HPSearchSuggestionWidgetView, 17))
                } ?: run {
                    textView.text = null
                    setOnClickListener(null)
                }
            }
        }
    }

    companion object {
        const val TYPE = 0
    }
}
