/*
 * Sealed UI model whose UIList variant wraps list items under an optional snippet id.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

sealed class SnippetUiModel(val snippetId: String?) {
  data class UIList(val id: String?, val uiList: List<ListItem>) : SnippetUiModel(snippetId = id)
}
