/*
 * Renders one selectable subcategory row: bind casts the generic widget config to the subcategory
 * config and fills a card with the subcategory's name and image. The isSelected flag drives the
 * background tint, the font weight, the text color and whether the divider shows, so all four
 * switch together when a row is selected. Clicks go to a ClickActionHandler built from the same
 * config.
 */
package com.elsavo.app.v2.widgets.hpfiltersubcategoryV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.CardBaseBinding
import com.elsavo.app.hpuikit.utilities.setTintFromResource
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler

class HPFilterSubCategoryV2View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr),HPWidgetView {

    /**
     * The binding is inflated against this layout but not attached to it, so the addView call in
     * init attaches it exactly once. That init call is also what first creates the lazy value.
     */
    private val binding by lazy {
        CardBaseBinding.inflate(
            LayoutInflater.from(context),
            this,false
        )
    }

    init {
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val config = config as HPFilterSubCategoryV2WidgetConfig
        layoutParams=LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.actionText.text=config.subCategory?.name
        binding.imageBgHpiv.setTintFromResource(
            if(config.isSelected) R.color.bg_color_type13 else R.color.bg_color_type5
        )
        Glide.with(context)
            .load(config.subCategory?.image)
            .placeholder(R.drawable.ic_default_subcat_image)
            .into(binding.rightImage)

        val typeface = ResourcesCompat.getFont(context,
            if(config.isSelected)
                R.font.ginger_bold
            else
                R.font.ginger_medium)

        binding.actionText.setTypeface(typeface)

        // The color is passed as a hex string. An opaque color int such as 0xFF000000 becomes
        // "#ff000000", with the alpha first.
        binding.actionText.setText(
            config.subCategory?.name,
            actionTextColor = "#" + Integer.toHexString(
                ContextCompat.getColor(context,if(config.isSelected) R.color.text_color_type4 else R.color.text_color_type2)
            ),
        )

        // INVISIBLE rather than GONE keeps the divider's space, so the row height stays the same
        // whether or not the row is selected.
        binding.divider.setVisibility(
            if(config.isSelected) View.VISIBLE else View.INVISIBLE
        )
        this.setOnClickListener(ClickActionHandler(config, 10))
    }
    override fun getScrollStateKey(): String? = null
    companion object{
        const val VIEW_TYPE=118
    }
}
