package com.elsavo.app.v2.webpage

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.WebPageActivityBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import com.elsavo.app.v2.nps.NpsChangeObserver
import com.elsavo.app.v2.popup.ObserverDispatcher
import com.elsavo.app.v2.popup.PopupObserver

/**
 * Shows a web page in its own screen (activity_hp_web_page): the page is loaded by [HPWebPageVM]
 * from the extras, its CTA redirects by the page's action.
 */
class HPWebPageActivity : BaseHPActivity() {

    lateinit var binding: WebPageActivityBinding

    lateinit var viewModel: HPWebPageVM

    override fun getViewModels(): List<BaseHPVM<*, *>>? = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_web_page)
        viewModel = ViewModelProvider(this).get(HPWebPageVM::class.java)
        viewModel.restoreState(intent.extras)

        // The page is shown; a CTA click redirects; with no page to show the screen closes.
        viewModel.webPageLiveData.observe(this, ObserverDispatcher(this, 7))
        viewModel.pageDataLiveData.observe(this, NpsChangeObserver(this, 15))
        viewModel.isLoading.observe(this, PopupObserver(this, 5))
        viewModel.loadingEvent.observe(this, MerchantOnboardingObserver(this, 15))

        binding.backImage.setOnClickListener { onBackPressed() }
        binding.closeImage.setOnClickListener { finish() }

        viewModel.resume()
    }

    /** The CTA under the page: redirects by the page's action. */
    fun onActionClick(data: HPWebPageInteractor.WebPageData) {
        viewModel.pageDataLiveData.value = data
    }

    /** Loads the page again. */
    fun refresh() {
        viewModel.resume()
    }

    /** Closes the screen, telling the caller to refresh. */
    fun closeWithRefresh() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object
}
