package com.application.services.partner.support.model.responses

/** Answer of the chat feedback call: [ChatFeedbackResponse]. */
typealias FeedbackResponse2 = ChatFeedbackResponse
