package com.elsavo.app.v2.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.elsavo.app.databinding.InputFormBinding2
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable

/**
 * The password step of the login: the user types the password (at least [minLength] characters)
 * and verifies, or leaves for the OTP ways in (login with OTP, forgot password).
 */
class HpPasswordFragment : BaseHPFragment() {

    lateinit var binding: InputFormBinding2
    lateinit var viewModel: HpPasswordVM

    /** The password activity's view model, shared with its other screens. */
    lateinit var passwordViewModel: HpPasswordActivityVM

    /** The field's text before the current edit; an edit that changes it clears the error. */
    var previousText: String? = null

    val minLength: Int = 5

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            getThemedInflater(inflater), R.layout.fragment_hp_password, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HpPasswordVM::class.java]
        passwordViewModel = ViewModelProvider(requireActivity())[HpPasswordActivityVM::class.java]
        viewModel.loadArguments(arguments)

        clearError()
        updateSubmitState()
        binding.inputEditText.addTextChangedListener(PasswordTextWatcher2(this))
        binding.inputEditText.onFocusChangeListener = FocusChangeHandler(0, binding, this)
        binding.submitButton.setOnClickListener(ActionClickListener(14, binding, this))
        binding.actionButton.setOnClickListener(ViewClickHandler(this, 22))
        binding.imageView.setOnClickListener(ClickDispatcher(this, 22))
        binding.root.findViewById<View>(R.id.forgot_password_hitv)
            ?.setOnClickListener(ViewClickDispatcher(this, 15))

        viewModel.passwordResult.observe(viewLifecycleOwner, PasswordSubmitLambda(this))
        viewModel.isLoading.observe(viewLifecycleOwner, PasswordLoadingToggleLambda(this))
        viewModel.otpMapEvent.observe(viewLifecycleOwner, PasswordMapUpdateLambda(this))
        viewModel.redirectionEvent.observe(viewLifecycleOwner, FragmentRedirectAction(this))
        viewModel.toastEvent.observe(viewLifecycleOwner, ShowToastAction(this))

        // The keyboard opens once the field is laid out and focused.
        binding.inputEditText.requestFocus()
        binding.inputEditText.post(DeferredViewActionRunnable(this, 1))
    }

    /** Shows [message] under the password field. */
    fun showError(message: String) {
        binding.iconView.text = message
        binding.iconView.visibility = true.toVisibility()
    }

    fun clearError() {
        binding.iconView.text = null
        binding.iconView.visibility = false.toVisibility()
    }

    /** Verify is enabled once the trimmed password is long enough. */
    fun updateSubmitState() {
        binding.submitButton.isEnabled =
            (binding.inputEditText.text?.trim()?.length ?: 0) >= minLength
    }

    /** Puts [password] into the field, as if typed. */
    fun onPasswordChanged(password: String) {
        if (binding.inputEditText.text?.toString() != password) {
            binding.inputEditText.setText(password)
        }
        updateSubmitState()
    }

    companion object
}
