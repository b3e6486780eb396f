package com.application.services.partner.ui.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.R
import com.application.services.partner.data.ErrorDisplayData

/**
 * Error popup built from an ErrorDisplayData: its title, subtitle and button text. The button runs
 * the primary action (then closes); an editable popup may also be dismissed by a tap outside or back.
 */
class ErrorPopUpFragment(
    private val errorDisplayData: ErrorDisplayData? = null,
    private val primaryCtaAction: (() -> Unit)? = null
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(errorDisplayData?.title)
            .setMessage(errorDisplayData?.subtitle)
            .setPositiveButton(errorDisplayData?.button?.text ?: getString(R.string.ok)) { _, _ ->
                primaryCtaAction?.invoke()
            }
            .create()
}

/**
 * Shows [errorDisplayData] in an ErrorPopUpFragment; [isEditable] lets the user dismiss it without
 * the button. [shouldShowCtaAtTop] is taken for the callers' form; an alert dialog keeps its
 * button below the text.
 */
@Suppress("UNUSED_PARAMETER")
fun showErrorPopUp(
    fragmentManager: FragmentManager,
    errorDisplayData: ErrorDisplayData?,
    isEditable: Boolean = false,
    shouldShowCtaAtTop: Boolean = false,
    primaryCtaAction: (() -> Unit)? = null
) {
    val popUp = ErrorPopUpFragment(errorDisplayData, primaryCtaAction)
    popUp.isCancelable = isEditable
    popUp.show(fragmentManager, "ErrorPopUpFragment")
}
