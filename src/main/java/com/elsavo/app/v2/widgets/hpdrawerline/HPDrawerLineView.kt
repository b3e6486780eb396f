/*
 * Shows a fixed inflated layout as a full-width row whose height wraps its content. Binding
 * changes nothing, since HPDrawerLineWidgetConfig carries no content. As a result, every bound
 * line looks the same.
 */
package com.elsavo.app.v2.widgets.hpdrawerline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.ViewHpNoCartItemsFoundV2BaseBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPDrawerLineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), HPWidgetView {
    
    private val binding: ViewHpNoCartItemsFoundV2BaseBinding by lazy {
        ViewHpNoCartItemsFoundV2BaseBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }
    
    
    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }
    
    
    /**
     * The cast only checks the type: any other config throws ClassCastException, and nothing from
     * the config is applied to the view.
     */
    override fun bind(widgetConfig: HPWidgetConfig) {
        widgetConfig as HPDrawerLineWidgetConfig
        
    }
    
    
    /**
     * No scroll state key is given, so the row keeps no scroll position.
     */
    override fun getScrollStateKey(): String? = null
    
}
