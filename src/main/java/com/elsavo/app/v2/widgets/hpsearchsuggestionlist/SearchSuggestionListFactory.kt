/*
 * Supplies a new SearchSuggestionListView as this widget's view, built from the context given to
 * createView.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestionlist

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class SearchSuggestionListFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return SearchSuggestionListView(context)
    }
}
