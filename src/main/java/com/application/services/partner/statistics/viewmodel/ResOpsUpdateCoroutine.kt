/*
 * Fetches updated ResOps statistics for a date range from the view model's repository and copies
 * the result into the mutable header, tip and ResOpsRvData holders the caller passes in. Progress
 * goes through fetchResOpsLiveData: a loading state first, then either a success carrying
 * resultCode or an error with the failure message. The holders are changed in place before success
 * is posted, so observers reacting to success read the new fields.
 */
package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.ResOpsRvData
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData

suspend fun resOpsUpdateCoroutine(
    resOpsRvData: ResOpsRvData,
    resOpsRequest: ResOpsDateRange?,
    viewModel: StatisticsHomeFragmentViewModel,
    headerRvData: HeaderDateRangeData?,
    tipInfoRvData: TipInfoRvData?,
    initialValue: Int?,
    resultCode: Int?
) {

    // A null range returns before any loading state is posted, so observers see no change at all.
    if (resOpsRequest == null) return
    // Keep the data already shown while the new request is loading
    viewModel.fetchResOpsLiveData.postValue(
        Resource.loading(viewModel.fetchResOpsLiveData.value?.data)
    )
    val resultResOps = viewModel.repository.updateResOps(
        resOpsRequest
    )

    // The first lambda runs on a successful result and the second on a failure.
    resultResOps.fold(
        { resOpsData ->

            val resOp = resOpsData.resOperations
            headerRvData?.startDate = resOp?.startDate?.defaultText
            headerRvData?.endDate = resOp?.endDate?.defaultText

            // objTipInfoDefault picks the tip: 3 copies the response's tip title, subtitle and
            // data, 4 clears title and subtitle but keeps the earlier data, and any other value
            // leaves the tip holder untouched.
            if (viewModel.objTipInfoDefault == 3) {

                tipInfoRvData?.tipID = 3
                tipInfoRvData?.title = resOp?.tipInfo?.title
                tipInfoRvData?.subtitle = resOp?.tipInfo?.subtitle
                tipInfoRvData?.data = resOp?.tipInfo?.data

            } else if (viewModel.objTipInfoDefault == 4) {
                tipInfoRvData?.tipID = 4
                tipInfoRvData?.title = null
                tipInfoRvData?.subtitle = null
            }

            // intEvent is posted only on success; the error branch never posts it.
            viewModel.intEvent.postValue(initialValue)
            val dataArray = resOp?.data

            // Entries are read by position: index 0 fills average order, 1 fills delays and 2
            // fills the food-order group. getOrNull yields null for a short list, so a missing
            // entry clears its fields instead of throwing.
            resOpsRvData.averageOrderTitle = dataArray?.getOrNull(0)?.title
            resOpsRvData.averageOrderValue = dataArray?.getOrNull(0)?.values?.getOrNull(0)?.value
            resOpsRvData.averageOrderIconfont =
                dataArray?.getOrNull(0)?.values?.getOrNull(0)?.iconFont
            resOpsRvData.averageOrderIconfontColor =
                dataArray?.getOrNull(0)?.values?.getOrNull(0)?.iconColor

            resOpsRvData.delaysTitle = dataArray?.getOrNull(1)?.title
            resOpsRvData.delaysValue = dataArray?.getOrNull(1)?.values?.getOrNull(0)?.value
            resOpsRvData.delaysIconfont = dataArray?.getOrNull(1)?.values?.getOrNull(0)?.iconFont
            resOpsRvData.delaysIconfontColor =
                dataArray?.getOrNull(1)?.values?.getOrNull(0)?.iconColor

            resOpsRvData.foodOrderTitle = dataArray?.getOrNull(2)?.title

            // Within entry 2, values 0, 1 and 2 become correct, incorrect and missed, and each
            // label comes from the value's subtitle rather than a title.
            resOpsRvData.correctTitle = dataArray?.getOrNull(2)?.values?.getOrNull(0)?.subtitle
            resOpsRvData.correctValue = dataArray?.getOrNull(2)?.values?.getOrNull(0)?.value
            resOpsRvData.correctIconfont = dataArray?.getOrNull(2)?.values?.getOrNull(0)?.iconFont
            resOpsRvData.correctIconfontColor =
                dataArray?.getOrNull(2)?.values?.getOrNull(0)?.iconColor

            resOpsRvData.incorrectTitle = dataArray?.getOrNull(2)?.values?.getOrNull(1)?.subtitle
            resOpsRvData.incorrectValue = dataArray?.getOrNull(2)?.values?.getOrNull(1)?.value
            resOpsRvData.incorrectIconfont =
                dataArray?.getOrNull(2)?.values?.getOrNull(1)?.iconFont
            resOpsRvData.incorrectIconfontColor =
                dataArray?.getOrNull(2)?.values?.getOrNull(1)?.iconColor

            resOpsRvData.missedTitle = dataArray?.getOrNull(2)?.values?.getOrNull(2)?.subtitle
            resOpsRvData.missedValue = dataArray?.getOrNull(2)?.values?.getOrNull(2)?.value
            resOpsRvData.missedIconfont = dataArray?.getOrNull(2)?.values?.getOrNull(2)?.iconFont
            resOpsRvData.missedIconfontColor =
                dataArray?.getOrNull(2)?.values?.getOrNull(2)?.iconColor

            // Success carries resultCode, not the fetched data, which is read from the holders
            // updated above.
            viewModel.fetchResOpsLiveData.postValue(Resource.success(resultCode))

        },
        { error ->
            viewModel.fetchResOpsLiveData.postValue(Resource.error(error.message, null))
        }
    )
}
