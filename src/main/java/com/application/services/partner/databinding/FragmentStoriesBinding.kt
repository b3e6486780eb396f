package com.application.services.partner.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.segmentedprogressbar.SegmentedProgressBar
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * Holds one reference for each view of fragment_stories: the story pager, the two tap areas, the
 * segmented progress bar, the close and sound buttons (with the mute glyph) and the loader.
 */
class FragmentStoriesBinding private constructor(
    val rootView: ConstraintLayout,
    val viewPager: ViewPager2,
    val previousArea: View,
    val nextArea: View,
    val progressBar: SegmentedProgressBar,
    val imageButton: ZIconFontTextView,
    val soundButton: FrameLayout,
    val muteIcon: ZIconFontTextView,
    val loader: ProgressBar
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentStoriesBinding = FragmentStoriesBinding(
            rootView as ConstraintLayout,
            rootView.findViewById(R.id.view_pager),
            rootView.findViewById(R.id.left),
            rootView.findViewById(R.id.right),
            rootView.findViewById(R.id.progress_bar),
            rootView.findViewById(R.id.close_button),
            rootView.findViewById(R.id.muteButton),
            rootView.findViewById(R.id.sound_icon),
            rootView.findViewById(R.id.loader)
        )
    }
}
