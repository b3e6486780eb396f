package com.zomato.ui.lib.organisms.snippets.textsnippet

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/**
 * Shows a loader on the right icon of [snippet] while the icon's API call runs.
 */
class TextSnippetRightIconAction(val snippet: TextSnippet2) : ActionContext {
    override fun onStarted() {
        snippet.showRightIconLoader(true)
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        snippet.showRightIconLoader(false)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        snippet.showRightIconLoader(false)
    }
}
