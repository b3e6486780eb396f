/*
 * Collects a name to sign up an email address, where the email comes from the fragment arguments.
 * While the view exists, the name field controls whether continue is enabled. A continue tap sends
 * the email and name as a sign-up request through the host activity's auth status. The toolbar
 * arrow and the back press both return to the PhoneLoginFragment back-stack entry.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.login.databinding.FragmentEmailSignupBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.loginkit.model.SignUpWithOtpData
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl

class EmailSignupFragment : BaseFragment(R.layout.fragment_email_signup) {

    /**
     * Non-null only between onViewCreated and onDestroyView, so destroyed views are not kept.
     */
    private var binding: FragmentEmailSignupBinding? = null

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding =
            FragmentEmailSignupBinding.bind(view).apply {
                // The continue listener also captures this value, so sign-up uses the argument
                // email, not any later edit of the prefilled field.
                val email = arguments?.getString(ARG_EMAIL)

                etEmail.apply {
                    editText.setText(email)
                }

                etName.apply {
                    editText.addTextChangeListener {
                        // Enables continue only for a name with a non-space character; a name of
                        // three spaces keeps it disabled.
                        btnContinue.isEnabled = it.isNotBlank()
                    }
                }

                view.postDelayed(
                    {
                        etName.apply {
                            editText.requestFocus()
                        }
                    },
                    300,
                )

                // Sign-up runs only when the host is a PhoneLoginActivity with a non-null
                // merchantAuthStatus, but the analytics event is tracked on every debounced tap.
                btnContinue.setOnDebouncedClickListener {
                    (activity as? PhoneLoginActivity)?.merchantAuthStatus?.let { authStatus ->
                        val signUpData =
                            SignUpWithOtpData(
                                email = email.toString(),
                                name = etName.editText.text.toString(),
                            )
                        OauthLoginHelperImpl(authStatus)
                            .onLoginAction(
                                LoginActionRequest.SignUpAction(signUpData),
                            )
                    }
                    AnalyticsEvent(
                        "email_not_registered_continue_tap",
                        arrayOf("source_new_login"),
                    ).track()
                }

                tbEmailSignup.setNavigationOnClickListener {
                    // With flags 0 the named entry stays on the stack and only the entries above
                    // it are popped.
                    parentFragmentManager.popBackStack("PhoneLoginFragment", 0)
                }
            }

        // Back press returns to the phone login screen
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is bound to viewLifecycleOwner, so it is removed when this view is
                // destroyed.
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack("PhoneLoginFragment", 0)
                }
            },
        )
    }

    companion object {
        private const val ARG_EMAIL = "arg_email"
    }
}
