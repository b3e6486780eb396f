package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataObserver
import com.elsavo.app.databinding.CollapsingHeaderBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlinx.coroutines.launch

/**
 * The credit tab before the outlet has a credit line: the offered limit, why to take it, a demo
 * and the terms, with the CTA that starts the onboarding. The page data comes from
 * [CreditOnboardViewModel] (fragment_credit_onboard, bound by CreditOnboardingBinding).
 */
class CreditOnboardFragment : BaseHPFragment() {

    lateinit var binding: CollapsingHeaderBinding
    lateinit var viewModel: CreditOnboardViewModel

    /** Whether the header collapses: the app bar has a scroll range (the banner is shown). */
    val isExpandable: Boolean
        get() = binding.appBarLayout.totalScrollRange > 0

    override fun getViewModels(): List<BaseHPVM<*, *>>? = listOf(viewModel)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_credit_onboard, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[CreditOnboardViewModel::class.java]

        binding.backHiv.setOnClickListener(CreditOnboardDismissClickHandler(this))
        binding.backIcon.setOnClickListener(CreditOnboardDismissClickHandler(this))
        binding.btnCta.setOnClickListener(CtaActionClickHandler(this))

        viewModel.onboardEvent.observe(viewLifecycleOwner, LiveDataObserver(this, 17))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(CreditOnboardErrorHandler(this)))
        viewModel.loadingEvent.observe(viewLifecycleOwner) { loading ->
            if (loading == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss()
        }
        viewModel.redirectionLiveData.observe(viewLifecycleOwner) { request ->
            RedirectionController.handleFragmentAction(this, request)
        }

        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.setUiCoroutine()
        }
    }

    /** Whether the fragment may still touch its activity: attached, state not saved, activity alive. */
    fun isStateSafe(): Boolean = isAdded && !isStateSaved && isActivityActive()
}
