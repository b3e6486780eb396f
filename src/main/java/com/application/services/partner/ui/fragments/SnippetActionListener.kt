package com.application.services.partner.ui.fragments

import com.application.services.partner.ui.snippet.model.ClickActionData

/**
 * Callbacks for a snippet's click actions and its dismissal. AdminStatusCollector2 calls
 * onDismissed before closing its sheet.
 */
interface SnippetActionListener {
    fun  onActionClicked(clickAction: ClickActionData?)
    fun onDismissed()
}
