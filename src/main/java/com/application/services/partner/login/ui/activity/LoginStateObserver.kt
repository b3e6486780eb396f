/*
 * Observes the activity view model's results as Resource values and turns each status into UI and
 * navigation for phone login. LOADING only shows the loader. ERROR shows a toast and completes
 * login. SUCCESS sends the user onward based on how many RestaurantCardRVData items the data
 * holds. After ERROR or SUCCESS the observer removes itself from activity.mainViewModel.results,
 * so it handles one terminal result per registration.
 */
package com.application.services.partner.login.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Status
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.ui.fragments.NoOutletFoundFragment
import com.application.services.partner.ui.fragments.ResSelectorFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ConfigManager
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AuthMetrics
import kotlinx.coroutines.launch

/**
 * Holds the activity for its whole life and reads its mainViewModel, so it must be registered
 * while the activity's view model exists.
 */
class LoginStateObserver(val activity: PhoneLoginActivity) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        when (resource.status) {
            // The observer stays attached here, so later ERROR or SUCCESS emissions are still
            // handled.
            Status.LOADING -> activity.setLoading(true)
            Status.ERROR -> {
                AppUtils2.hideKeyboard(activity, null)
                activity.setLoading(false)
                showToast(
                    R.color.sushi_merchant_grey_800, activity,
                    resource.message
                        ?: AppContextHolder.getAppContext().resources.getString(R.string.something_went_wrong)
                )
                // Login is completed on the error path as well, right after the toast.
                PhoneLoginActivity.completeLogin(activity)
                // Detaching ends this login attempt; a new attempt needs this observer, or
                // another, registered again.
                activity.mainViewModel.results.removeObserver(this)
            }
            Status.SUCCESS -> {
                activity.setLoading(false)
                AppUtils2.hideKeyboard(activity, null)
                // If data is null, the routing and the auth metric are skipped, but the observer
                // is still removed below.
                val cardList = resource.data as List<Any>?
                if (cardList != null) {
                    val outletCardList: MutableList<RestaurantCardRVData> = ArrayList()
                    for (i in cardList.indices) {
                        // Items of other types are dropped; for example, data holding a header
                        // object and two cards counts as two outlets and opens the selector.
                        if (cardList[i] !is RestaurantCardRVData) {
                            continue
                        }
                        outletCardList.add(cardList[i] as RestaurantCardRVData)
                    }
                    when {
                        outletCardList.size == 1 -> {
                            // If the single card's id is null, nothing is launched and login is
                            // not completed here.
                            outletCardList.firstOrNull()?.id?.let {
                                // The coroutine runs in lifecycleScope, and join waits for the
                                // config job, so completeLogin and the analytics event run only
                                // after launchWithRetry finishes.
                                activity.lifecycleScope.launch {
                                    ConfigManager.launchWithRetry(
                                        activity.lifecycleScope,
                                        it
                                    ).join()
                                    PhoneLoginActivity.completeLogin(activity)
                                    AnalyticsEvent(
                                        "phone_login_single_res_mapped",
                                        arrayOf(
                                            AppPreferences2.getUserId(),
                                            it,
                                            AppPreferences2.getString("login_method", "")
                                        ),
                                    ).record()
                                }
                            }
                        }
                        // With two or more outlets, the user picks one in ResSelectorFragment and
                        // no outlet id is sent here.
                        outletCardList.size > 1 -> {
                            activity.showFragment(ResSelectorFragment.newInstance(), true)
                            AnalyticsEvent(
                                "phone_login_multi_res_mapped",
                                arrayOf(
                                    AppPreferences2.getUserId(),
                                    AppPreferences2.getString("login_method", "")
                                ),
                            ).record()
                        }
                        else -> {
                            // Zero matching cards, including an empty list, reach this branch.
                            activity.showFragment(
                                NoOutletFoundFragment().apply {
                                    arguments = Bundle().apply {
                                        // The qualified this reaches the observer's activity
                                        // property from inside the nested Bundle apply.
                                        putParcelable("arg_no_outlet_config", this@LoginStateObserver.activity.mainViewModel.noOutletConfig)
                                    }
                                }, true
                            )
                            AnalyticsEvent(
                                "phone_login_no_res_mapped",
                                arrayOf(
                                    AppPreferences2.getUserId(),
                                    AppPreferences2.getString("login_method", "")
                                )
                            ).record()
                        }
                    }
                    // Recorded for every non-null list, whichever branch ran, with the same stored
                    // login method as the analytics events.
                    Jumbo.track(
                        AuthMetrics.Builder().apply {
                            eventName = AuthMetrics.EventName.EVENT_USER_LOGIN_SUCCESS
                            loginMethod = AppPreferences2.getString("login_method", "")
                        }.build()
                    )
                }
                // Runs whether or not data was null, so SUCCESS is handled at most once per
                // registration.
                activity.mainViewModel.results.removeObserver(this)
            }
            else -> {
            }
        }
    }

}
