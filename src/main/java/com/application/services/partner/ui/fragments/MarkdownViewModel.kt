/*
 * Holds a MarkdownParser on a view model and adds nothing else to BaseViewModel.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser

class MarkdownViewModel(val markdownParser: MarkdownParser) : BaseViewModel()
