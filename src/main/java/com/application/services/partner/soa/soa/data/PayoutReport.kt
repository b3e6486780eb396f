package com.application.services.partner.soa.soa.data

import com.application.services.partner.data.model.BaseResponse

/**
 * Answer of the report and settlement download calls: the status, message and optional dialog of
 * [BaseResponse].
 */
class PayoutReport : BaseResponse()
