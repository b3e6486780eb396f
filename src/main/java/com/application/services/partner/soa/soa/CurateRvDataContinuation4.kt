package com.application.services.partner.soa.soa

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class CurateRvDataContinuation4(private val viewModel: PayoutCycleDetailsVM) {
    private var label = 0
    private var items: ArrayList<ListItem>? = null
    private var result: Any? = null

    /**
     * The argument is only stored; the work is always loadRvData called with null.
     */
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.loadRvData(null)
    }
}
