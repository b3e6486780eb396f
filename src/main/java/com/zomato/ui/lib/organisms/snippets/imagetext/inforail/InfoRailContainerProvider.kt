/*
 * Supplies an optional Container, which InfoRailRenderer hands to each InfoRailView through a weak
 * reference.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

interface InfoRailContainerProvider {
    fun getRvContainer(): Container?
}
