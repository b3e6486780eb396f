/*
 * Shows one cart product row with a checkbox. The binding is inflated lazily and added in the
 * constructor, so the layout exists before any bind. bind casts the config, loads the product
 * image, fills in the name, quantity and availability text, and sets the divider. It then hands
 * the same config to the checkbox's change listener and the row's click listener.
 */
package com.elsavo.app.v2.widgets.hpcartv2productcheckbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.CheckChangeDispatcher
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.CheckBoxItemBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setCheckedSilently
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2 as ContextUtils

class HPCartV2ItemCbWidgetView : ConstraintLayout, HPWidgetView {

    /**
     * attachToParent is false so that the constructor can add the root itself. The first access
     * happens in the constructor.
     */
    private val binding by lazy {
        CheckBoxItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The row fills its parent's width and wraps its content's height.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here.
        config as HPCartV2ItemCbWidgetConfig
        // When cartProduct is null nothing below runs, so the row keeps whatever it showed before.
        config.cartProduct?.apply {
            val imagePath = this.imagePath

            val activity = ContextUtils.getActivity(context)
            // The image load is skipped while the activity is missing, destroyed or finishing.
            // Glide is given the application context, not the activity.
            if (activity != null && !activity.isDestroyed && !activity.isFinishing)
                Glide.with(activity.applicationContext)
                    .load(imagePath)
                    .override(120, 120)
                    .placeholder(R.drawable.ic_product_placeholder)
                    .into(binding.image)

            binding.leftIcon.text = name
            // A null or blank quantity passes hasValue = false.
            binding.qtyHitv.hpSetText(quantityInUnits, hasValue = !quantityInUnits.isNullOrBlank())
            binding.closeIcon.hpSetText(
                movementAvailabilityText,
                isHtml = true,
                hasValue = !movementAvailabilityText.isNullOrBlank()
            )
            binding.checkBox.apply {
                // The checkbox is disabled when movementEnabled is null or false.
                isEnabled = movementEnabled == true
                // The checked state comes from the config before this bind attaches its listener.
                // A null isSelected shows as unticked.
                setCheckedSilently(config.isSelected == true)
                CheckChangeDispatcher(config, 3).let(::setOnCheckedChangeListener)
            }
            binding.divider.visibility = if (config.showDivider) View.VISIBLE else View.GONE

            this@HPCartV2ItemCbWidgetView.setOnClickListener(WidgetClickListener(config, 5))
        }
    }

}
