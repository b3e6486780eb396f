package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

/**
 * State of an auto-switching view: the items it cycles through and where it stands.
 * Switching waits while any pausing tag is still held in [seenItems]; it starts with the
 * configured pausing tags, which the host removes (for example once the card is completely visible).
 */
class SwitcherState<T>(
    val items: List<T>,
    var running: Boolean,
    private val pausingTags: Set<String>,
    val index: Int = 0,
    val allowDismiss: Boolean = false,
) : SwitcherConfig {
    val seenItems: MutableSet<String?> = pausingTags.toMutableSet()

    var isScheduled: Boolean = false

    var isPaused: Boolean = false

    private val currentPausingTags: MutableSet<String> = pausingTags.toMutableSet()

    /**
     * A state kept as a holder's switcher config gives its pausing tags: those it was made with,
     * as the animation pauser has since added or removed them.
     */
    override fun getPausingTags(): MutableSet<String> = currentPausingTags
}
