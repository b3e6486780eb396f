/*
 * Handles a tap on the contact-type switch by flipping the form between its mobile and email
 * modes, with the current visibility of footerLayout deciding the direction. Each tap clears every
 * role radio button, swaps which of footerLayout and contentLayout is shown, and re-anchors
 * subheadingText below the one now shown. It then asks the fragment to recompute the submission
 * state for the active input and records the mode in the view model as lastInput. Last, it focuses
 * that input after a delay.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import com.application.services.partner.R
import com.application.services.partner.databinding.UserRoleBinding
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

/**
 * ZFB UI: CONTACT TYPE TOGGLE
 * Unchecks the role radio buttons and switches between the email and mobile inputs,
 * updating the heading texts and the constraints of the form to match.
 */
internal class ContactTypeToggleListener(private val fragment: AddUserFragment) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // Walks each child of ctaContainer by index; every child must have been inflated from the
        // user role layout, since binding it and casting its roleRadioButton to SushiRadioButton
        // would fail otherwise.
        fragment.binding?.ctaContainer?.let { container ->
            for (index in 0..<container.childCount) {
                fragment.binding?.let { binding ->
                    (UserRoleBinding.bind(binding.ctaContainer.getChildAt(index)).roleRadioButton as SushiRadioButton)
                        .setChecked(false)
                }
            }
        }
        // A visible footer means mobile mode is showing, so this branch switches to email and the
        // else branch switches to mobile; the two arms mirror each other and must be edited
        // together.
        val isFooterVisible = fragment.binding?.footerLayout?.visibility == View.VISIBLE

        if (isFooterVisible) {
            fragment.binding?.footerLayout?.visibility = View.GONE
            fragment.binding?.contentLayout?.visibility = View.VISIBLE
            fragment.viewModel?.selectedContactDetails?.data?.also { selected ->
                fragment.binding?.subheadingText?.setText(selected.emailConfig?.subtitle)
                fragment.binding?.headingText?.setText(selected.phoneConfig?.title)
            }
            ConstraintSet().apply {
                // Cloning first carries over the form's current constraints, so the only change
                // applied is the subheading's top anchor moving to the bottom of contentLayout
                // with the sushi_spacing_extra margin.
                clone(fragment.binding?.formLayout)
                fragment.binding?.subheadingText?.also { textDesc ->
                    fragment.binding?.contentLayout?.also { email ->
                        connect(
                            textDesc.id,
                            ConstraintSet.TOP,
                            email.id,
                            ConstraintSet.BOTTOM,
                            AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        )
                    }
                }
                applyTo(fragment.binding?.formLayout)
            }
            // Refresh submit state with the current email input
            fragment.updateSubmissionState(nameNumber = fragment.binding?.nameInput?.text?.toString())
            // The else branch stores "mobile" here instead, so lastInput always names the input
            // that was just shown.
            fragment.viewModel?.lastInput = "email"
            // Delay focus/keyboard: show after toggle completes
            val input = fragment.binding?.nameInput
            // The input is captured before posting, and nothing is scheduled when the fragment has
            // no view; after 300 ms the field is focused first because the input method shows the
            // keyboard for the focused view.
            fragment.view?.postDelayed({
                input?.requestFocus()
                fragment.context?.getSystemService(InputMethodManager::class.java)
                    ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }, 300L)
        } else {
            fragment.binding?.footerLayout?.visibility = View.VISIBLE
            fragment.binding?.contentLayout?.visibility = View.GONE
            fragment.viewModel?.selectedContactDetails?.data?.also { selected ->
                fragment.binding?.subheadingText?.setText(selected.phoneConfig?.subtitle)
                fragment.binding?.headingText?.setText(selected.emailConfig?.title)
            }
            // Same re-anchoring as the email branch, but the subheading's top now goes to the
            // bottom of footerLayout.
            ConstraintSet().apply {
                clone(fragment.binding?.formLayout)
                fragment.binding?.subheadingText?.also { textDesc ->
                    fragment.binding?.footerLayout?.also { phone ->
                        connect(
                            textDesc.id,
                            ConstraintSet.TOP,
                            phone.id,
                            ConstraintSet.BOTTOM,
                            AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        )
                    }
                }
                applyTo(fragment.binding?.formLayout)
            }
            // Refresh submit state with the current mobile input
            fragment.updateSubmissionState(mobileInput = fragment.binding?.phoneInput?.text?.toString())
            fragment.viewModel?.lastInput = "mobile"
            // Delay focus/keyboard: show after toggle completes
            val input = fragment.binding?.phoneInput
            fragment.view?.postDelayed({
                input?.requestFocus()
                fragment.context?.getSystemService(InputMethodManager::class.java)
                    ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }, 300L)
        }
    }
}
