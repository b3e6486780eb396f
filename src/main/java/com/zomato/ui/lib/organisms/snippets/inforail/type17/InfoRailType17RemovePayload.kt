package com.zomato.ui.lib.organisms.snippets.inforail.type17

/**
 * Asks an [InfoRailType17View] to drop the item at [position] from its rail.
 */
data class InfoRailType17RemovePayload(val position: Int)
