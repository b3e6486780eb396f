/*
 * Focuses an input field and asks the system to show the soft keyboard for it. kind chooses the
 * field: 0 for the email field of an EmailSignupFragment, and any other value for the name field
 * of an InputNameFragment. The binding and fragment passed in must match that kind, or the casts
 * throw.
 */
package com.application.services.partner.login.ui.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.application.services.partner.login.databinding.FragmentEmailSignupBinding
import com.application.services.partner.login.databinding.InputNameBinding
import com.application.services.partner.ui.fragments.BaseFragment

class ShowKeyboardRunnable2(
    private val binding: ViewBinding,
    private val fragment: BaseFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = binding as FragmentEmailSignupBinding
                val fragment = fragment as EmailSignupFragment
                // Focus is requested first because InputMethodManager.showSoftInput acts on the
                // view that holds input focus.
                binding.etEmail.editText.requestFocus()
                (fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    binding.etEmail.editText,
                    InputMethodManager.SHOW_IMPLICIT,
                )
            }
            else -> {
                val binding = binding as InputNameBinding
                val fragment = fragment as InputNameFragment
                // The keyboard call is skipped silently if the fragment has no activity or the
                // service is not an InputMethodManager.
                binding.etName.editText.requestFocus()
                (fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    binding.etName.editText,
                    InputMethodManager.SHOW_IMPLICIT,
                )
            }
        }
    }
}
