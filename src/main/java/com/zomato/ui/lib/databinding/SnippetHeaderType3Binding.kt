package com.zomato.ui.lib.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Holds one reference for each view of the header snippet type 3 layout: the background image, the
 * background animation, the title and the subtitle.
 */
class SnippetHeaderType3Binding private constructor(
    private val rootView: FrameLayout,
    val imageBackground: ZRoundedImageView,
    val lottieAnimationBackground: ZLottieAnimationView,
    val subtitle: ZTextView,
    val title: ZTextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SnippetHeaderType3Binding {
            val root = inflater.inflate(R.layout.snippet_header_type_3, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SnippetHeaderType3Binding = SnippetHeaderType3Binding(
            rootView as FrameLayout,
            rootView.findViewById(R.id.image_background),
            rootView.findViewById(R.id.lottie_animation_background),
            rootView.findViewById(R.id.subtitle),
            rootView.findViewById(R.id.title)
        )
    }
}
