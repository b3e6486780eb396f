package com.application.services.partner.ui.viewrenderers

/**
 * A survey question as a list item, under the name the survey screen uses.
 */
typealias NpsQuestionData = NPSQuestionRVData
