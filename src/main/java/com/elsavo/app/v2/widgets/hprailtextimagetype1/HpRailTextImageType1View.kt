/*
 * Shows a header text above a RecyclerView whose items are child widget configs drawn by an
 * HPWidgetAdapter. The list is set up once at construction, and each bind fills the title and
 * submits new items, so one view can be reused for different configs. When a scroll-state holder
 * is present, the list registers with it at construction and asks it to restore position after
 * each bind.
 */
package com.elsavo.app.v2.widgets.hprailtextimagetype1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterHpItemRailTextImage1Binding
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

class HpRailTextImageType1View @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val scrollStateHolder: HPScrollStateHolder? = null
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Lazy, but first read in init, so the layout is inflated and attached to this view during
     * construction.
     */
    private val binding by lazy {
        AdapterHpItemRailTextImage1Binding.inflate(LayoutInflater.from(context), this, true)
    }
    private val adapter = HPWidgetAdapter()
    init {
        with(binding) {
            this@HpRailTextImageType1View.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            listingRv.clipToPadding = false
            scrollStateHolder?.trackScrollState(listingRv, this@HpRailTextImageType1View)
            listingRv.itemAnimator = null
            listingRv.adapter = adapter
            listingRv.isNestedScrollingEnabled = false
        }
    }

    override fun bind(config: HPWidgetConfig) {
        // Throws ClassCastException if given any other config type.
        val data = config as HpRailTextImageType1WidgetConfig
        binding.titleText.setTextData(ZTextData.create(55, data.header))
        adapter.submitList(data.list)
        scrollStateHolder?.restoreScrollState(binding.itemList, this)
    }
}
