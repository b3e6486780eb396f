/*
 * Hosts the referral screen: it sets the data-bound layout, wires the back click and observes the
 * view model's loading, referral-details and error LiveData. A referral response passed in the
 * intent extra is stored on the interactor before the first load, so resumeCoroutine uses it
 * instead of fetching. Every load, from onCreate or either fetch override, launches
 * resumeCoroutine on the view model's scope with its launchContext.
 */
package com.elsavo.app.referral

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.network.socket.LiveDataObserver
import com.elsavo.app.databinding.ReferAndEarnBaseBinding as ReferralBaseBinding
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ReferralResponse
import com.zomato.ui.atomiclib.data.GradientColorData
import kotlinx.coroutines.launch

class HPReferralActivity : BaseHPActivity() {
    /**
     * tabType is not read; a refresh reruns resumeCoroutine, which reuses any response already
     * stored on the interactor rather than fetching again.
     */
    override fun fetchReferralForType(tabType: String) {
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.resumeCoroutine()
        }
    }

    override fun fetchReferral(tabType: String?) {
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.resumeCoroutine()
        }
    }

    override fun applyBackgroundColor(isInSearch: Boolean, themeData: GradientColorData?) {
        setPageBackgroundColor(Color.parseColor("#F0F6FD"), true)
    }

    /**
     * Lazy, so the content view is set the first time binding is read, which is in onCreate right
     * after super.onCreate.
     */
    val binding: ReferralBaseBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_referral)
    }
    /**
     * Assigned in onCreate; reading it earlier, such as from a fetch override, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HPReferralVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backHiv.setOnClickListener(
            ClickDispatcher(
                this,
                5
            )
        )
        viewModel = ViewModelProvider(this).get(HPReferralVM::class)
        viewModel.loadingLiveData.observe(this, LiveDataDispatchObserver(this, 21))

        viewModel.referralDetailsLiveData.observe(this, LiveDataObserver(this, 15))
        viewModel.errorLiveData.observe(this) { showError(it) }

        // Must run before the launch below so resumeCoroutine sees the preloaded response; a
        // missing extra leaves it null and leads to a network fetch.
        val referralDetails: ReferralResponse? = intent?.getParcelableExtra("referral_details_data")
        if (referralDetails != null) {
            (viewModel.getInteractor() as ReferralInteractor).referralResponse = referralDetails
        }
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.resumeCoroutine()
        }
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
