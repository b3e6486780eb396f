/*
 * Hosts the previous-orders layout and switches it between a shimmer placeholder and the content
 * on each bind. In content mode, the heading is split into one word per line, and its line count
 * is read after layout. That count becomes the threshold for a new HPPrevOrdersScrollListener,
 * which fades the title as the item list scrolls.
 */
package com.elsavo.app.v2.widgets.hphomeprevorders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ShimmerListBinding3
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import kotlin.jvm.internal.Ref

class HPPrevOrdersWidgetView : ConstraintLayout, HPWidgetView {

  /**
   * Inflated without attaching to this view, since init adds the root itself. The first access
   * happens in init, so the binding exists before any bind call.
   */
  private val binding by lazy { DataBindingUtil.inflate<ShimmerListBinding3>(LayoutInflater.from(context)
    , R.layout.adapter_hp_item_prev_orders, this, false) }

  private var prevOrdersScrollListener: HPPrevOrdersScrollListener? = null

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

  init {
    this.layoutParams = LinearLayout.LayoutParams(
      ConstraintLayout.LayoutParams.MATCH_PARENT,
      ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
    this.addView(binding.root)
  }

  override fun getScrollStateKey(): String? {
    return null
  }

  override fun bind(config: HPWidgetConfig) {
    val tConfig = config as HPPrevOrdersWidgetConfig
    binding.apply {
      // An enabled config shows only the shimmer, and only the other branch sets the title and the
      // scroll listener.
      if (tConfig.enabled) {
        shimmerLayout.visibility = View.VISIBLE
        rootLayout.visibility = View.GONE
      } else {
        shimmerLayout.visibility = View.GONE
        rootLayout.visibility = View.VISIBLE
        // Shared with the scroll listener, which uses it as the fade distance
        val maxLines = Ref.IntRef()
        // Every space becomes a line break, so "Order again" shows as two lines, and a null
        // heading leaves the text null.
        val title = tConfig.heading?.replace(" ", "\n")
        binding.titleText.apply {
          text = title
          // The line count is known only after layout, so the shared threshold holds 0 until this
          // posted runnable runs.
          post {
            maxLines.element = binding.titleText.lineCount
          }
        }

        val scrollOffset = Ref.FloatRef()
        val lastAlpha = Ref.FloatRef()
        val scrollListener: HPPrevOrdersScrollListener = HPPrevOrdersScrollListener(
          scrollOffset,
          maxLines,
          lastAlpha,
          binding
        )
        // Each bind in the else branch replaces the previous listener on itemsList with a new one,
        // with its own offset and alpha refs.
        prevOrdersScrollListener?.let { itemsList.removeOnScrollListener(it) }
        itemsList.addOnScrollListener(scrollListener)
        prevOrdersScrollListener = scrollListener
      }
    }
  }
}
