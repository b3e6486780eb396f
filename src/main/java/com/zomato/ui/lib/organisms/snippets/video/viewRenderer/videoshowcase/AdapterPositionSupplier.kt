/*
 * Returns the holder's current adapter position each time it is invoked.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

class AdapterPositionSupplier(private val holder: VideoShowcaseViewRenderer) : () -> Int {
    override fun invoke(): Int = holder.adapterPosition
}
