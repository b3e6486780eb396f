/*
 * Shows settings toggles for paper invoices and WhatsApp updates, plus an optional nudge row, from
 * an HPPrintHardInvoiceStatusWidgetConfig. bind stores the config and the derived paper-invoice
 * checked state in public fields. It then shows the print, WhatsApp and nudge sections when their
 * configs are present, or hides them when they are null. Both switches reuse listener objects
 * created once per view and given this view. When the print status is "NONE", bind also reports
 * the default checked state to the config's view model.
 */
package com.elsavo.app.v2.widgets.hpprinthardinvoicestatus

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.CheckChangeDispatcher
import com.application.services.partner.ui.fragments.SwitchCheckedChangeListener
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.SettingsToggleBinding
import com.elsavo.app.hpuikit.utilities.setCheckedSilently
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPPrintHardInvoiceStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE,
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val binding by lazy { SettingsToggleBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Holds the config from the latest bind and stays null until the first bind.
     */
    @JvmField
    var widgetConfig: HPPrintHardInvoiceStatusWidgetConfig? = null
    /**
     * The paper-invoice switch state derived in bind; null only before the first bind.
     */
    @JvmField
    var checkedState: Boolean? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Declared after init, so these are built after the layout is added; each is handed this view.
     */
    val paperInvoiceListener = CheckChangeDispatcher(this, 6)
    val whatsAppListener = SwitchCheckedChangeListener(this, 2)

    override fun bind(config: HPWidgetConfig) {
        val config = config as HPPrintHardInvoiceStatusWidgetConfig
        widgetConfig = config
        val printConfig = config.settingsConfig?.printConfig
        val status = printConfig?.status
        // "ON" maps to true and "OFF" to false; any other value, including null or "NONE", maps to
        // true.
        checkedState = when (status) {
            "ON" -> true
            "OFF" -> false
            else -> true
        }
        val binding = binding
        printConfig?.let { item0 ->
            binding.contentLayout.visibility = true.toVisibility()
            // When there is no print config the divider becomes INVISIBLE, not GONE, so it still
            // keeps its space.
            binding.divider.visibility = View.VISIBLE
            // Falls back to the fixed English label when the text is null, with a 20x20dp icon.
            binding.titleText.setIconText(
                text = item0.text ?: "Send me paper invoice with orders",
                leftDrawable = item0.icon,
                height = 20f.dpFloatToPxInt(),
                width = 20f.dpFloatToPxInt(),
            )
            binding.firstSwitch.apply {
                setOnCheckedChangeListener(paperInvoiceListener)
                // The non-null assertion cannot throw here because checkedState was assigned just
                // above.
                setCheckedSilently(checkedState!!)
            }
            // An unset status reports the default state to the view model
            if (item0.status == "NONE") {
                // Runs on every bind while the status stays "NONE", and only when viewModel is
                // non-null; since "NONE" maps to true, it sends true with this action string.
                config.viewModel?.handleWidgetAction(checkedState, "action_print_hard_invoice_status_change")
            }
        } ?: run {
            binding.contentLayout.visibility = false.toVisibility()
            binding.divider.visibility = View.INVISIBLE
        }
        config.settingsConfig?.whatsappConfig?.let { item ->
            binding.settingsLayout.visibility = true.toVisibility()
            binding.whatsappText.setIconText(
                text = item.text ?: "Send me order updates on Whatsapp",
                leftDrawable = item.icon,
                height = 20f.dpFloatToPxInt(),
                width = 20f.dpFloatToPxInt(),
            )
            binding.whatsappSwitch.apply {
                setOnCheckedChangeListener(whatsAppListener)
                // Only an exact "ON" turns this switch on, so here null or unknown values mean
                // off, unlike the paper-invoice switch.
                setCheckedSilently(item.status == "ON")
            }
        } ?: run {
            binding.settingsLayout.visibility = false.toVisibility()
        }
        // secondRow gets a white background with a 1dp grey stroke on every bind, whatever the
        // configs hold; the same 20dp radius is passed eight times.
        setRoundedBackground(
            view = binding.secondRow,
            bgColor = ContextCompat.getColor(context, R.color.white),
            cornerRadius = 20.dpIntToPx().let { floatArrayOf(it, it, it, it, it, it, it, it) },
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
            strokeWidth = 1.dpIntToPxInt(),
        )
        config.settingsConfig?.nudgeConfig?.let { item ->
            binding.firstRow.visibility = true.toVisibility()
            binding.primaryIcon.setText(item.text)
            // Glide loads the centre-cropped image only when the icon passes nullIfBlankSafe.
            item.icon.nullIfBlankSafe()?.let { imageUrl ->
                binding.mainImage.let { target -> Glide.with(context).load(imageUrl).centerCrop().into(target) }
            }
            // Fill and stroke share one colour and the stroke width is 0dp, so no border is
            // visible.
            setRoundedBackground(
                view = binding.firstRow,
                bgColor = Color.parseColor("#E8EAF5"),
                cornerRadius = 20.dpIntToPx().let { floatArrayOf(it, it, it, it, it, it, it, it) },
                strokeColor = Color.parseColor("#E8EAF5"),
                strokeWidth = 0.dpIntToPxInt(),
            )
        } ?: run {
            binding.firstRow.visibility = false.toVisibility()
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }
}
