/*
 * Linear layout that adds the inflated two-text layout as a child and exposes that child's
 * binding.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutTwoTextHorizontalBinding

class TwoTextHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: LayoutTwoTextHorizontalBinding

    init {
        // The layout is inflated without attaching, then added, so its root becomes one child of
        // this view. The binding is bound to that root, so it is ready once construction ends.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_two_text_horizontal, this, false)
        addView(view)
        binding = LayoutTwoTextHorizontalBinding.bind(view)
    }
}
