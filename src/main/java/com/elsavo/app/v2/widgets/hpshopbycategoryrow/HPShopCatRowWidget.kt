/*
 * Shows a category row: a title, an icon loaded through Glide and a horizontal list of subcategory
 * widgets. init sets the view to full width with wrapped height, once. bind casts the config and
 * builds the list from its subcategoryList.
 */
package com.elsavo.app.v2.widgets.hpshopbycategoryrow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.RecyclerImageTextBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener

class HPShopCatRowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    private val bindingLazy = lazy {
        RecyclerImageTextBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private val binding: RecyclerImageTextBinding by bindingLazy

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val cfg = (config as HPShopCatRowWidgetConfig)
        binding.textView.text = cfg.category?.name
        // A new layout manager and HPWidgetAdapter are created on every bind, so nothing carries
        // over from an earlier config, not even the scroll position. A null subcategoryList is
        // submitted as it is.
        binding.recyclerView.let {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = HPWidgetAdapter().apply {
                submitList(cfg.subcategoryList)
            }
        }
        binding.iconTextView.setOnClickListener(HPCheckoutDeliveryItemClickListener(cfg, 20))
        // Unlike the item tile, there is no http check or clear step here; iconPath goes to Glide
        // exactly as given.
        Glide
            .with(context)
            .load(cfg.category?.iconPath)
            .into(binding.imageView)
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
