/*
 * Dismisses the dialog, then after 300 ms posts a ShowKeyboardRunnable on the given view with the
 * binding, the fragment and the value 1.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.login.databinding.InputNameBinding
import com.application.services.uikit.customviews.MaterialDialog

class DismissAndPostAction(
    private val dialog: MaterialDialog,
    private val view: View,
    private val binding: InputNameBinding,
    private val fragment: InputNameFragment
) : Function1<Int, Unit> {
    /**
     * The clicked index passed in is ignored.
     */
    override fun invoke(value: Int) {
        dialog.dismiss()
        // Let the dialog close before acting on the input field.
        view.postDelayed(ShowKeyboardRunnable(binding, fragment, 1), 300L)
    }
}
