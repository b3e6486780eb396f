package com.application.services.partner.base.approval.addetail.infobottomsheet

import androidx.lifecycle.LiveData
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsInfoModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The info sheet's rows, as the sheet observes them. */
internal val GrowthApprovalAdDetailInfoViewModel.itemsAlias: LiveData<List<ListItem>>
    get() = itemsLiveData

/** Curates [model]'s info rows into the sheet's list (getData); a sheet opened without a model stays empty. */
internal fun GrowthApprovalAdDetailInfoViewModel.loadData(model: PendingApprovalAdDetailsInfoModel?) {
    model?.let { getData(it) }
}
