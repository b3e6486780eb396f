/*
 * A no-argument callback that, each time it runs, copies the renderer's current interaction onto
 * the given SnippetHeaderType4V2View.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4V2View
import kotlin.jvm.internal.Lambda

class HeaderType4InteractionLambda(
    val header: SnippetHeaderType4V2View,
    val renderer: ZSnippetHeaderType4V2ViewRenderer
) : Lambda<Unit>(0),
    () -> Unit {

    override fun invoke() {
        header.interaction = renderer.interaction
    }
}
