package com.elsavo.app.v2.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ReferralBinding
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPActivity

/**
 * The referral screen of the sign-up flow (activity_hp_referral_v2): the header and CTAs come from
 * the [com.elsavo.app.v2.beans.ReferralData] it is opened with; the secondary CTA opens the
 * referral code input. Back closes the whole sign-up task.
 */
class HpReferralActivityV2 : BaseHPActivity() {

    lateinit var binding: ReferralBinding
    lateinit var viewModel: HpReferralV2VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_referral_v2)
        viewModel = ViewModelProvider(this)[HpReferralV2VM::class.java]

        binding.backHpiv.setOnClickListener(ViewClickDispatcher(this, 16))

        viewModel.referralData.observe(this) { ReferralBindLambda(this).invoke(it) }
        viewModel.successImageEvent.observe(this) { ReferralImageHandler(this).invoke(it) }
        viewModel.stateEvent.observe(this) { ReferralStateHandler(binding).invoke(it) }
        viewModel.toastEvent.observe(this) { ReferralToastHandler(this).invoke(it) }
        viewModel.progressEvent.observe(this) { ReferralProgressHandler(this).invoke(it) }
        viewModel.redirectionLiveData.observe(this) { ReferralRedirectHandler(this).invoke(it) }
        viewModel.errorEvent.observe(this) { showError(it) }

        viewModel.setData(intent?.extras)
    }
}
