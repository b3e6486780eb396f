/*
 * Hosts a video's player view with its thumbnail, progress bar, overlay, error text and retry
 * button, all bound in setData from the BaseVideoVM in viewModelInteraction. That model must be
 * assigned before setData, because each visibility, ratio, color and image is read from it and
 * falls back to GONE or a default when it is null. The stored data lets a retry tap reinitialise
 * the model with the same player URL.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.ViewModelBindings

class ZPlayerViewContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAG
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<BaseVideoData> {

    /**
     * Kept from the last setData call, including null, so the retry handler reads the current
     * player URL.
     */
    private var data: BaseVideoData? = null
    private val playerView: PlayerView
    private val thumbnail: ImageView?
    val progressBar: ProgressBar?
    val overlayView: View?
    var viewModelInteraction: BaseVideoVM? = null
    var videoViewVMInteraction: VideoControlsListener? = null
    private val errorDesc: ZTextView?
    val retryButton: ZButton?

    /** The thumbnail ([thumbnail]) and the error text ([errorDesc]) as the container's listener reads them. */
    val thumbnailView: ImageView? get() = thumbnail
    val errorDescription: ZTextView? get() = errorDesc

    companion object {
        const val DEFAULT_FLAG = 0

        /** The event a retry after a player error restarts the player with. */
        const val RESTART_PLAYER = "restart_player"
    }

    init {
        View.inflate(context, R.layout.layout_video_base, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        playerView = findViewById(R.id.playerView)
        thumbnail = findViewById(R.id.thumbnailView)
        progressBar = findViewById(R.id.progress_bar)
        overlayView = findViewById(R.id.view)
        val errorParent: LinearLayout? = findViewById(R.id.errorParent)
        errorDesc = findViewById(R.id.errorDesc)
        retryButton = findViewById(R.id.retryButton)
        // At retryCount 1 the model fetches a fresh play URL and reinitialises in that callback;
        // at any other count it reinitialises at once. Starting from 0, the first tap
        // reinitialises and leaves 1, the second fetches a new URL and leaves 2, and later taps
        // reinitialise directly.
        retryButton?.setOnClickListener {
            val event = RESTART_PLAYER
            val vm = viewModelInteraction
            if (vm?.retryCount == 1) {
                vm.apiCallToFetchNewPlayUrl { vm.initializeViewModel(false, data?.getPlayerUrl(), event) }
            } else {
                vm?.initializeViewModel(false, data?.getPlayerUrl(), event)
            }
            // Counted after the branch, so the check above sees the value from before this tap;
            // with no view model nothing happens.
            vm?.retryCount = (vm?.retryCount ?: 0) + 1
        }

        // Set here, so the controls views' setupVideoVMInteraction finds it non-null and takes
        // their adapter branch.
        videoViewVMInteraction = PlayerContainerListener(this)
    }

    override fun setData(data: BaseVideoData?) {
        this.data = data
        // The data is stored before this return, so a null bind clears the retry URL but leaves
        // the views untouched.
        data ?: return
        val isLandscapeVideo = viewModelInteraction?.isLandscapeView()
        // Landscape videos are pinned to the parent's bottom edge.
        if (isLandscapeVideo == true && (parent is ConstraintLayout)) {
            // Cloning the parent's constraints first keeps every other child's constraints when
            // the set is applied back.
            val cloner = ConstraintSet()
            val parentLayout = parent as ConstraintLayout
            cloner.clone(parentLayout)
            cloner.connect(id, ConstraintSet.BOTTOM, parentLayout.id, ConstraintSet.BOTTOM, 0)
            cloner.applyTo(parentLayout)
        }

        // The radius is the PlaybackStateHelper's getVideoAspectRatio when the model implements
        // it, and otherwise the sushi_spacing_femto dimension.
        val pr = (viewModelInteraction as? com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlaybackStateHelper)?.getVideoAspectRatio()
        ViewModelBindings.applyRoundedOutline(this, (pr ?: resources.getDimension(R.dimen.sushi_spacing_femto)))

        // The same ratio string goes to the container and, below, to the player view; a null
        // string leaves both unchanged.
        val videoRatio = viewModelInteraction?.getAspectRatioString()
        if (videoRatio != null && layoutParams is LayoutParams) {
            (layoutParams as LayoutParams).dimensionRatio = videoRatio
        }

        val playerRatio = viewModelInteraction?.getAspectRatioString()
        if (playerRatio != null && playerView.layoutParams is LayoutParams) {
            (playerView.layoutParams as LayoutParams).dimensionRatio = playerRatio
        }

        // The thumbnail shows only while progress is GONE, and then follows the VideoViewModel's
        // controls visibility; a progressVisibility of VISIBLE, or a model that is not a
        // VideoViewModel, hides it.
        thumbnail?.let {
            val pVal = viewModelInteraction?.progressVisibility
            it.visibility =
                if (pVal == View.GONE) {
                    (viewModelInteraction as? com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel)?.getControlsVisibility() ?: View.GONE
                } else {
                    View.GONE
                }

            viewModelInteraction?.let { vm ->
                val col = vm.currentItem?.getPlayerC() ?: ContextCompat.getColor(it.context, R.color.z_color_background)
                it.setBackgroundColor(col)
            }

            var pr = (viewModelInteraction as? com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlaybackStateHelper)?.getVideoAspectRatio()
            pr = pr ?: it.resources.getDimension(R.dimen.sushi_spacing_femto)
            ViewModelBindings.applyRoundedOutline(it, pr)

            val url = viewModelInteraction?.let { vm -> vm.currentItem?.thumbnail?.url ?: "" }
            val image = viewModelInteraction?.getCurrentThumbnailBitmap()
            // Landscape gives an FIT_XY image and an FIT_CENTER error image; portrait gives
            // CENTER_CROP and FIT_XY.
            val scaleType = viewModelInteraction?.let { vm ->
                if (vm.isLandScape()) ScaleType.FIT_XY else ScaleType.CENTER_CROP
            }
            val errorScale = viewModelInteraction?.let { vm ->
                if (vm.isLandScape()) ScaleType.FIT_CENTER else ScaleType.FIT_XY
            }
            ViewModelBindings.bindImage(it, url, image, scaleType, errorScale)
        }

        // The progress bar, error text, retry button and overlay share progressVisibility, so they
        // appear together; with no view model all are GONE.
        progressBar?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
        errorDesc?.let {
            // The text comes from SharedAppState's uiInitProvider source when a model is attached,
            // and is cleared otherwise.
            it.text = if (viewModelInteraction != null) SharedAppState.uiInitProvider?.getSource() ?: "" else null
            it.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
        }
        retryButton?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
        overlayView?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
    }
}
