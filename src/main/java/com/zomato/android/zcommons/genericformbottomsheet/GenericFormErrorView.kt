/*
 * A frame layout that inflates the generic error overlay layout into itself. It exposes the
 * overlay's image, title, subtitle and button as mutable fields for callers to fill in.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class GenericFormErrorView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The two-argument constructor passes -1 as defStyleAttr, not the 0 default of the primary
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context) : this(context, null)

    var imageview: ZRoundedImageView? = null
    var titleText: ZTextView? = null
    var subTitle: ZTextView? = null
    var button: ZButton? = null

    init {
        // init views
        val view = LayoutInflater.from(context).inflate(R.layout.layout_generic_error_overlay, this, true)
        // Because inflate attaches to this view, these lookups search this layout's own children;
        // an id that is not found leaves its field null.
        imageview = view.findViewById(R.id.image)
        titleText = view.findViewById(R.id.title)
        subTitle = view.findViewById(R.id.subtitle)
        button = view.findViewById(R.id.button)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
