package com.elsavo.app.v2.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHostBinding5
import com.elsavo.app.v2.base.BaseHPActivity

/**
 * Hosts the password login: it opens on the password screen (with the launching intent's extras)
 * and swaps in the OTP, reset-password and password screens as the shared view model asks; a reset
 * password logs the user in at once.
 */
class HpPasswordActivity : BaseHPActivity() {

    lateinit var binding: FragmentHostBinding5
    lateinit var viewModel: HpPasswordActivityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_password)
        viewModel = ViewModelProvider(this)[HpPasswordActivityVM::class.java]

        viewModel.mapUpdates.observe(this, ShowOtpFragmentAction(this))
        viewModel.passwordBundleLiveData.observe(this) { (bundle, addToBackStack) ->
            ShowPasswordFragmentAction(this).invoke(Pair(bundle ?: Bundle(), addToBackStack))
        }
        viewModel.passwordResultLiveData.observe(this) { (phoneNumber, otp) ->
            ShowResetPasswordAction(this).invoke(Pair(phoneNumber as? String ?: "", otp as? String ?: ""))
        }
        viewModel.passwordResult.observe(this) { (phoneNumber, password) ->
            LoginSubmitAction(this).invoke(Pair(phoneNumber as? String ?: "", password as? String ?: ""))
        }

        if (savedInstanceState == null) {
            ShowPasswordFragmentAction(this).invoke(Pair(intent.extras ?: Bundle(), false))
        }
    }

    companion object {
        /** The container the screens are swapped into. */
        fun getBinding(activity: HpPasswordActivity): FragmentHostBinding5 = activity.binding
    }
}
