/*
 * Builds a screen whose layout is set through data binding, registers a fragment result listener,
 * obtains a view model and asks it for details. It then attaches a text watcher and four click
 * listeners to the bound views. Finally it subscribes an observer to each of six view model event
 * streams.
 */
package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.elsavo.app.databinding.LoginFormBinding
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.hpuikit.utilities.EditTextWatcher
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.checkout.CallbackDispatcher

class HpFssaiDetailsActivity : BaseHPActivity() {

    /**
     * The layout is inflated and set as content on first access, not at construction.
     */
    val binding: LoginFormBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_fssai_details)
    }

    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var viewModel: HpFssaiDetailsVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportFragmentManager.setFragmentResultListener(
            "fragment_fssai_result_request_key",
            this,
            CallbackDispatcher(this, 2)
        )

        viewModel = ViewModelProvider(this).get(HpFssaiDetailsVM::class)

        viewModel.getFssaiDetails()

        // This is the first access to binding, so the layout is set here, before any listener is
        // attached.
        binding.etFssai.addTextChangedListener(EditTextWatcher(
            binding.etFssai,
            FssaiNumberBinder(binding)
        ))
        binding.helperIcon.setOnClickListener(ActionClickListener(10, this, binding))
        binding.submitButton.setOnClickListener(TargetClickListener(this, 19))
        binding.visibilityIcon.setOnClickListener(ViewClickHandler(this, 15))
        binding.logoImage.setOnClickListener(FssaiDetailsClickListener(this, 1))

        // Observers follow the activity lifecycle, so updates arrive only while it is started and
        // stop on destroy.
        viewModel.detailsEvent.observe(this, FssaiDetailsBinder(this))
        viewModel.redirectionEvent.observe(this, FssaiRedirectionHandler(this))
        viewModel.loadingEvent.observe(this, FssaiProgressObserver(this))
        viewModel.errorEvent.observe(this, FssaiErrorObserver(this))
        viewModel.resultEvent.observe(this, FssaiVisibilityObserver(this))
        viewModel.progressEvent.observe(this, FssaiVisibilityToggler(this))

    }
}
