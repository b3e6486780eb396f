/*
 * When invoked as a no-argument lambda, resets the snippet's count view container through the
 * ViewUtils2 instance for that container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import com.zomato.ui.lib.utils.ViewUtils2
import kotlin.jvm.internal.Lambda

class SnippetResetAction(@JvmField val snippet: ImageTextType10Snippet) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        ViewUtils2.getInstance(snippet.countViewContainer).reset()
    }
}
