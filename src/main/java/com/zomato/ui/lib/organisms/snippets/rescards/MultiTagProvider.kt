/*
 * Lets a data class expose optional multi-tag data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.MultiTagData

interface MultiTagProvider {
    val tags: MultiTagData?
}
