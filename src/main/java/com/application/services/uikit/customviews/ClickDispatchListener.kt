/*
 * Click handler in which kind decides how the reused constructor slots are read. In kind 0 they
 * are a radio group, a label, a counter binding and a view ref, and the click forwards to
 * selectItem. In any other kind they are a text field view, the pill text, the pill data and the
 * pill view: the click appends the text, reports the pill and removes it.
 */
package com.application.services.uikit.customviews

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.QuantityCounterBinding
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6View
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by two call sites; [kind] selects which one it serves.
 */
class ClickDispatchListener(
    private val view: LinearLayout,
    private val position: Any,
    private val title: Int,
    private val incrementView: Any,
    private val editTextRef: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val group = view as RadioGroupWithTextLeft
                val position = position as CharSequence
                val binding = incrementView as QuantityCounterBinding
                // The ref is read at click time, so a view stored after construction is found. If
                // the ref is empty, both lookups pass null.
                val ref = editTextRef as Ref.ObjectRef<View>
                group.selectItem(
            position,
            title,
            binding.incrementView as SushiRadioButton,
            ref.element?.findViewById<MaterialCardView>(R.id.cardViewEditText),
            ref.element?.findViewById<EditText>(R.id.etDescription)
        )
            }
            else -> {
                val view = view as TextFieldSnippetType6View
                val position = position as TextData2
                // Pill data may be null and is passed unchanged to the interaction callback.
                val incrementView = incrementView as TextFieldSnippetType6Data.PillData?
                val editTextRef = editTextRef as StaticTextView
            view.appendLine(position.text)
            // With no interaction set, the click is not reported, but the pill is still removed
            // below.
            view.interaction?.onZTextFieldType6PillClicked(title, incrementView)
            val container = view.pillContainer
            container?.removeView(editTextRef)
            // Removing the only pill drops childCount to 0, which hides both the scroll view and
            // the container.
            if (container != null && container.childCount == 0) {
                view.pillScrollView?.visibility = View.GONE
                container.visibility = View.GONE
            }
            }
        }
    }
}
