/*
 * Runs the start-up work for the tabbed main screen, then sets up its home UI exactly once, racing
 * a 5 second timer against a collector of the view model's work-info flow. The initial calls run
 * inside a nested coroutineScope, so they finish before the timer and collector start. A shared
 * boolean ref marks setup as done, and both paths check it before calling initializeUiSetup. The
 * collector also cancels the timer once it acts. Setup chooses between a product tour, onboarding,
 * or the full home screen, and then may show an outlet-switch toast.
 */
package com.application.services.partner.ui.activities

import com.application.services.partner.network.LiveConnectionManager
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.data.model.OrderConfig
import com.application.services.partner.data.model.RestaurantServiceHelper
import com.application.services.partner.karma.KarmaSdkBridgeImpl
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.screens.onboardingplaceholder.OnBoardingPlaceholderFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.RegistrationScheduler
import com.application.services.partner.utils.dynamicfeatures.FeaturePlaceholderFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showLongToast
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.karma.KarmaSdk
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.play.core.appupdate.featureNavigation
import com.application.services.partner.ui.viewmodels.setAerobars
import kotlinx.coroutines.flow.filterNotNull
import com.application.services.partner.data.Resource
import com.application.services.partner.data.TabConfigInfos
import com.application.services.partner.data.TabUIConfigV2

/**
 * Start-up work of [TabbedMainActivity]: runs the initial setup, then sets up the home UI
 * as soon as the observed work reports back, or after a 5 second fallback, whichever comes first.
 */
internal suspend fun CoroutineScope.tabbedMainInit(activity: TabbedMainActivity) {
    // coroutineScope suspends until this block and any children it starts have completed, so the
    // fallback timer below starts only after these calls return.
    coroutineScope {
        RegistrationScheduler.startPeriodicRegistration()
        activity.viewModel.scheduleConfigFetch()
        if (RemoteConfigHelper.getRemoteFlag("is_karma_sdk_enabled")) {
            KarmaSdk.initialise(KarmaSdkBridgeImpl())
            activity.viewModel.pushDataToKarma()
        }
    }

    // Shared done-flag, read by the timer and the collector and set by initializeUiSetup.
    val ref = Ref.BooleanRef()
    // The fallback timer is launched in the receiver scope; if no usable work state has arrived
    // within 5000 ms, it runs the setup itself.
    val timeoutJob = launch {
        delay(5000L)
        if (!ref.element) {
            initializeUiSetup(activity, ref)
        }
    }

    val flow = activity.viewModel.workInfoLazy.value
    // The collector gets the flag, the setup call and the timer job, so it can cancel the fallback
    // after it acts.
    val collector = WorkInfoCollector(ref, { initializeUiSetup(activity, ref) }, timeoutJob)

    activity.lifecycleScope.launch {
        // Collection restarts each time the activity reaches STARTED and stops below it. On a
        // restart the flag keeps setup from running again.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.filterNotNull().collect(collector)
        }
    }
}

private suspend fun initializeUiSetup(activity: TabbedMainActivity, ref: Ref.BooleanRef) {
    // The flag is set before the restaurant check. A null restaurant still counts as done, so
    // neither path calls setup again.
    ref.element = true

    val restaurant = PartnerSettings.getRestaurant() ?: return

    // The comparison with true treats a null flag as false.
    if (restaurant.showProductTour == true) {
        val fragment = if (activity.viewModel.featureManager.isInstalled("zmfeaturetour")) {
            // If navigation or fragment creation yields null, nothing is shown, but the event is
            // still logged and the progress view hidden.
            OrderingStateAndCurlRecorder.featureNavigation(activity.viewModel.featureManager, "zmfeaturetour")?.createFragment("HomeFragment", null)
        } else {
            FeaturePlaceholderFragment.newInstance("zmfeaturetour", null, null)
        }
        fragment?.let {
            activity.showFragment(it)
        }
        Analytics.logEvent("tabbed_init")
        activity.binding.progressView.visibility = View.GONE
    } else if (restaurant.onboardingRequired == true && restaurant.onboardingCompleted == false) {
        activity.showFragment(OnBoardingPlaceholderFragment())
        Analytics.logEvent("tabbed_init")
        activity.binding.progressView.visibility = View.GONE
    } else {
        activity.supportFragmentManager.clearFragmentResultListener("product_tour_completed")
        SettingsManager.setBlockingError(null)

        // The labelled block lets return@setup skip the rest of the home setup while still
        // reaching the outlet-switch toast below.
        run setup@{
            if (RestaurantServiceHelper.isDelivery()) {
                val isPosRes = PartnerSettings.isPosRes
                // Non-POS restaurants always inject. A POS restaurant injects only if either
                // setting is true. For example, with fetch_pos_orders false and
                // enable_live_complaints_for_pos true, it injects.
                val shouldInject = !isPosRes || (isPosRes && (
                    PartnerSettings.getBoolean("fetch_pos_orders", false) ||
                    PartnerSettings.getBoolean("enable_live_complaints_for_pos", false)
                ))
                if (shouldInject) {
                    val fragment = injectOrdersStartFragment(activity.viewModel)
                    if (fragment != null) {
                        // Committing after the state is saved would throw. Returning here also
                        // skips the tab observers and initHomeUi.
                        if (activity.supportFragmentManager.isStateSaved) return@setup
                        activity.activeFragment = fragment
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        // The fragment is tagged with its simple class name.
                        transaction.add(R.id.parentCL, fragment, fragment.javaClass.simpleName)
                        transaction.commit()
                    }
                }
            }

            // Any other version observes no tab list.
            when (activity.orderConfigVersion) {
                OrderConfig.Version.V1 -> {
                    val isLorvaBexMode = PartnerSettings.isLorvaBexModeEnabled()
                    val tabsV1 = activity.viewModel.fetchTabsList(isLorvaBexMode)
                    // Null resources are ignored. Non-null ones are passed to
                    // TabbedMainTabsUpdater.
                    tabsV1.observe(
                        activity,
                        com.application.services.partner.ui.activities.FunctionObserver(
                            { resource: Resource<TabConfigInfos>? -> resource?.let(TabbedMainTabsUpdater(activity)) }
                        )
                    )
                }
                OrderConfig.Version.V2 -> {
                    val isLorvaBexMode = PartnerSettings.isLorvaBexModeEnabled()
                    val tabsV2 = activity.viewModel.fetchTabsListV2(isLorvaBexMode)
                    tabsV2.observe(
                        activity,
                        com.application.services.partner.ui.activities.FunctionObserver(
                            { resource: Resource<TabUIConfigV2>? -> resource?.let(TabbedMainFloatingNavUpdater(activity)) }
                        )
                    )
                }
                else -> Unit
            }

            // Hand customer issue options to the tabbed view model under the "CI" source
            activity.customerIssuesViewModel?.issueOptions?.observe(
                activity,
                com.application.services.partner.ui.activities.FunctionObserver { options ->
                    val viewModel = activity.viewModel
                    // Each emission of issue options starts a coroutine in the view model's scope
                    // that calls setAerobars.
                    viewModel.viewModelScope.launch {
                        viewModel.setAerobars(options, "CI")
                    }
                }
            )

            // A customer complaint's alert ending fetches the open issues again (their CI aerobar follows).
            LiveConnectionManager.alertEvent.observe(activity) { event -> event?.let(CustomerComplaintAlertHandler(activity)) }

            // initHomeUi runs in its own coroutine, so initializeUiSetup does not wait for it.
            activity.lifecycleScope.launch {
                activity.initHomeUi()
            }
        }
    }

    // This runs after any branch, except when the restaurant was null. The displayed name falls
    // back from the intent extra to the restaurant name, then to an empty string.
    if (activity.intent.getBooleanExtra("if_outlet_switched", false)) {
        val switchedName = activity.intent.getStringExtra("switched_outlet_name")
            ?: restaurant.name ?: ""
        val resources = AppContextHolder.mContext.resources
        showLongToast(activity, resources.getString(R.string.switched_to, switchedName))
    }
}
