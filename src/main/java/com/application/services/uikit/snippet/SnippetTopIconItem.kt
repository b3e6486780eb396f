/*
 * Sealed top-icon entries for a snippet; TopRightIcon passes its id up as itemId.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.IconData

sealed class SnippetTopIconItem(
    open val itemId: String?,
) {

    data class TopRightIcon(
        val id: String?,
        val iconData: IconData?
    ) : SnippetTopIconItem(id)

}
