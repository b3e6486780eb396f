/*
 * A ConstraintLayout that inflates the video control layout, finds the player and control child
 * views, and gives the player and itself the same rounded corners. The view model is attached
 * later through setupVideoVMInteraction, which also picks the controls listener:
 * MediaSnippetType1VisibilityHelper when the player container already has a
 * videoViewVMInteraction, and MediaSnippetType1ViewListener otherwise. setData passes the data to
 * the player container, then reads the title, mute icon and visibilities from the current model.
 * It should therefore run after a model is attached; with no model, the label and mute button get
 * null text and are hidden.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerClickListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.utils.ViewModelBindings

/**
 * radiusDimenRes and marginPageSideDimenRes are read only in the init blocks, so changing them
 * after construction has no effect; use setRadius to change the corners later.
 */
class MediaSnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var videoVM: MediaSnippetType1VideoVM? = null,
    var radiusDimenRes: Int = R.dimen.sushi_corner_radius_large,
    var marginPageSideDimenRes: Int = R.dimen.sushi_spacing_page_side
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<MediaSnippetType1VideoData> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // The layout has to be inflated before the child views below are looked up.
    init {
        View.inflate(context, R.layout.layout_video_selective_controls_type3, this)
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ViewUtils.setMarginsDefaults(
            this,
            start = marginPageSideDimenRes,
            end = marginPageSideDimenRes
        )
        ViewUtils.setPaddingRes(
            this,
            start = R.dimen.sushi_spacing_base,
            end = R.dimen.sushi_spacing_base
        )
    }

    val playerViewContainer: ZPlayerViewContainer =
        findViewById(R.id.layoutVideoBase)
    val playerView: PlayerView = findViewById(R.id.playerView)
    val pausePlayRewindForward: View = findViewById(R.id.pausePlayRewindForward)
    val leftBottomControlsContainer: LinearLayout = findViewById(R.id.leftBottomControlsContainer)
    val muteButton: ZIconFontTextView = findViewById(R.id.muteButton)
    val exoPlay: ZIconFontTextView = findViewById(R.id.exo_play)
    val thumbnailView: ImageView = findViewById(R.id.thumbnailView)
    val seekbarTime: ZTextView = findViewById(R.id.seekbarTime)

    /**
     * This runs after the lookups above, so the player view and control containers already exist
     * here.
     */
    init {
        val roundedCorners = resources.getDimension(radiusDimenRes)
        val iconContainerRadius = resources.getDimension(R.dimen.sushi_corner_radius_huge)
        val backgroundColor = resources.getColor(R.color.color_black_alpha_fifty)
        ViewModelBindings.applyRoundedOutline(playerView, roundedCorners)
        ViewModelBindings.applyRoundedOutline(this, roundedCorners)
        ViewUtils.setCornerRadiusAndBackgroundColor(
            iconContainerRadius,
            backgroundColor,
            leftBottomControlsContainer
        )
        ViewUtils.setCornerRadiusAndBackgroundColor(
            iconContainerRadius,
            backgroundColor,
            muteButton
        )
        muteButton.setOnClickListener(ImageTimerClickListener(this, 5))
    }

    /**
     * Returns false when no view model or player helper is attached.
     */
    fun isPlaying(): Boolean {
        return videoVM?.playerHelper?.isPlaying() ?: false
    }

    /**
     * Clears all padding and the rounding on both outlines; the side margins set at construction
     * are left as they are.
     */
    fun applyLayoutStyling() {
        ViewUtils.setPaddingRes(
            this,
            top = R.dimen.dimen_0,
            bottom = R.dimen.dimen_0,
            start = R.dimen.dimen_0,
            end = R.dimen.dimen_0
        )
        val roundedCornersNone = resources.getDimension(R.dimen.dimen_0)
        ViewModelBindings.applyRoundedOutline(playerView, roundedCornersNone)
        ViewModelBindings.applyRoundedOutline(this, roundedCornersNone)
    }

    /**
     * Takes a pixel radius directly and, unlike applyLayoutStyling, leaves the padding alone.
     */
    fun setRadius(roundedCorners: Float) {
        ViewModelBindings.applyRoundedOutline(playerView, roundedCorners)
        ViewModelBindings.applyRoundedOutline(this, roundedCorners)
    }

    /**
     * The touch listener goes on the pausePlayRewindForward overlay, and the model is handed back
     * to the container, so the container and the model refer to each other.
     */
    fun setupVideoVMInteraction(videoVM: MediaSnippetType1VideoVM) {
        this.videoVM = videoVM
        pausePlayRewindForward.setOnTouchListener(videoVM.getTouchListener())
        val videoViewVMInteraction = playerViewContainer.videoViewVMInteraction
        // When the container has an interaction, the helper is built around it; otherwise the
        // plain listener updates this view alone.
        if (videoViewVMInteraction != null) {
            this.videoVM?.uiController =
                MediaSnippetType1VisibilityHelper(videoViewVMInteraction, this)
        } else {
            this.videoVM?.uiController = MediaSnippetType1ViewListener(this)
        }
        playerViewContainer.viewModelInteraction = this.videoVM
    }

    override fun setData(data: MediaSnippetType1VideoData?) {
        // Null data leaves all the views as they are.
        if (data == null) return
        playerViewContainer.setData(data)
        seekbarTime.text = videoVM?.title
        seekbarTime.visibility =
            if (videoVM?.getSeekbarTimeVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        // The model's own fields aren't used here; the let only makes the text null when no model
        // is attached.
        muteButton.text = videoVM?.let { VideoViewModel.muteIcon }
        muteButton.visibility = if (videoVM?.getMuteButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
    }
}
