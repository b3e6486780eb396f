/*
 * Shows one filter category as a named icon tile. bind casts the generic config to
 * HPFilterCategoryWidgetConfig, sets the name's color and font from isSelected, and loads the icon
 * from an http URL through Glide or shows the placeholder. It then attaches a click listener built
 * from the config and the value 11. The binding is lazy, but the init block touches it, so the
 * layout is inflated and added before any bind.
 */
package com.elsavo.app.v2.widgets.hpfiltercategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpFilterCategoryBinding
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.nullIfBlank
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener

class HPFilterCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HPWidgetView {

    /**
     * Inflated without attaching to this view, so the init block adds its root exactly once.
     */
    private val binding by lazy { AdapterItemHpFilterCategoryBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = LayoutParams(-1, -2)
        addView(binding.root)
    }

    override fun bind(widgetConfig: HPWidgetConfig) {

        // Any other config type throws ClassCastException here.
        widgetConfig as HPFilterCategoryWidgetConfig

        val category = widgetConfig.category

        binding.textHitv.setData(
            text = category?.name,
            textColor = if(widgetConfig.isSelected) R.color.text_color_type3 else R.color.text_color_type2
        )

        binding.textHitv.typeface = ResourcesCompat.getFont(context, if(widgetConfig.isSelected) R.font.ginger_semibold else R.font.ginger_regular)

        // A blank or missing iconPath, or a non-blank path not starting with "http", shows the
        // placeholder.
        category?.iconPath.nullIfBlank()?.let {
            if (it.startsWith("http")) {
                Glide.with(context)
                    .load(it)
                    .placeholder(R.drawable.ic_category_placeholder)
                    .into(binding.imageView)
            } else {
                // Clearing cancels a load started by an earlier bind of this reused view, so that
                // load cannot later replace the placeholder.
                Glide.with(context).clear(binding.imageView)
                binding.imageView.setImageResource(R.drawable.ic_category_placeholder)
            }
        } ?: binding.imageView.setImageResource(R.drawable.ic_category_placeholder)

        binding.imageView.isEnabled = widgetConfig.isSelected
        binding.imageView.cornerRadius = 16f.dpFloatToPx

        // The listener is replaced on every bind, so a click carries the most recently bound
        // config.
        setOnClickListener(WidgetClickListener(widgetConfig, 11))

    }

}
