package com.zomato.ui.lib.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Holds one reference for each view of the header snippet type 4 layout: the bordered image
 * container and its image, the title, the subtitle and the right button.
 */
class SnippetHeaderType4Binding private constructor(
    private val rootView: View,
    val imageContainer: FrameLayout,
    val image: ZRoundedImageView,
    val title: ZTextView,
    val subtitle: ZTextView,
    val button: ZButton
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SnippetHeaderType4Binding = SnippetHeaderType4Binding(
            rootView,
            rootView.findViewById(R.id.image_container),
            rootView.findViewById(R.id.image),
            rootView.findViewById(R.id.title),
            rootView.findViewById(R.id.subtitle),
            rootView.findViewById(R.id.button)
        )
    }
}
