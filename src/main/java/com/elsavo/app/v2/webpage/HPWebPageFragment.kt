package com.elsavo.app.v2.webpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.WebPageBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import com.elsavo.app.v2.nps.NpsChangeObserver
import com.elsavo.app.v2.popup.ObserverDispatcher

/**
 * Shows a web page inside a screen or a tab (fragment_hp_web_page): the page is loaded by
 * [HPWebPageVM] from the arguments ("SHOW_BACK_BUTTON" among them), its header follows the page's
 * navigation type and its CTA redirects by the page's action.
 */
class HPWebPageFragment : BaseHPFragment() {

    lateinit var binding: WebPageBinding

    lateinit var viewModel: HPWebPageVM

    override fun getViewModels(): List<BaseHPVM<*, *>>? = listOf(viewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_web_page, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(HPWebPageVM::class.java)
        viewModel.restoreState(arguments)

        viewModel.webPageLiveData.observe(viewLifecycleOwner, WebPageObserver(this, 0))
        viewModel.headerEvent.observe(viewLifecycleOwner, WebPageObserver(this, 1))
        viewModel.pageDataLiveData.observe(viewLifecycleOwner, MerchantOnboardingObserver(this, 16))
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        // No page to show: back, or home for a page opened from home.
        viewModel.loadingEvent.observe(viewLifecycleOwner, NpsChangeObserver(this, 16))

        binding.backImage.setOnClickListener { activity?.onBackPressed() }
        binding.closeImage.setOnClickListener { activity?.onBackPressed() }

        viewModel.resume()
    }

    companion object
}
