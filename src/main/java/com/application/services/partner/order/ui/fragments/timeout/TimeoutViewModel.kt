package com.application.services.partner.order.ui.fragments.timeout

import com.application.services.partner.order.repos.TimeoutRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser

/**
 * Holds the timeout repository and the markdown parser for the timeout screen.
 */
class TimeoutViewModel(
    val timeoutRepository: TimeoutRepository,
    val markdownParser: MarkdownParser
): BaseViewModel()
