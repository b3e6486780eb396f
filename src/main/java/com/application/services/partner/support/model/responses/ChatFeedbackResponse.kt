package com.application.services.partner.support.model.responses

import com.application.services.partner.data.model.BaseResponse

/**
 * Answer of the chat feedback call: the status, message and optional dialog of [BaseResponse].
 */
class ChatFeedbackResponse : BaseResponse()
