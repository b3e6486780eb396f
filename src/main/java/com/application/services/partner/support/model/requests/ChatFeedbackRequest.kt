package com.application.services.partner.support.model.requests

/** Chat feedback body: [SChatFeedBackRequest]. */
typealias ChatFeedbackRequest = SChatFeedBackRequest
