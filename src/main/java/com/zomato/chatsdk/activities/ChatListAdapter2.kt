package com.zomato.chatsdk.activities

import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/** The snippet list adapter of the dynamic form ([com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView]). */
typealias ChatListAdapter2 = ItemAdapter

/** Shows [list] in place of the form's items ([ItemAdapter.setItems]). */
fun ItemAdapter.updateDataList(list: List<SnippetItem>, shouldSubmitEmptyList: Boolean) = setItems(list, shouldSubmitEmptyList)
