package com.elsavo.app.v2.parchi

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentLottieErrorBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.Job

/**
 * The smart list (parchi) loader: an animation and a progress bar while the list's photos are
 * read (the bar ticks on its own until the page reports progress), then the items read; the
 * page's action (the cart) replaces the screen. The back button leaves (DispatchClickListener 3).
 */
class HPParchiLoaderActivity : BaseHPActivity() {

    lateinit var viewModel: HPParchiLoaderVM

    val binding: FragmentLottieErrorBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_parchi_loader)
    }

    var parchiAdapter: HPWidgetAdapter? = null

    /** The bar's own ticker, started with the first page data that has loader colours. */
    var cbRandomTicker: Job? = null

    /** The job that moves the bar until real progress comes: the ticker. */
    val progressJob: Job?
        get() = cbRandomTicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HPParchiLoaderVM::class.java]
        viewModel.handleExtras(intent.extras)
        parchiAdapter = HPWidgetAdapter()
        binding.rvParchi.layoutManager = LinearLayoutManager(this)
        binding.rvParchi.adapter = parchiAdapter
        binding.backButton.setOnClickListener(DispatchClickListener(this, 3))

        viewModel.pageData.observe(this, PageDataBinder(this))
        viewModel.progressEvent.observe(this, LoaderProgressUpdater(this))
        viewModel.listData.observe(this, ParchiListSubmitter(this))
        viewModel.errorEvent.observe(this, ParchiErrorHandler(this))
        viewModel.redirectionEvent.observe(this, LoaderRedirectionHandler(this))
        viewModel.load()
    }

    override fun getViewModels() = listOf(viewModel)
}
