package com.elsavo.app.v2.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.elsavo.app.databinding.AddressFormBinding5
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPTextInputLayout
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable

/**
 * The last step of a forgotten password: with the verified phone number and OTP (OtpViewModel's
 * arguments) the user sets a new password meeting the four rules shown, confirms it, and is then
 * logged in with it (PasswordResultForwarder).
 */
class HpResetPasswordFragment : BaseHPFragment() {

    lateinit var binding: AddressFormBinding5
    lateinit var viewModel: OtpViewModel

    /** The password activity's view model, shared with its other screens. */
    lateinit var passwordActivityVM: HpPasswordActivityVM

    /** The fields' text before the current edit; an edit that changes it clears that field's error. */
    var lastPassword: String? = null
    var lastConfirmPassword: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            getThemedInflater(inflater), R.layout.fragment_hp_reset_password, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[OtpViewModel::class.java]
        passwordActivityVM = ViewModelProvider(requireActivity())[HpPasswordActivityVM::class.java]
        viewModel.readArguments(arguments)

        clearError(binding.passwordHtil, binding.passwordErrorHitv)
        clearError(binding.confirmPasswordHtil, binding.confirmPasswordErrorHitv)
        updatePasswordRules(null)
        updateSubmitState()
        binding.passwordEditText.addTextChangedListener(PasswordTextWatcher(binding, this))
        binding.passwordEditText.onFocusChangeListener = PasswordFocusListener(binding, this)
        binding.firstInputEdit.addTextChangedListener(ConfirmPasswordTextWatcher(binding, this))
        binding.firstInputEdit.onFocusChangeListener = FocusChangeHandler(1, binding, this)
        binding.submitButton.setOnClickListener(DispatchingClickListener(13, binding, this))
        binding.imageView.setOnClickListener(ClickDispatcher(this, 23))

        viewModel.credentialsEvent.observe(viewLifecycleOwner, PasswordResultForwarder(this))
        viewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss()
        }

        binding.passwordEditText.requestFocus()
        binding.passwordEditText.post(DeferredViewActionRunnable(this, 2))
    }

    /** Hides the error under a field and gives its box the normal stroke again. */
    fun clearError(layout: HPTextInputLayout, errorView: HPIconTextView) {
        layout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), R.color.sushi_grey_400))
        errorView.text = null
        errorView.visibility = View.GONE
    }

    /** Marks each rule the password meets in green and the others in grey. */
    fun updatePasswordRules(password: String?) {
        val text = password.orEmpty()
        val rules = listOf(
            binding.closeIconTextView to (text.length >= MIN_LENGTH),
            binding.backIconTextView to text.any(Char::isLetter),
            binding.removeIconTextView to text.any { !it.isLetterOrDigit() && !it.isWhitespace() },
            binding.addIconTextView to text.any(Char::isDigit)
        )
        rules.forEach { (ruleView, met) ->
            ruleView.setTextColor(
                ContextCompat.getColor(requireContext(), if (met) R.color.sushi_green_600 else R.color.sushi_grey_500)
            )
        }
    }

    /** Reset is enabled once the password meets every rule and the confirmation matches it. */
    fun updateSubmitState() {
        val password = binding.passwordEditText.text?.trim()?.toString()
        val confirmation = binding.firstInputEdit.text?.trim()?.toString()
        binding.submitButton.isEnabled = isValidPassword(password) && password == confirmation
    }

    companion object {
        private const val MIN_LENGTH = 6

        /** At least six characters with a letter, a digit and a special character. */
        fun isValidPassword(password: String?): Boolean {
            val text = password ?: return false
            return text.length >= MIN_LENGTH && text.any(Char::isLetter) && text.any(Char::isDigit) &&
                text.any { !it.isLetterOrDigit() && !it.isWhitespace() }
        }
    }
}
