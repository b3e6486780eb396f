/*
 * Reads the owner view's current topRightIcon on every call, returning null until data is bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.zomato.ui.atomiclib.data.IconData

class ImageTextSnippetIconGetter(private val owner: ImageTextSnippetType5View) : () -> IconData? {
    override fun invoke(): IconData? {
        return owner.snippetData?.topRightIcon
    }
}
