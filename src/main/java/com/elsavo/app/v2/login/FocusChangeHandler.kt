/*
 * One focus listener serves four input kinds, chosen by kind, with target and payload cast to the
 * types each branch expects. Kinds 0 and 1 validate password fields of HpPasswordFragment and
 * HpResetPasswordFragment when focus leaves them. Kind 2 raises the soft keyboard for an
 * InputTextViewHolder field, and any other kind forwards a TextBoxSnippet's click action when it
 * gains focus. If the kind does not match the objects passed in, the unchecked casts throw
 * ClassCastException on the first focus change.
 */
package com.elsavo.app.v2.login

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AddressFormBinding5
import com.elsavo.app.databinding.InputFormBinding2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextHolder
import com.zomato.ui.atomiclib.molecules.InputTextViewHolder
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import kotlin.math.roundToInt

class FocusChangeHandler(val kind: Int, val target: Any?, val payload: Any?) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // Password field of HpPasswordFragment: checks the minimum length when focus is lost
                val binding = target as InputFormBinding2
                val f = payload as HpPasswordFragment
                if (!hasFocus) {
                    val current = binding.inputEditText.text?.trim()?.toString()
                    // The text is checked after trimming, so "  abcd " counts as 4 characters and
                    // gets the error, while a field that is empty or holds only spaces clears the
                    // error instead.
                    if (current != null && current.isNotEmpty() && current.length < 5) {
                        f.showError("Password should contain at least 5 letters")
                    } else {
                        f.clearError()
                    }
                    // The submit state is refreshed on every focus loss, whether or not an error
                    // was shown.
                    f.updateSubmitState()
                }
            }
            1 -> {
                // Confirm password field of HpResetPasswordFragment: checks both entries match when focus is lost
                val binding = target as AddressFormBinding5
                val f = payload as HpResetPasswordFragment
                if (!hasFocus) {
                    val input  = binding.passwordInputEdit.text?.trim()?.toString()
                    val existing = binding.firstInputEdit.text?.trim()?.toString()
                    // A blank confirmation leaves any earlier mismatch message and error stroke as
                    // they are.
                    if (!input.isNullOrBlank()) {
                        val strokeLayout = binding.confirmPasswordHtil
                        val hintView     = binding.confirmPasswordErrorHitv
                        // Both entries are compared after trimming, so "abc1 " and "abc1" count as
                        // a match.
                        if (input != existing) {
                            strokeLayout.setBoxStrokeColor(
                                ContextCompat.getColor(
                                    f.requireContext(),
                                    R.color.selector_text_input_layout_error_stroke
                                )
                            )
                            hintView.text       = "Password doesn’t match. Please enter again"
                            hintView.visibility = View.VISIBLE
                        } else {
                            f.clearError(strokeLayout, hintView)
                        }
                    }
                }
            }
            2 -> {
                // Text input view holder: shows the keyboard on focus and clears the hint
                val holder = target as InputTextViewHolder
                val data = payload as InputTextHolder
                view?.let {
                    val inputTextField = holder.inputField
                    if (hasFocus) {
                        val r = Rect()
                        inputTextField.rootView.getWindowVisibleDisplayFrame(r)

                        // Show the keyboard if it is not visible yet
                        val heightDiff = inputTextField.rootView.height - r.height()
                        val someLimit = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 50f,
                            inputTextField.context?.resources?.displayMetrics
                        ).roundToInt()
                        val isKeyboardShown = heightDiff > someLimit
                        // toggleSoftInput flips the keyboard state, which is why it runs only when
                        // the height check finds the keyboard hidden.
                        if (!isKeyboardShown) (inputTextField.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(
                            InputMethodManager.SHOW_FORCED, 0
                        )


                        inputTextField.editText?.hint = ""
                    } else {
                        inputTextField.editText?.hint = ""
                    }
                }
            }
            else -> {
                // Text box snippet: forwards its click action when it gains focus
                val snippet = target as TextBoxSnippet
                val data = payload as ActionItemData
                // Only focus gain fires the action, and a null actionListener makes it a no-op.
                if (hasFocus) snippet.actionListener?.handleClickAction(data)
            }
        }
    }
}
