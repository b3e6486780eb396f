/*
 * Shows an optional heading above a horizontally scrolling list of nested widgets. Init inflates
 * the layout once into this container and gives the list a horizontal layout manager and a single
 * adapter. Each bind then refreshes the heading and hands the config's list to that adapter.
 */
package com.elsavo.app.v2.widgets.hpsearchrails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.AdapterItemHpSearchRailsBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPSearchRailsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        // attachToParent is false, so the root is added to this container explicitly in init.
        AdapterItemHpSearchRailsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val adapter = HPWidgetAdapter()

    init {
        val horizontalLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // The widget fills its parent's width and wraps the height of its content.
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        binding.recyclerView.layoutManager = horizontalLayoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun bind(config: HPWidgetConfig) {
        // Passing a config of any other type throws ClassCastException here.
        config as HPSearchRailsWidgetConfig
        // The heading is only shown when it has visible text
        binding.headingHitv.setData(
            text = config.heading,
            isVisible = !config.heading.isNullOrBlank()
        )
        // The list is handed over as given, including when it is null.
        adapter.submitList(config.suggestionList)
    }
}
