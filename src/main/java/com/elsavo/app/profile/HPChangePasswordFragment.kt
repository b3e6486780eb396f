/*
 * Turns a generic three-field text input form into a change-password screen: the phone, name and
 * email fields become old, new and confirm password. Each edit and the submit tap go to the
 * activity-scoped HPProfileVM, and the fragment observes that view model to enable the submit
 * button, show the password requirements and close the activity. The view model's password fields
 * are cleared and revalidated only after all observers are registered.
 */
package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.TextInputFormBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.utilities.addTextWatcher

class HPChangePasswordFragment : BaseHPFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses below are only valid
     * while the view exists.
     */
    private var binding: TextInputFormBinding? = null
    /**
     * Scoped to the hosting activity, so state survives this view and is shared with other
     * fragments of that activity; the first access must happen while attached.
     */
    val profileViewModel: HPProfileVM by lazy {
        ViewModelProvider(requireActivity())[HPProfileVM::class.java]
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextInputFormBinding.inflate(getThemedInflater(inflater), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            headerHitv.setData("Change Password")
            backHiv.setOnViewClick {
                activity?.finish()
            }
            phoneLayout.apply {
                hint = "Old Password*"
                visibility = true.toVisibility()
                isEnabled = true
            }

            // The validation lambda receives the current text as its receiver, which is why `this`
            // is passed to isValidPassword.
            phoneInput.addTextWatcher(
                textChanging = { text ->
                    profileViewModel.onOldPasswordChange(text)
                },
                validation = {
                    return@addTextWatcher profileViewModel.isValidPassword(text = this)
                }
            )

            nameLayout.apply {
                hint = "New Password*"
                visibility = true.toVisibility()
                isEnabled = true
            }
            nameInput.addTextWatcher(
                textChanging = { text ->
                    profileViewModel.onNewPasswordChange(text)
                },
                validation = {
                    return@addTextWatcher profileViewModel.isValidPassword(text = this)
                }
            )

            emailLayout.apply {
                hint = "Confirm New Password*"
                visibility = true.toVisibility()
                isEnabled = true
            }
            emailInput.addTextWatcher(
                textChanging = { text ->
                    profileViewModel.onConfirmNewPasswordChange(text)
                },
                validation = {
                    return@addTextWatcher profileViewModel.isValidPassword(text = this)
                }
            )
            passwordRequirementHitv.setData("New password must meet the following requirements:")
            ctaCl.setOnViewClick {
                profileViewModel.onChangePasswordSubmit()
            }
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed;
            // while active, back finishes the whole activity instead of popping the fragment.
            this@HPChangePasswordFragment.activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        activity?.finish()
                    }
                }
            )
            // Null emissions are ignored; the Boolean only toggles clickability of the submit
            // area.
            profileViewModel.changePasswordCtaEvent.observe(viewLifecycleOwner) {
                it?.let { cta ->
                    binding?.ctaCl?.setClickable(cta)
                }
            }
            profileViewModel.passwordRequirementsEvent.observe(viewLifecycleOwner) {
                it?.let { requirements ->
                    binding?.passwordRequirementHitv?.setData(requirements)
                }
            }
            // Only an explicit true closes the screen; false or null are ignored.
            profileViewModel.closeEvent.observe(viewLifecycleOwner) {
                if (it == true) {
                    activity?.finish()
                }
            }

            // The activity-scoped view model can still hold values from an earlier visit, so they
            // are wiped before revalidating with an empty string and recomputing the button state.
            profileViewModel.changePasswordFields.oldPassword = null
            profileViewModel.changePasswordFields.newPassword = null
            profileViewModel.changePasswordFields.confirmNewPassword = null
            profileViewModel.validatePassword("")
            profileViewModel.updateChangePasswordCta()
        }

    }

}
