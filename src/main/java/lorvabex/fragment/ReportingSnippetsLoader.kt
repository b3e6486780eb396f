package lorvabex.fragment

import lorvabex.data.ReportingTabData
import lorvabex.pages.analytics.model.AnalyticsSnippetDeserializer

class ReportingSnippetsLoader(
    private val fragment: ReportingFragment,
    private val tabData: ReportingTabData
) {
    suspend fun load() {
        // If there is no view model or no curator, curatedItems is null and the adapter is given
        // null.
        val curatedItems = fragment.viewModel?.let { viewModel ->
            viewModel.curator?.let { curator ->
                val list = tabData.results?.filterNotNull()?.toMutableList() ?: emptyList()
                // Snippets are only deserialized when the view model carries a deserializer
                val snippets = if (fragment.viewModel?.analyticsSnippetDeserializer != null) {
                    AnalyticsSnippetDeserializer.deserializeSnippets(list)
                } else {
                    null
                }
                curator.curate(snippets)
            }
        }
        fragment.adapter?.submitList(curatedItems)
    }
}
