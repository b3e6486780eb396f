/*
 * Turns the summed horizontal scroll offset into the title's alpha, keeping offset, threshold and
 * last value in Ref holders shared with the view that creates the listener.
 */
package com.elsavo.app.v2.widgets.hphomeprevorders

import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.ShimmerListBinding3
import kotlin.jvm.internal.Ref

// Fades the title out while the list is scrolled horizontally.
internal class HPPrevOrdersScrollListener (
  val scrollOffset: Ref.FloatRef,
  val threshold: Ref.IntRef,
  val lastAlpha: Ref.FloatRef,
  val binding: ShimmerListBinding3
) : RecyclerView.OnScrollListener() {

  companion object {
    private const val DEFAULT_THRESHOLD = 200
    private const val DEFAULT_THRESHOLD_FOR_INITIAL = 15
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)

    if(dx == 0)
      scrollOffset.element = 0f

    // A threshold of exactly 15 is replaced by 200 before it is used.
    if(threshold.element == DEFAULT_THRESHOLD_FOR_INITIAL)
      threshold.element = DEFAULT_THRESHOLD
    scrollOffset.element += dx
    // Only the upper end is clamped: with threshold 200 and offset 50, alpha is 1 - 50/200 = 0.75,
    // and an offset of 200 or more gives alpha 0.
    lastAlpha.element = if (scrollOffset.element > threshold.element) {
      threshold.element.toFloat()
    } else scrollOffset.element
    binding.titleText.alpha = (1 - lastAlpha.element / threshold.element)
  }

}
