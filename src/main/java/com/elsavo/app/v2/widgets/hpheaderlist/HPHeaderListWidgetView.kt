package com.elsavo.app.v2.widgets.hpheaderlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.ListingItemBindingBase
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData

/**
 * A header (image, heading, subheading and a suffix icon) over the widgets it holds; a collapsed
 * header hides its widgets and shows the suffix icon of its state.
 */
class HPHeaderListWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding: ListingItemBindingBase by lazy {
        ListingItemBindingBase.inflate(LayoutInflater.from(context), this, false)
    }

    private val adapter = HPWidgetAdapter()

    var config: HpHeaderListType1WidgetConfig? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
        binding.listingRv.layoutManager = LinearLayoutManager(context)
        binding.listingRv.adapter = adapter
    }

    override fun bind(config: HPWidgetConfig) {
        config as HpHeaderListType1WidgetConfig
        this.config = config
        val data = config.data

        binding.ivInfo.setImageData(data?.image)
        binding.ivInfo.visibility = (data?.image != null).toVisibility()
        binding.labelTv.text = data?.headerText?.text
        binding.labelTv.visibility = (!data?.headerText?.text.isNullOrBlank()).toVisibility()
        binding.subtitleTv.text = data?.subHeaderText?.text
        binding.subtitleTv.visibility = (!data?.subHeaderText?.text.isNullOrBlank()).toVisibility()
        adapter.submitList(config.widgetList?.toList())
        showState(config)

        // The tap goes to the view model as HEADER_CLICK with the header's action (an
        // EXPAND_COLLAPSE header is folded there and the list submitted again).
        binding.topContainer.setOnClickListener(ClickActionHandler(config, 11))
    }

    /** Shows or hides the widgets and picks the suffix icon of the header's state. */
    private fun showState(config: HpHeaderListType1WidgetConfig) {
        val collapsed = config.data?.isCollapsed == true
        binding.listingRv.visibility = (!collapsed).toVisibility()
        val suffixIcon = config.data?.suffixIcon
        val icon = if (collapsed) suffixIcon?.collapsedState else suffixIcon?.expandedState
        binding.rightIcon.setIconData(icon)
        binding.rightIcon.visibility = (icon != null).toVisibility()
    }
}
