package com.zomato.ui.lib.organisms.snippets.helper

/**
 * A carousel page told whether it is the page being viewed ([ItemStateHolder]), under the name the
 * carousel gallery checks its pages for.
 */
typealias CurrentItemStateListener = ItemStateHolder
