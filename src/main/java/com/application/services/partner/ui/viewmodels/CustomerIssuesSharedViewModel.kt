/*
 * Loads how many customer issues are still open within a recent window of days, and publishes the
 * count and the matching aerobar options through LiveData. The companion's obtain ties the
 * instance to the activity, so fragments that share it see the same values. On construction, only
 * POS restaurants start a load, and it passes shouldRefresh as true; fetchOpenIssueCount later
 * passes false. Both paths end in loadOpenIssueCount, which writes the results on success and
 * leaves earlier values untouched on failure.
 */
package com.application.services.partner.ui.viewmodels

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.repos.SharedRepo
import com.application.services.partner.ui.snippet.model.AerobarData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.LiveEvent
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.HashMap

class CustomerIssuesSharedViewModel(private val networkSource: SharedRepo) : BaseViewModel() {

    val selectedOrder = LiveEvent<OrderItem>()
    val openIssueCount = MutableLiveData<Int>()
    val issueOptions = MutableLiveData<List<AerobarData>>()

    init {
        if (AppPreferences2.isPosRes) {
            viewModelScope.launch {
                loadOpenIssueCount(shouldRefresh = true)
            }
        }
    }

    fun fetchOpenIssueCount() {
        viewModelScope.launch {
            loadOpenIssueCount(shouldRefresh = false)
        }
    }

    /**
     * The window starts defaultIssueDays before now, so with the fallback of 15 a run on the 20th
     * asks for issues created since the 5th. If the date can't be formatted or comes out blank,
     * created_at is left out and the query has no date bound.
     */
    private suspend fun loadOpenIssueCount(shouldRefresh: Boolean) {
        val params = HashMap<String, String>()
        params["select"] = "order_id,expired_at,issue_type,request_meta"
        params["status"] = "1"
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -defaultIssueDays)
        try {
            val date = AppUtils2.createDateFormat(null).format(cal.time)
                .takeIf { it.isNotBlank() }
            date?.let { params["created_at"] = it }
        } catch (throwable: Exception) {
            Log.e("MerchantLogger", "Error occured", throwable)
        }
        networkSource.getOpenIssueIds(params, shouldRefresh)
            .onSuccess { openCount ->
                openIssueCount.value = openCount.count
                issueOptions.value = openCount.metaData?.aerobars
            }
            .onFailure { e ->
                e.printStackTrace()
            }
    }

    companion object {
        fun obtain(activity: FragmentActivity?): CustomerIssuesSharedViewModel? {
            if (activity == null) return null
            return ViewModelProvider(
                activity,
                PartnerViewModelFactory(activity.application)
            ).get(CustomerIssuesSharedViewModel::class)
        }

        /**
         * This is read again on each access, so a changed stored duration applies to the next
         * load; 15 is used when nothing is stored.
         */
        val  defaultIssueDays: Int
            get() = AppPreferences2.getCustomerResponse()?.defaultComplaintsDuration ?: 15


    }
}
