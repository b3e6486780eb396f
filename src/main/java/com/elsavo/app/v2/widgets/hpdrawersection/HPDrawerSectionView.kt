/*
 * Shows one drawer menu section: a full-width vertical LinearLayout that holds an inflated section
 * layout. bind fills in the layout's optional header text and a vertical RecyclerView of child
 * widget configs. The view keeps one adapter and one layout manager for its whole lifetime, so
 * each bind reuses them and only hands over a new list.
 */
package com.elsavo.app.v2.widgets.hpdrawersection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.ViewMenuSectionBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPDrawerSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    HPWidgetView {

    override fun getScrollStateKey(): String? {
        return null
    }

    /**
     * This is lazy, but init reads it first, so the layout is inflated during construction. The
     * parent is passed only so the root gets LinearLayout params, and addView does the attaching.
     */
    private val binding by lazy {
        ViewMenuSectionBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        addView(binding.root)
    }

    private val adapter = HPWidgetAdapter()

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    override fun bind(widgetConfig: HPWidgetConfig) {
        (widgetConfig as HPDrawerSectionWidgetConfig).apply {
            binding.apply {
                // An empty header hides the footer layout, and the other branch makes it
                // visible again, so a recycled view shows a later non-empty header.
                if (sectionHeader.isNullOrEmpty()) {
                    binding.footerLayout.visibility = GONE
                } else {
                    binding.footerLayout.visibility = VISIBLE
                    binding.iconText.text = sectionHeader
                }

                // The same layout manager and adapter are reassigned on every bind. The cast above
                // throws ClassCastException for any other config type.
                recyclerView.run {
                    layoutManager = this@HPDrawerSectionView.layoutManager
                    adapter = this@HPDrawerSectionView.adapter.apply {
                        submitList(sectionItemConfigList)
                    }
                }
            }
        }
    }
}
