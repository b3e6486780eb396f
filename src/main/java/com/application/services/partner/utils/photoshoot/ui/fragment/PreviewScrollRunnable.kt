/*
 * Refreshes the preview list and jumps to a position. For any mode, run does the same thing: it
 * refreshes the whole adapter, then scrolls to scrollPosition.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

class PreviewScrollRunnable(
  private val fragment: MultiPhotoPreviewFragment,
  private val scrollPosition: Int,
  private val mode: Int,
) : Runnable {
  override fun run() {
    when (mode) {
      0 -> {
        fragment.adapter?.notifyDataSetChanged()
        fragment.binding?.recyclerView?.scrollToPosition(scrollPosition)
      }
      else -> {
        fragment.adapter?.notifyDataSetChanged()
        fragment.binding?.recyclerView?.scrollToPosition(scrollPosition)
      }
    }
  }
}
