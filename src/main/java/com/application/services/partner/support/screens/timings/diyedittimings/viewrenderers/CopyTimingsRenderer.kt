/*
 * Turns CopyTimingsData rows into a checkbox and action-button row. createViewHolder inflates the
 * layout, gets both children through l0.N, throws if either is null, and hands the shared listener
 * to each holder; bind then pushes padding, label and checked state into it.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.application.services.partner.support.databinding.CopyTimingsBinding
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class CopyTimingsRenderer(private val listener: ItemActionListener?) : ItemViewBinder<CopyTimingsData, CopyTimingsViewHolder>(CopyTimingsData::class.java) {
    override fun bind(item: CopyTimingsData, holder: CopyTimingsViewHolder) {
        (holder.binding as? CopyTimingsBinding)?.let { binding ->
            binding.root.applyPaddingConfig(item.layoutConfigData)

            binding.copyTimingsCheckbox.apply {
                // A null or blank label hides the checkbox, but its text and checked state are
                // still set.
                isVisible = !item.checkBoxText.isNullOrBlank()
                text = item.checkBoxText
                // Changing isChecked fires CopyCheckBoxListener, which writes the value back into
                // the holder's item and recolours the button.
                isChecked = item.isEnabled
            }
            // Called directly because setting isChecked to the value it already holds fires no
            // listener, so a recycled holder would otherwise keep the previous row's button
            // colour.
            holder.updateButtonColor(item.isEnabled)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CopyTimingsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_copy_timings, parent, false)
        val copyTImingsActionButton = l0.N(R.id.copyTImingsActionButton, view) as SushiButton?
        if (copyTImingsActionButton != null) {
            val copyTimingsCheckbox = l0.N(R.id.copyTimingsCheckbox, view) as SushiCheckBox?
            if (copyTimingsCheckbox != null) {
                // The inflated root must be a LinearLayout, or this cast throws.
                return CopyTimingsViewHolder(CopyTimingsBinding(view as LinearLayout, copyTImingsActionButton, copyTimingsCheckbox), listener)
            }
            val missingId = view.resources.getResourceName(R.id.copyTimingsCheckbox)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val missingId = view.resources.getResourceName(R.id.copyTImingsActionButton)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
