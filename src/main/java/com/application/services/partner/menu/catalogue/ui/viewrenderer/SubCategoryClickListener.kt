/*
 * Handles taps on one subcategory radio button, and a second tap on the selected button clears the
 * choice. All buttons from one bind share the same ref, which holds the currently selected button.
 * Each tap updates that ref and rewrites the selection flags stored in the group's item tags. It
 * then tells the listener, passing a null item and the holder's position.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.databinding.ViewPickCategoryBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import kotlin.jvm.internal.Ref

internal class SubCategoryClickListener(
    private val checkedRadioButton: Ref.ObjectRef<SushiRadioButton?>,
    private val delegate: SubCategoryDelegate,
    private val binding: ViewPickCategoryBinding,
    private val holder: ViewBindingViewHolder<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A tap on any view that is not a SushiRadioButton is ignored, and the listener is not
        // told.
        val radioButton = v as? SushiRadioButton ?: return
        val wasChecked = radioButton.isChecked
        // Buttons are matched by view id. Deselecting needs both the match and a checked state,
        // and any other case selects the tapped button.
        if (checkedRadioButton.element?.id == radioButton.id && wasChecked) {
            // Deselect
            radioButton.isChecked = false
            checkedRadioButton.element = null
            SubCategoryDelegate.updateCheckedStates(binding.rgSubCategories, null)
        } else {
            // Select
            checkedRadioButton.element = radioButton
            radioButton.isChecked = true
            SubCategoryDelegate.updateCheckedStates(binding.rgSubCategories, radioButton)
        }
        // Notify the listener that the selection changed
        delegate.listener?.onItemClicked(
            null,
            holder.bindingAdapterPosition
        )
    }
}
