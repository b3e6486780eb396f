package com.elsavo.app.v2.widgets.hpfeaturetickeritem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpFeatureTickerItemBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPFeatureTickerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding: AdapterItemHpFeatureTickerItemBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_item_hp_feature_ticker_item, this, false)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPFeatureTickerItemWidgetConfig
        config.banner?.cardBackgroundImage?.let { Glide.with(context).load(it).into(binding.bannerImage) }
    }

    override fun getScrollStateKey(): String? = null
}
