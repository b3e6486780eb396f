/*
 * When invoked, copies the holder's current interaction onto the snippet, then mirrors that value
 * into helperInteraction so both fields match.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View

internal class ResCardInteractionSetter(val snippet : ResCardV2Type3View, val holder : ZV2ResCardVideoRenderer) : Function0<Unit> {
    override fun invoke() {
        snippet.interaction = holder.interaction
        snippet.helperInteraction = snippet.interaction
    }
}
