/*
 * Draws one delivery slot as a row with a time-slot title, a detail line with the charge icon, a
 * radio button and a bottom overlay, all set from an HPDeliverySlotWidgetConfig in bind. bind runs
 * the apply steps and then attaches new listeners, so each bind replaces the handlers of the
 * config bound before it. A selection is not changed in place: the radio listener and a row tap
 * both send a copied config with a new isSelected to the view model. The row shows that selection
 * only after a later bind.
 */
package com.elsavo.app.v2.widgets.hpdeliveryslot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemDeliverySlotBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.setCheckedSilently
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPDeliverySlotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching and added by hand in init. init is the first access, so the
     * layout exists before any bind.
     */
    private val binding by lazy { AdapterItemDeliverySlotBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        // Fills the parent's width and wraps its height unless the parent replaces these params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Null, so the row keeps no scroll state.
     */
    override fun getScrollStateKey(): String? = null

    override fun bind(config: HPWidgetConfig) {
        // Unchecked cast: any other config type throws ClassCastException.
        config as HPDeliverySlotWidgetConfig

        applySlotTitle(config)
        applySelectedTypography(config.isSelected)
        applySlotDetailText(config)
        applyCheckedState(config.isSelected)
        applySeparator(config.hasBottomSeparator)
        applyRowBackground(config)
        attachInteractions(config)
    }

    private fun applySlotTitle(config: HPDeliverySlotWidgetConfig) = with(binding) {
        timeSlotHitv.applyIconText(
            primaryText = config.timeSlot,
            showLabel = !config.timeSlot.isNullOrBlank()
        )
    }

    private fun applySelectedTypography(isSelected: Boolean?) = with(binding) {
        timeSlotHitv.setTypeface(
            ResourcesCompat.getFont(
                root.context,
                if (isSelected == true) R.font.ginger_semibold else R.font.ginger_regular
            )
        )
    }

    private fun applySlotDetailText(config: HPDeliverySlotWidgetConfig) = with(binding) {
        val selected = config.isSelected == true
        // When isSelected is true this shows postSelectText; false or null shows preSelectText.
        // The label is hidden when that text is null or blank, though the left icon stays enabled.
        val detailText = if (selected) config.postSelectText else config.preSelectText
        val iconUrl = config.deliveryCharge?.iconUrl

        labelIcon.applyIconText(
            primaryText = detailText,
            primaryLeftIconUrl = iconUrl,
            primaryLeftIconWidth = 24f.dpFloatToPxInt,
            primaryLeftIconHeight = 24f.dpFloatToPxInt,
            showPrimaryLeft = true,
            showLabel = !detailText.isNullOrBlank()
        )
    }

    private fun applyCheckedState(isSelected: Boolean?) = with(binding) {
        // A null isSelected counts as unselected, as it does for the font and the detail text.
        radioButtonMrb.setCheckedSilently(isSelected == true)
    }

    private fun applySeparator(hasBottomSeparator: Boolean?) = with(binding) {
        selectionOverlay.visibility = hasBottomSeparator.toVisibility()
    }

    private fun applyRowBackground(config: HPDeliverySlotWidgetConfig) = with(binding) {
        // Color as "#RRGGBB", the alpha byte is dropped
        val pressedColor = Integer.toHexString(
            ContextCompat.getColor(root.context, R.color.bg_color_type2)
        ).substring(2)

        // For example, an opaque color 0xFFF5F5F5 becomes "fff5f5f5" and then "#f5f5f5". Null
        // corner radii become 0f, which gives square corners.
        row.setGradientBackground(
            startColor = "#$pressedColor",
            topLeftRadius = config.topLeftCornerRadius ?: 0f,
            topRightRadius = config.topRightCornerRadius ?: 0f,
            bottomLeftRadius = config.bottomLeftCornerRadius ?: 0f,
            bottomRightRadius = config.bottomRightCornerRadius ?: 0f
        )
    }

    private fun attachInteractions(config: HPDeliverySlotWidgetConfig) = with(binding) {
        // The new listener wraps this bind's config, so a toggle reports the latest slot data.
        radioButtonMrb.setOnCheckedChangeListener(HPDeliverySlotCheckListener(radioButtonMrb, config))
        // Tapping the row toggles the current selection
        row.setOnViewClick {
            // Sends the opposite of the button's current state: a checked button sends isSelected
            // false. The button itself is not changed here.
            config.viewModel?.onWidgetAction(
                config.copy().apply { isSelected = !radioButtonMrb.isChecked },
                "action_delivery_slot_clicked"
            )
        }
    }
}
