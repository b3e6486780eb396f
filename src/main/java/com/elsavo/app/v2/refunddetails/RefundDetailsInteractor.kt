/*
 * Holds the refund details passed in by the activity; stays null until the intent extra is read.
 */
package com.elsavo.app.v2.refunddetails

import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.CoroutineScope

class RefundDetailsInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
	var refundDetails: HPRefundDetailsActivityV2.RefundDetailsInfo ?= null
}
