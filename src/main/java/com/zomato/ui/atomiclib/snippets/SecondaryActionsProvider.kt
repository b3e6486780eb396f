/*
 * Exposes a nullable list of secondary click actions whose entries may also be null.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SecondaryActionsProvider {
    val secondaryClickActions: List<ActionItemData?>?
}
