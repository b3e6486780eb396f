/*
 * Shows an account widget as a header with the organization name above a list of nested widgets.
 * Construction inflates the layout, adds its root and connects the recycler to one
 * HPWidgetAdapter. Each bind() then casts the config to HPAccountWidgetConfig and shows or hides
 * the header by whether the name is blank. It then submits the nested configs to that adapter.
 */
package com.elsavo.app.v2.widgets.hpaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentOrdersBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPAccountWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    HPWidgetView {

    /**
     * The binding is lazy, but the init block reads it, so inflation happens during construction.
     * attachToParent is false because addView attaches the root.
     */
    private val binding by lazy {
        androidx.databinding.DataBindingUtil.inflate<FragmentOrdersBinding>(LayoutInflater.from(context), com.application.services.partner.R.layout.adapter_item_account_view, this, false)
    }

    private val adapter = HPWidgetAdapter()

    override fun getScrollStateKey(): String? = null

    init {
        layoutParams =
            ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)

        binding.ordersRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HPAccountWidgetView.adapter
            isNestedScrollingEnabled = false
        }
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here.
        config as HPAccountWidgetConfig

        binding.headerHitv.init(
            text = config.organizationName,
            shouldShow = !config.organizationName.isNullOrBlank()
        )

        binding.headerView.visibility =
            (!config.organizationName.isNullOrBlank()).toVisibility()
        adapter.submitList(config.outletsConfigList)
    }


}
