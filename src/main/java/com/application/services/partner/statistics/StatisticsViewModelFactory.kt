/*
 * Builds the statistics view models for the lifecycle framework. It hands each of them the single
 * repository this factory holds, and also gives the home fragment model the dynamic-feature
 * manager. create checks the requested class against each known model in turn, and the first
 * branch that matches wins. A request that matches no branch leaves the result null and is
 * rejected with an IllegalArgumentException.
 */
package com.application.services.partner.statistics

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.statistics.viewmodel.DeliveredOrderDetailsViewModel
import com.application.services.partner.statistics.viewmodel.ResGrowthSharedVM as ResGrowthSharedViewModel
import com.application.services.partner.statistics.viewmodel.StatisticsHomeViewModel
import com.application.services.partner.statistics.viewmodel.StatisticsHomeFragmentViewModel as StatisticsHomeViewModel2
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager

class StatisticsViewModelFactory(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Built on first use and then reused for every model this factory creates. The application
     * context must be a MerchantApp, or the cast fails at that first use.
     */
    private val repositoryProvider = lazy {
        StatisticsAppState((mApplication.applicationContext as MerchantApp)).repository.value
    }

    private val featureProvider = lazy {
        DynamicFeatureManager.getInstance(mApplication)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when the listed class is the requested class or a subtype of
        // it, so asking for a supertype shared by several models returns whichever branch comes
        // first.
        val viewModel: BaseViewModel? = when {
            modelClass.isAssignableFrom(StatisticsHomeViewModel2::class.java) -> StatisticsHomeViewModel2(
                repositoryProvider.value,
                featureProvider.value
            )
            modelClass.isAssignableFrom(DeliveredOrderDetailsViewModel::class.java) -> DeliveredOrderDetailsViewModel(
                repositoryProvider.value
            )
            modelClass.isAssignableFrom(StatisticsHomeViewModel::class.java) ->
                StatisticsHomeViewModel(repositoryProvider.value)
            modelClass.isAssignableFrom(ResGrowthSharedViewModel::class.java) -> ResGrowthSharedViewModel(
                repositoryProvider.value
            )
            else -> null
        }
        return viewModel as T ?: throw IllegalArgumentException("Unknown ViewModel class")
    }

}
