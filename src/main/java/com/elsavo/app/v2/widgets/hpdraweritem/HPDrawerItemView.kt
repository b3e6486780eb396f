/*
 * Renders one drawer row from the Section held by an HPDrawerItemWidgetConfig: a title with an
 * optional colour, left and right icons loaded through Glide, an optional amount and a "NEW"
 * badge. The layout is inflated once, during construction. Each bind call overwrites every field,
 * restoring the default colour or clearing an image when the value is blank. Taps on the container
 * go to the config's view model as "action_drawer_click".
 */
package com.elsavo.app.v2.widgets.hpdraweritem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ItemTextImageBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPDrawerItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), HPWidgetView {
    
    /**
     * The first access to this lazy value comes from defaultTitleColors during construction, and
     * that access performs the inflation; the root is then added by hand in init.
     */
    private val binding: ItemTextImageBinding by lazy {
        ItemTextImageBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }
    
    /**
     * Captured before any bind sets a colour, so a later bind with a blank colour can restore the
     * original colour state list.
     */
    private val defaultTitleColors = binding.titleText.textColors
    
    
    init {
        layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }
    
    
    override fun bind(widgetConfig: HPWidgetConfig) {
        // Throws ClassCastException for any other config type; after this line, widgetConfig is
        // smart-cast.
        widgetConfig as HPDrawerItemWidgetConfig
        
        val section = widgetConfig.section
        
        binding.titleText.text = section?.name
        
        // Color.parseColor throws IllegalArgumentException on unrecognised text, such as a value
        // without '#'. A blank value restores the default colour.
        if(section?.textColor.isNullOrBlank().not()){
            val color = Color.parseColor(section?.textColor)
            binding.titleText.setTextColor(color)
        } else {
            binding.titleText.setTextColor(defaultTitleColors)
        }
        
        // A blank URL clears the image.
        if(section?.iconURL.isNullOrBlank().not()) {
            Glide.with(context)
                .load(
                    section?.iconURL
                ).into(binding.leftImage)
        } else {
            Glide.with(context).clear(binding.leftImage)
        }
        
        binding.valueText.apply {
            text = section?.amountStr
            // The amount shows only when showAmount is true; a null section or null flag hides it.
            visibility = if(section?.showAmount == true) VISIBLE else GONE
        }
        binding.subtitleText.apply {
            text = "NEW"
            visibility = if(section?.new == true) VISIBLE else GONE
        }
        
        // The listener is replaced on each bind, so a tap reports the config bound last; a null
        // viewModel makes the tap do nothing.
        binding.container.setOnViewClick{
            widgetConfig.viewModel?.onWidgetAction(widgetConfig, "action_drawer_click")
        }
        
        // As with the left image, clearing on blank keeps a view that is bound again from showing
        // an earlier icon.
        if(section?.sideIcon.isNullOrBlank().not()){
            Glide.with(context)
                .load(
                    section?.sideIcon
                ).into(binding.rightImage)
        } else {
            Glide.with(context).clear(binding.rightImage)
        }
        
        
    }
    
    
    override fun getScrollStateKey(): String? = null
    
}
