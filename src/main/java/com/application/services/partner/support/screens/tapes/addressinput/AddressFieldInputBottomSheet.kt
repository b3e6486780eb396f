package com.application.services.partner.support.screens.tapes.addressinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/**
 * Sheet in which one field of the address form is typed: the form's city and state fields take no
 * keyboard (TYPE_NULL), so their value is entered here and written back into the field on done.
 */
abstract class AddressFieldInputBottomSheet : BaseBottomSheetFragment() {

    /** The field of the address form this sheet fills. */
    abstract fun getTargetField(fragment: SupportAddressInputFragment): SushiTextInputField?

    /** The form shows this sheet on its own fragment manager, so it is found there. */
    private fun getTargetField(): SushiTextInputField? =
        parentFragmentManager.fragments.filterIsInstance<SupportAddressInputFragment>().lastOrNull()
            ?.let { getTargetField(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val target = getTargetField()
        val input = EditText(context).apply {
            hint = target?.hint
            setSingleLine()
            setText(target?.editText?.text)
        }
        val doneButton = SushiButton(context).apply {
            setText(R.string.done)
        }
        doneButton.setDebouncedClick {
            getTargetField()?.editText?.setText(input.text.toString().trim())
            dismiss()
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(doneButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
