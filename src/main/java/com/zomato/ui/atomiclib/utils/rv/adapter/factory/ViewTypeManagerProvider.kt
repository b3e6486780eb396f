package com.zomato.ui.atomiclib.utils.rv.adapter.factory

import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ViewTypeCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ViewTypeManager
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.managers.DefaultViewTypeManager
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Makes the view type manager of an adapter.
 */
class ViewTypeManagerProvider {
    companion object {
        /**
         * The default manager: renderers are indexed in the order they are registered.
         */
        @JvmStatic
        fun <ITEM : SnippetItem> create(callback: ViewTypeCallback<ITEM>): ViewTypeManager<ITEM> =
            DefaultViewTypeManager(callback)
    }
}
