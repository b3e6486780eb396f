/*
 * Maps a click action to a LiveData of any type, or to null.
 */
package com.application.services.partner.ui.fragments

import androidx.lifecycle.LiveData
import com.application.services.partner.ui.snippet.model.ClickActionData

interface ClickActionProvider {
    fun resolveClickAction(clickAction: ClickActionData): LiveData<*>?
}
