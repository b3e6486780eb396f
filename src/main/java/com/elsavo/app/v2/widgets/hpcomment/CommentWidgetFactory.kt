/*
 * Gives the HPWidget base a new CommentWidget, built from the given context, for each createView
 * call.
 */
package com.elsavo.app.v2.widgets.hpcomment

import android.content.Context
import android.view.View

import com.elsavo.app.v2.widgets.HPWidget

class CommentWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return CommentWidget(context)
    }
}
