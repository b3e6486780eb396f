package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import java.io.Serializable

/**
 * Sent as a partial-update payload when the selected tab moves to [position], so the tab row can
 * follow without a full rebind.
 */
data class BaseTabSnippetScrollPayload(val position: Int?) : Serializable
