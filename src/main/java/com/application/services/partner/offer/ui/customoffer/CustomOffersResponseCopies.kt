package com.application.services.partner.offer.ui.customoffer

import com.application.services.partner.offer.ui.customoffer.model.CustomOffersPreviewConfig
import com.application.services.partner.offer.ui.customoffer.model.CustomOffersResponse
import com.application.services.partner.ui.snippet.SnippetData

/** [previewConfig] with its snippets replaced by [resolvedSnippets] (their deserialized models). */
fun CustomOffersPreviewConfig.Companion.copyWithSnippets(
    previewConfig: CustomOffersPreviewConfig,
    resolvedSnippets: List<SnippetData>
): CustomOffersPreviewConfig = previewConfig.copy(snippets = resolvedSnippets)

/** [response] with its snippets and preview config replaced by their resolved forms. */
fun CustomOffersResponse.Companion.copyWithSnippets(
    response: CustomOffersResponse,
    resolvedSnippets: List<SnippetData>,
    resolvedConfig: CustomOffersPreviewConfig?
): CustomOffersResponse = response.copy(snippets = resolvedSnippets, previewConfig = resolvedConfig)
