package com.application.services.partner.ui.snippet.model

/** The date_time_snippet_type_1 snippet, under the name the delivery settings results use. */
typealias DateTimeSnippetType1Data = DateTimeSnippetType1
