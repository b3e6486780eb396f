/*
 * Builds window-aware view holders for ZV2ResCardData12 items by wrapping a new full-width
 * ZV2ResCardType12Snippet in a ResCardType12Renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12Snippet

class ZV2ResCardViewRendererType12
/**
 * Only interaction is configurable; FixedWidthRenderer receives no width value, so its own default
 * applies.
 */
@JvmOverloads constructor(
        val interaction: ZV2ResCardType12Snippet.ZV2ResCardActionListener? = null,
) : FixedWidthRenderer<ZV2ResCardData12>(ZV2ResCardData12::class.java) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<ZV2ResCardData12> {
        // null and 0 fill the two middle positions so that the interaction can be passed as the
        // fourth argument.
        val view = ZV2ResCardType12Snippet(parent.context, null, 0, interaction)
        view.layoutParams =
                ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        return ResCardType12Renderer(view)
    }
}
