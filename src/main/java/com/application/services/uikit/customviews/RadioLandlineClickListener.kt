/*
 * Click handler that forwards a fixed title, a position and the binding's radio button to the
 * group's selectItem.
 */
package com.application.services.uikit.customviews

import android.view.View
import android.widget.EditText
import com.application.services.partner.R
import com.application.services.partner.databinding.QuantityCounterBinding
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import kotlin.jvm.internal.Ref

/**
 * Selects the landline option, passing the inflated bordered edit text views when present.
 */
class RadioLandlineClickListener(
    private val group: RadioGroupWithTextLeft,
    private val title: CharSequence,
    private val position: Int,
    private val binding: QuantityCounterBinding,
    private val editTextRef: Ref.ObjectRef<View>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The edit text views are looked up at click time, so the ref can be filled after
        // construction. An empty ref passes null for both.
        group.selectItem(
            title,
            position,
            binding.incrementView as SushiRadioButton,
            editTextRef.element?.findViewById<MaterialCardView>(R.id.cardViewEditText),
            editTextRef.element?.findViewById<EditText>(R.id.etDescription)
        )
    }
}
