package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

/**
 * The progress report the crystal video snippet queues when it is built (ProgressTickRunnable: it
 * reports and queues itself again on the snippet's handler, until the snippet pauses or is
 * detached and clears the handler).
 */
internal typealias VideoSnippetSetupRunnable = ProgressTickRunnable
