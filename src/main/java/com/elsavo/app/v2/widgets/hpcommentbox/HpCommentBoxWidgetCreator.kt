/*
 * Supplies the comment box widget's view by building a new HpCommentBoxView from the given
 * context.
 */
package com.elsavo.app.v2.widgets.hpcommentbox

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpCommentBoxWidgetCreator(context: Context): HPWidget(context) {
    override fun createView(context: Context): View {
        return HpCommentBoxView(context)
    }

}
