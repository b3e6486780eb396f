package com.elsavo.app.v2.hpplus

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.PlusListBinding
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * The HP Plus landing page: the widgets [HPPlusLandingVM] posts, on its gradient background; the
 * back icon (ViewClickDispatcher 9) closes it.
 */
class HPPlusLandingActivity : BaseHPActivity() {

    lateinit var binding: PlusListBinding
    lateinit var viewModel: HPPlusLandingVM
    var adapter: HPWidgetAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_plus_landing)
        viewModel = ViewModelProvider(this)[HPPlusLandingVM::class.java]

        adapter = HPWidgetAdapter()
        binding.plusRv.layoutManager = LinearLayoutManager(this)
        binding.plusRv.adapter = adapter
        binding.backHiv.setOnClickListener(ViewClickDispatcher(this, 9))

        viewModel.widgetConfigs.observe(this, Observer(ListSubmitObserver(this)))
        viewModel.gradientColorData.observe(this, Observer(GradientBackgroundObserver(this)))
        viewModel.redirectionEvent.observe(this, Observer(RedirectionObserver(this)))
        viewModel.toastEvent.observe(this, Observer(ToastObserver(this)))
        viewModel.errorEvent.observe(this, Observer(ErrorObserver(this)))
        viewModel.loadingLiveData.observe(this, Observer(ProgressDialogObserver(this)))
    }

    /** An api error: its toast, and for an unauthorized answer the end of the session. */
    fun handleApiError(error: HPError?) = handleError(error)

    /** The error of a request made with [bundle]'s data (ErrorBundleHandler's). */
    fun showErrorView(bundle: Bundle?, error: HPError?) = showError(bundle, error)
}
