/*
 * Repository for the refund details screen, adding nothing to its base class.
 */
package com.elsavo.app.v2.refunddetails

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class RefundDetailsRepository(scope: CoroutineScope) : BaseHPRepository(scope)
