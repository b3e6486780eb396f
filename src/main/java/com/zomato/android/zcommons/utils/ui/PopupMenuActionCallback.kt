package com.zomato.android.zcommons.utils.ui

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import kotlin.jvm.internal.Ref

/**
 * The result side of a popup menu's action: the row it was raised on ([position], -1 when none),
 * its list and adapter, and the handler that ran it.
 */
class PopupMenuActionCallback(
    val recyclerView: RecyclerView?,
    val handler: SnippetClickHandler,
    val position: Ref.IntRef,
    val adapter: ItemAdapter,
) : ActionResultListener
