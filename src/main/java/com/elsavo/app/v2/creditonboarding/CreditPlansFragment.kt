package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.elsavo.app.databinding.FooterActionBinding
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.GenericPageDetails
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch

/**
 * The first step of the credit plans flow: the plans are loaded and listed, one is picked (a lone
 * plan comes picked), and continue (ViewClickHandler 13) leads to the terms page.
 */
class CreditPlansFragment : BaseHPFragment() {

    /** fragment_credit_plans: backIcon, iconTextView = title, recyclerView = plans, continueButton. */
    private var binding: FooterActionBinding? = null

    /** The onboarding view model, shared with the other onboarding screens of the activity. */
    lateinit var viewModel: CreditOnboardViewModel

    /** The page's title and CTA text. */
    var pageDetails: GenericPageDetails? = null

    private val adapter = HPWidgetAdapter()

    fun getBinding(): FooterActionBinding = binding!!

    fun requireBinding(): FooterActionBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            getThemedInflater(inflater), R.layout.fragment_credit_plans, container, false
        )
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[CreditOnboardViewModel::class.java]

        requireBinding().apply {
            iconTextView.setData(text = pageDetails?.pageName)
            continueButton.text = pageDetails?.ctaText
            continueButton.isEnabled = false
            recyclerView.adapter = adapter
            backIcon.setOnClickListener(TargetClickListener(this@CreditPlansFragment, 16))
            continueButton.setOnClickListener(ViewClickHandler(this@CreditPlansFragment, 13))
        }

        viewModel.planWidgetsLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.planCheckedEvent.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 25))
        viewModel.errorEvent.observe(viewLifecycleOwner, CreditPlansErrorHandler(this))

        viewModel.loadingEvent.value = true
        viewModel.viewModelScope.launch {
            viewModel.getCreditPlansCoroutine()
            viewModel.loadingEvent.value = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
