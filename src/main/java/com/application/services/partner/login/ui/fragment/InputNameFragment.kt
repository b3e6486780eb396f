/*
 * Collects a name and an optional email, then sends a create-user login action. The action is
 * built from the hash passed in the fragment arguments and the auth held by the hosting
 * PhoneLoginActivity. onViewCreated binds the views, stores the binding in a public field, and
 * picks a back-press policy from PartnerSettings.getResId() and a feature flag. The continue
 * button follows the name field, and a click either submits, opens a dialog about skipping the
 * email, or shows an email error toast. submitLogin reads the stored binding, so it only sees the
 * fields between onViewCreated and onDestroyView.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R as PartnerR
import com.application.services.partner.login.LoginViewModelFactory
import com.application.services.partner.login.databinding.InputNameBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.login.ui.viewmodel.LoginViewModel2
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showToast
import com.elsavo.app.v2.utilities.isValidEmail
import com.zomato.loginkit.model.CreateUserRequest
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl

class InputNameFragment : BaseFragment(R.layout.fragment_input_name) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; submitLogin reads the name and email
     * fields through it, so it is null whenever the fragment has no view.
     */
    var binding: InputNameBinding? = null
    companion object {
        /**
         * The hash goes into the arguments bundle under ARG_LOGIN_HASH, so it comes back when the
         * framework re-creates the fragment, and submitLogin reads it from there.
         */
        fun newInstance(loginHash: String): InputNameFragment {
            val fragment = InputNameFragment()
            val bundle = Bundle()
            bundle.putString(ARG_LOGIN_HASH, loginHash)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun submitLogin(fragment: InputNameFragment) {
            // Nothing is sent, and nothing is reported, when the hash is missing, the host is not
            // a PhoneLoginActivity, or its merchantAuthStatus is null.
            fragment.arguments?.getString(ARG_LOGIN_HASH)?.let { loginHash ->
                if (fragment.activity is PhoneLoginActivity) {
                    (fragment.activity as? PhoneLoginActivity)?.merchantAuthStatus?.let { auth ->
                        val createUserRequest = CreateUserRequest(
                            hash = loginHash,
                            name = fragment.binding?.etName?.editText?.text.toString(),
                            email = fragment.binding?.etEmail?.editText?.text.toString()
                        )

                        // The first callback gets only the fragment, while the second also gets
                        // the hash; both go into CreateUserAction together with the request.
                        val loginCallback = InputNameLoginCallback(fragment)

                        val failureCallback = InputNameEmailCallback(fragment, loginHash)
                        OauthLoginHelperImpl(auth).onLoginAction(LoginActionRequest.CreateUserAction(createUserRequest, loginCallback, failureCallback))
                    }
                }
            }
        }

        private const val ARG_LOGIN_HASH = "arg_login_hash"
    }

    /**
     * The binding is dropped before super, so this fragment no longer holds views from the
     * destroyed hierarchy.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun isAddUserScreen(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this, LoginViewModelFactory(requireContext())).get(
            LoginViewModel2::class.java)

        val binding = InputNameBinding.bind(view)
        this.binding = binding
        // A non-blank resource id chooses the first branch, where back presses are either passed
        // on or swallowed; otherwise back returns to the OTP step.
        val isCxAuth = PartnerSettings.getResId().isNotBlank()

        if (isCxAuth) {
            if(FeatureFlags.isUserCreationDismissAllowed()) {
                    // This callback is tied to viewLifecycleOwner, so it is removed with the view.
                    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
                        OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // The callback disables itself first because activity.onBackPressed
                            // goes through the same dispatcher; left enabled, it would be called
                            // again and never reach the default handling.
                            isEnabled = false
                            activity?.onBackPressed()
                        }
                    })
            } else {
                // Swallows back presses so the user can't leave this screen.
                activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object:OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                    }
                })
            }
        } else{
            // In this branch the toolbar arrow and the system back both lead back to the OTP step.
            binding.tbInputName.setNavigationOnClickListener(OpenOtpClickListener(this))
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // POP_BACK_STACK_INCLUSIVE removes the entry named
                    // LoginOTPVerificationFragment and every entry above it; if no entry has that
                    // name, nothing is popped.
                    parentFragmentManager
                        .popBackStack("LoginOTPVerificationFragment",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            })
        }

        // Whitespace counts as blank, so a name of three spaces keeps the button disabled.
        binding.etName.editText.addTextChangeListener { text ->
            binding.btnContinue.isEnabled = !text.isBlank()
        }

        binding.btnContinue.setOnDebouncedClickListener {
            // Only a non-blank text that passes isValidEmail submits. For example, an empty field
            // opens the skip-email dialog below, and a text like abc shows the error toast.
            if (binding.etEmail.editText.text != null && !binding.etEmail.editText.text.isNullOrBlank()
                && binding.etEmail.editText.text?.toString()?.isValidEmail() == true
            ) {
                submitLogin(this@InputNameFragment)
            } else {
                if(binding.etEmail.editText.text.isNullOrBlank()){
                    this.context?.let { context ->
                        MaterialDialog(context,
                            AppContextHolder.getString(R.string.skip_email)
                                .plus("?"),
                            AppContextHolder.getString(R.string.business_comms_subtitle)).apply {
                            // The skip label is used both as the dialog title, with a question
                            // mark added, and as this button, which hands control to
                            // InputNameRetryAction.
                            setPositiveButtonWithLambda(
                                AppContextHolder.getString(R.string.skip_email),
                                AppContextHolder.getColor(PartnerR.color.sushi_blue_500),
                                InputNameRetryAction(this@InputNameFragment))
                            // The add-email button's action receives the dialog itself, the root
                            // view and the binding, rather than only the fragment.
                            setNegativeButtonWithLambda(
                                AppContextHolder.getString(R.string.add_email),
                                AppContextHolder.getColor(PartnerR.color.sushi_blue_500),
                                DismissAndPostAction(this, view, binding, this@InputNameFragment))

                            // The third (extra) button of MaterialDialog.
                            setNeutralButton(
                                AppContextHolder.getString(PartnerR.string.cancel),
                                AppContextHolder.getColor(PartnerR.color.dialog_button_text_color),
                                MaterialDialog.OnButtonClickListener(DismissDialogAction(this)))

                            show()
                        }
                    }

                } else{
                    this.context?.let { context ->
                        showToast(PartnerR.color.sushi_merchant_grey_800, context, AppContextHolder.mContext.resources.getString(PartnerR.string.error_email))
                    }
                }
            }
        }
        // Posting to the view delays the keyboard runnable by 300 ms, so it runs on the main
        // thread after onViewCreated has returned.
        view.postDelayed(ShowKeyboardRunnable(binding, this, 1), 300)
    }
}
