package com.application.services.uikit.utils.genericHeader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Header host that inflates the view once and, from then on, only rebinds data into it.
 */
class HeaderContainer(ctx: Context, attr: AttributeSet) : FrameLayout(ctx, attr) {
  var binding: ViewBinding? = null
  var listener: ItemActionListener? = null

  private fun setHeaderData(data: GenericHeaderData<out ViewBinding>?) {
    if (data == null) return
    binding?.let { data.bindView(it, listener) }
  }

  fun render(
    data: GenericHeaderData<out ViewBinding>?,
    listener: ItemActionListener?,
  ) {
    // Once a binding exists, new data is bound into it. A header of another type fails its cast
    // and leaves the old view; null data hides it, and the listener is replaced.
    if (binding != null) {
      this.listener = listener
      visibility = if (data == null) View.GONE else View.VISIBLE
      setHeaderData(data)
      return
    }
    // Reached only on the first render, or while the binding is still null.
    removeAllViews()
    if (data == null) {
      visibility = View.GONE
      return
    }

    visibility = View.VISIBLE
    this.listener = listener

    // Created once here and never reset, so the layout of the first non-null header is kept for
    // the life of this view.
    this.binding = data.createViewHolder(this)
    this@HeaderContainer.addView(binding?.root)
    setHeaderData(data)
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
