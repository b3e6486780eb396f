package com.elsavo.app.v2.credit

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CreditPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPCreditRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /**
     * One page of the credit summary and its transactions, limited to the period between
     * [startDate] and [endDate] when they are given.
     */
    suspend fun fetchCredit(pageNo: Int, startDate: String?, endDate: String?): HPResponse<CreditPOJO> {
        val params = hashMapOf<String, Any?>("pageNo" to pageNo)
        if (startDate != null) params["startDate"] = startDate
        if (endDate != null) params["endDate"] = endDate
        return getAs(NetworkConstants.Endpoints.CREDIT, CreditPOJO::class.java, params)
    }
}
