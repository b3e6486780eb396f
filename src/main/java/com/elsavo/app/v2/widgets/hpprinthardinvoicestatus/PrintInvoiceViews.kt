package com.elsavo.app.v2.widgets.hpprinthardinvoicestatus

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.elsavo.app.databinding.SettingsToggleBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setRoundedBackground as setRoundedViewBackground

/*
 * HPPrintHardInvoiceStatusView's names for its views, per SettingsToggleBinding's slots
 * (WhatsappUpdateSettingsBinding): whatsapp_update_text_hitv is helpText, whatsapp_update_switch
 * is secondSwitch.
 */

val SettingsToggleBinding.whatsappText: HPIconTextView
    get() = helpText

val SettingsToggleBinding.whatsappSwitch: SwitchCompat
    get() = secondSwitch

/** A [bgColor] background with the given corner radii (px) and an optional stroke, on [view]. */
fun setRoundedBackground(view: View?, bgColor: Int, cornerRadius: FloatArray, strokeColor: Int?, strokeWidth: Int?) =
    view.setRoundedViewBackground(bgColor, cornerRadius, strokeColor, strokeWidth)
