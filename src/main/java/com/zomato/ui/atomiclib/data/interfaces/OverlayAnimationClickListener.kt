/*
 * Callback that hands the tapped SnippetItem, possibly null, to the listener.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

interface OverlayAnimationClickListener {
  fun onOverlayAnimationClick(item: SnippetItem?)
}
