/*
 * Hosts the NPS screen. It takes an activity-scoped view model, starts it from the intent extras
 * and attaches one observer to each of its events. It then sets loadingEvent and closeEvent to
 * null to start the screen. Back press reports the dismiss tracking data when it is loaded.
 * submittedEvent closes the activity.
 */
package com.elsavo.app.v2.nps

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.SecondaryFragmentContainerBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import com.elsavo.app.v2.utilities.AnalyticsTracker

class HPNPSActivity : BaseHPActivity() {

    companion object {
        const val NO_VALUE = 0
    }

    private lateinit var viewModel: HPNPSViewModel

    /**
     * The lazy delegate runs setContentView only when binding is first read, so the layout is set
     * on that first access.
     */
    val binding: SecondaryFragmentContainerBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_nps
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracking is skipped when npsData or its dismiss parameters are null.
        val dismissTrackingParams = viewModel.interactor.npsData?.npsPage2DismissTrackingParams
        dismissTrackingParams?.let { AnalyticsTracker.trackAction(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this activity; HPNPSFragment asks requireActivity() for the same class and so
        // shares this instance and its interactor state.
        viewModel = ViewModelProvider(this).get(HPNPSViewModel::class.java)
        // Initialised before any observer is attached, from extras that may be null.
        viewModel.onInitialize(intent?.extras)

        viewModel.loadingEvent.observe(this, HPNPSObserver(this, 0))
        viewModel.toastEvent.observe(this, HPNPSEventObserver(this, 0))
        viewModel.dialogEvent.observe(this, ActionCallback(this, 0))
        viewModel.closeEvent.observe(
            this,
            MerchantOnboardingObserver(this, 4)
        )
        viewModel.navigationEvent.observe(
            this, HPNPSObserver(this, 1)
        )

        viewModel.progressEvent.observe(this, HPNPSEventObserver(this, 1))
        viewModel.errorEvent.observe(this, ActionCallback(this, 1))
        viewModel.submittedEvent.observe(this) { finish() }

        // The null value reaches its observer once the activity is started, because LiveData
        // delivers the latest value to active observers.
        viewModel.loadingEvent.value = null
        // The page itself (HPNPSFragment) is added by closeEvent's observer (MerchantOnboardingObserver 4), which
        // nothing else posts.
        viewModel.closeEvent.value = null

    }
}
