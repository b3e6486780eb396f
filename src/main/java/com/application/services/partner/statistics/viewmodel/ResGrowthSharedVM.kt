package com.application.services.partner.statistics.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.StatisticsViewModelFactory
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.repository.StatisticsHomeRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent

class ResGrowthSharedVM(
    private val repository: StatisticsHomeRepository
) : BaseViewModel() {
    private val _tipsEvent = LiveEvent<ResGrowthTipsData>()
    val tipsData = _tipsEvent
    /** The same tips event, under the name the screens that post new tips use. */
    val tipsEvent = _tipsEvent

    /**
     * Reads the last posted tips without observing; null until something is posted to tipsData.
     */
    fun getCurrentTips(): ResGrowthTipsData? = tipsData.value

    /**
     * Each call returns a new LiveData that runs one fetch when it gets an active observer,
     * emitting loading and then either success or error.
     */
    fun fetchResGrowthTipsData() = liveData<Resource<ResGrowthTipsData>> {
        emit(Resource.loading())
        repository.getResGrowthTipsData()
            .onSuccess {
                emit(Resource.success(it))
            }.onFailure { e ->
                emit(Resource.error(e.message))
            }
    }

    /** The same fetch, under the name the growth details screen refreshes its tips by. */
    fun fetchResGrowthTips() = fetchResGrowthTipsData()

    companion object {
        /**
         * Returns null for a null activity; otherwise it is scoped to the activity, so fragments
         * in the same activity share one instance.
         */
        fun get(holderActivity: FragmentActivity?): ResGrowthSharedVM? {
            if (holderActivity == null) return null

            val application = holderActivity.application

            val factory = StatisticsViewModelFactory(
                mApplication = application
            )

            return ViewModelProvider(
                holderActivity,
                factory
            )[ResGrowthSharedVM::class]
        }
    }
}
