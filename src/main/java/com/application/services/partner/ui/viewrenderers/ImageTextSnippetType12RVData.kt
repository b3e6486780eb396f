package com.application.services.partner.ui.viewrenderers

/**
 * The image-text snippet (type 12) row under the name its renderer and config use.
 */
typealias ImageTextSnippetType12RVData = V3ImageTextSnippetType12RVData
