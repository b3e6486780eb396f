package com.elsavo.app.v2.parchi

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.ReceiptSlipBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch

/**
 * The smart list (parchi) landing: the page's widgets, whose CTAs open the list's photo screen
 * or redirect; it reloads when it comes back to the front and on a list status update.
 */
class HPParchiLandingActivity : BaseHPActivity() {

    lateinit var viewModel: HPParchiLandingVM

    val binding: ReceiptSlipBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_parchi_landing)
    }

    var widgetAdapter: HPWidgetAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HPParchiLandingVM::class.java]
        widgetAdapter = HPWidgetAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = widgetAdapter
        binding.image.setOnClickListener(OffersClickDispatcher(this, 9))

        viewModel.widgetConfigs.observe(this, LandingListSubmitter(this))
        viewModel.errorEvent.observe(this, LandingErrorReporter(this))
        viewModel.toastEvent.observe(this, LandingToastShower(this))
        viewModel.redirectionEvent.observe(this, LandingRedirectionHandler(this))
        val progress = LandingProgressToggler(this)
        viewModel.loadingLiveData.observe(this) { progress(it == true) }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { viewModel.resumeLanding() }
    }

    override fun getViewModels() = listOf(viewModel)
}
