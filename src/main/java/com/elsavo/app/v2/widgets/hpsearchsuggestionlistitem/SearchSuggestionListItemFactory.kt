/*
 * Supplies a new SearchSuggestionListItemView as this widget's view, built from the context given
 * to createView.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class SearchSuggestionListItemFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return SearchSuggestionListItemView(context)
    }
}
