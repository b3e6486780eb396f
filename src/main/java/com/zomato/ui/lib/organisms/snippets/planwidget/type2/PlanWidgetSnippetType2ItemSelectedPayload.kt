/*
 * Carries the newly selected item id as a RecyclerView change payload.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

data class PlanWidgetSnippetType2ItemSelectedPayload(val id: String)
