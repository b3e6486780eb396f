package com.application.services.partner.support.model.responses

import com.application.services.partner.data.model.BaseResponse

/**
 * Answer of the support feedback and appointment calls: the status, message and optional dialog
 * of [BaseResponse].
 */
class SupportFeedbackResponse : BaseResponse()
