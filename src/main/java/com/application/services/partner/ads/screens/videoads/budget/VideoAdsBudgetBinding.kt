package com.application.services.partner.ads.screens.videoads.budget

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * View references of the fragment_video_ads_budget layout (the video ads budget screen), under the
 * names the screen and its state collector read: contentView is the video-aware list of budget
 * cards, titleText the header above the button, primaryButton the continue button, secondaryButton
 * the empty state, listView the loader.
 */
class VideoAdsBudgetBinding private constructor(
    private val rootView: FrameLayout,
    val toolbar: Toolbar,
    val contentView: Container,
    val titleText: SushiTextView,
    val primaryButton: SushiButton,
    val secondaryButton: NoContentView,
    val listView: ProgressBar,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VideoAdsBudgetBinding = VideoAdsBudgetBinding(
            view as FrameLayout,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.contentView),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.primaryButton),
            view.findViewById(R.id.secondaryButton),
            view.findViewById(R.id.listView),
        )
    }
}
