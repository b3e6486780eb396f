package com.application.services.partner.ui.snippet.model

/**
 * The partner histogram snippet config (mx_histogram_snippet_type_1), under the name the snippet
 * parser uses to tell it from the UI library's HistogramSnippetType1Data.
 */
typealias HistogramSnippetType1Data2 = HistogramSnippetType1Data
