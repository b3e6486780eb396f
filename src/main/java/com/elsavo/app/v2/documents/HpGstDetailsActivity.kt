/*
 * Shows GST details in a widget list. onCreate registers a popup-result listener, obtains the view
 * model and starts loading, attaches the adapter, wires three buttons to view model calls, then
 * attaches one observer per LiveData stream. Each observer gets the activity so it can update the
 * screen.
 */
package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpGstDetailsBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPActivity

class HpGstDetailsActivity : BaseHPActivity() {

    lateinit var viewModel: HpGstDetailsVM

    val binding: ActivityHpGstDetailsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_gst_details)
    }

    val adapter by lazy {
        WidgetAdapter<WidgetType<*>>(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lambda reads viewModel only when a result arrives, not at registration, and ignores
        // the result bundle.
        supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this,
        ) { _, _ -> viewModel.handlePopupResult(DEFAULT_CODE) }

        viewModel = ViewModelProvider(this)[HpGstDetailsVM::class].apply {
            getGSTDetails()
        }


        binding.itemsList.adapter = adapter

        binding.apply {
            ctaButton.setOnClickListener { viewModel.onCtaClick(this@HpGstDetailsActivity, data = null) }
            secondImage.setOnClickListener { viewModel.onBackImageClick() }
            furtherDetailsButton.setOnClickListener { viewModel.onFurtherDetailsClick() }
        }
        viewModel.gstDetailsLiveData.observe(this, GstDetailsBinder(this))
        viewModel.widgetsLiveData.observe(this, GstWidgetListUpdater(this))
        viewModel.loaderLiveData.observe(this, GstProgressToggler(this))
        viewModel.toastLiveData.observe(this, GstToastHandler(this))
        viewModel.errorLiveData.observe(this,  GstErrorHandler(this))
        viewModel.navigationLiveData.observe(this, GstRedirectHandler(this))
        viewModel.actionLiveData.observe(this, GstSubmitEnabler(this))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
