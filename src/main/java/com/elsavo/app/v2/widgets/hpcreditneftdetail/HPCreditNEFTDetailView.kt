/*
 * Shows one label and value row. bind casts the config and fills the label view and the end icon
 * view from its label, value and icon URL. It also shows or hides the divider and attaches a click
 * listener to the end icon. Each of the two views is visible only when its text is not null or
 * blank.
 */
package com.elsavo.app.v2.widgets.hpcreditneftdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.DividerIconBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener

class HPCreditNEFTDetailView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyle), HPWidgetView {

    companion object {
        const val DEFAULT_VALUE =  0
    }

    private val binding: DividerIconBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_item_credit_neft_detail, this, false)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.addView(binding.root)
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        val item = config as HPCreditNEFTDetailWidgetConfig
        val ids = binding
        // This is true only when value has non-blank text; it drives the end icon, while the label
        // uses its own check.
        val safeVisibility = !item.value.isNullOrBlank()
        val startIcon = ids.labelHitv

        startIcon.setData(text = item.label, isVisible = !item.label.isNullOrBlank())

        ids.endIcon.setData(text = item.value, iconUrl = item.iconUrl, isVisible = safeVisibility)
        // showBottomSeparator may be null; ViewUtils2.toVisibility decides which visibility null
        // maps to.
        ids.divider.visibility = ViewUtils2.toVisibility(item.showBottomSeparator)

        // Each bind sets a new listener, replacing the previous one; it carries 1, the current
        // config and this view.
        ids.endIcon.setOnClickListener(ClickActionListener(1, item, this))
    }
}
