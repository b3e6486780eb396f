package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHostBinding2
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.GenericPageDetails
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder

/**
 * Hosts the credit onboarding steps: the plans (when the flow starts with them), the terms and
 * the activation page, each replacing the one before on the back stack.
 * Extras: intent_onboarding_plan_data and intent_t_and_c_data (page details, as a parcel or as
 * JSON), show_plans_flow.
 */
class HPCreditOnboardScreensContainerActivity : BaseHPActivity() {

    val containerBinding: FragmentHostBinding2 by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_credit_onboard)
    }

    lateinit var viewModel: CreditOnboardViewModel

    /** The terms page details. */
    var pageDetails: GenericPageDetails? = null

    /** The plans page's title and CTA text. */
    var planPageDetails: GenericPageDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CreditOnboardViewModel::class.java]
        planPageDetails = readPageDetails("intent_onboarding_plan_data")
        pageDetails = readPageDetails("intent_t_and_c_data")

        viewModel.loadingEvent.observe(this, ToggleProgressLambda(this))
        viewModel.errorEvent.observe(this, HandleErrorLambda(this))
        viewModel.isShowProgressLD.observe(this, ShowTermsFragmentLambda(this))
        viewModel.dataEvent.observe(this) { ShowActivationFragmentLambda(this).invoke(it == true) }

        if (savedInstanceState == null) {
            if (intent.getBooleanExtra("show_plans_flow", false)) {
                val plans = CreditPlansFragment().apply { pageDetails = planPageDetails }
                supportFragmentManager.beginTransaction()
                    .replace(containerBinding.root.id, plans, null)
                    .commit()
            } else {
                ShowTermsFragmentLambda(this).invoke(true)
            }
        }
    }

    /** The errors that come with a request's data. */
    fun showErrorWithBundle(bundle: Bundle, error: HPError?) = showError(bundle, error)

    @Suppress("DEPRECATION")
    private fun readPageDetails(key: String): GenericPageDetails? {
        val extra = intent.extras?.get(key)
        return when (extra) {
            is GenericPageDetails -> extra
            is String -> runCatching { GsonHolder.getGson().fromJson(extra, GenericPageDetails::class.java) }.getOrNull()
            else -> null
        }
    }
}
