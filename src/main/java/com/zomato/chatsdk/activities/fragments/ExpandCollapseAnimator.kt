package com.zomato.chatsdk.activities.fragments

/**
 * The chat window bridge runs the slider's expand step under this name: after the layout it
 * scrolls to the last of the inserted rows.
 */
typealias ExpandCollapseAnimator = ChatWindowScrollToEndAction
