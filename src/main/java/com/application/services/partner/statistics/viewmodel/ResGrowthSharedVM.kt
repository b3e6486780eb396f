package com.application.services.partner.statistics.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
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
    /** The tips the screens share: the home screen and the details screen post the tips they get here. */
    val tipsEvent = _tipsEvent

    /**
     * Reads the last posted tips without observing; null until something is posted to tipsEvent.
     */
    fun getCurrentTips(): ResGrowthTipsData? = tipsEvent.value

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

    /**
     * The Resource stream of the tips fetch the growth details screen observes: the fetch runs when the screen
     * first observes it (loading, then success or error).
     */
    val tipsData: LiveData<Resource<ResGrowthTipsData>> by lazy { fetchResGrowthTipsData() }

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
