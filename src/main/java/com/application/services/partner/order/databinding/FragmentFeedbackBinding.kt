package com.application.services.partner.order.databinding

/** The feedback page's binding (its tabs, toolbar and pager), as FeedbackFragment builds it. */
typealias FragmentFeedbackBinding = ExtraRiderRequestBinding
