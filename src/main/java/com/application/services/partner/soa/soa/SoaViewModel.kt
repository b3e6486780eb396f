/*
 * Holds the statements screen's state and loads its rows. payoutCycleDetailsReportCoroutine builds
 * a LiveData whose block hands itself to payoutCycleDetailReportCoroutine, which does the
 * emitting. loadRvData builds list rows through curateRvData on the Default dispatcher. This class
 * only declares the filter, the date strings and resultsLiveData.
 */
package com.application.services.partner.soa.soa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.SOARepository
import com.application.services.partner.soa.data.StatementsOverviewData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SoaViewModel(
  val repo: SOARepository,
  val markdownParser: MarkdownParser
) : BaseViewModel() {

  var selectedFilter: StatementsOverviewData? = null
  val resultsLiveData: MutableLiveData<Resource<PayoutCycleDetailsResData?>?> = MutableLiveData()
  var fromDate: String = ""
  var toDate: String = ""

  /** Loads the payout cycle's detail report (loading, then the rows or the empty state). */
  @Suppress("UNCHECKED_CAST")
  fun payoutCycleDetailsReportCoroutine(
    startDate: String,
    endDate: String,
    cycleType: String?,
    transactionType: String?
  ): LiveData<Resource<List<ListItem>?>> = liveData<Resource<*>> {
    // The builder is typed as a Resource of anything so the delegated function can emit into it,
    // and the result is cast back unchecked. Every emitted value must therefore really hold a list
    // of ListItem.
    payoutCycleDetailReportCoroutine(this@SoaViewModel, startDate, endDate, cycleType, transactionType)
  } as LiveData<Resource<List<ListItem>?>>

  /**
   * The payout cycle's rows, curated off the main thread by curateRvData; a null filter gives an
   * empty list.
   */
  suspend fun loadRvData(filter: StatementsOverviewData?): ArrayList<ListItem> {
    val itemList = ArrayList<ListItem>()
    // Curation runs on Default, and the filled list is returned once withContext resumes.
    withContext(Dispatchers.Default) {
      filter?.let { curateRvData(it, itemList, this@SoaViewModel) }
    }
    return itemList
  }
}
