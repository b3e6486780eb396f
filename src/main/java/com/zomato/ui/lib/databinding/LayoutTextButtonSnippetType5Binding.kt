package com.zomato.ui.lib.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * Holds one reference for each view of the text button snippet type 5 layout: the three buttons,
 * the two separators between them and the top separator.
 */
class LayoutTextButtonSnippetType5Binding(
    private val rootView: ConstraintLayout,
    val button1: ZButton,
    val button2: ZButton,
    val button3: ZButton,
    val separator1: View,
    val separator2: View,
    val topSeparator: View
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
