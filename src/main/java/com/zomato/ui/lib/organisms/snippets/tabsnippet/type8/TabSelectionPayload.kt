/*
 * Carries a tab's new selection state as a partial-rebind payload for notifyItemChanged.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import java.io.Serializable

data class TabSelectionPayload(val isSelected: Boolean) : Serializable
