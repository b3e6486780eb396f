/*
 * Binds a showcase snippet into a card: title, subtitle, left image, logo, rating row, top tag and
 * vertical subtitles, plus a video run through VideoShowcaseVM and the selective controls.
 * Playback calls are delegated to toroPlayer, except the playback-enabled and wants-to-play
 * checks, which return true. setData stores the snippet and hands its media to the view model and
 * controls. onAttachToWindow hands that media over again, because onDetachFromWindow releases the
 * view model. Taps on the card or the video go through onShowcaseClicked, which calls a weakly
 * held listener that can be swapped on a reused holder.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.ViewHolderBase
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.ViewUtils2
import java.lang.ref.WeakReference
import kotlin.math.round

class VideoShowcaseViewRenderer(
    val rootView: View,
    private val videoVM: VideoShowcaseVM,
    private val toroPlayer: VideoPlayable,
    private var showcaseListener: WeakReference<VideoShowcaseVR.VideoShowcaseInteraction>? = null,
) : ViewHolderBase<ZVideoShowcaseSnippetData, VideoShowcaseVM>(rootView, null), VideoPlayable by toroPlayer, ToroWidget, DataBindable<ZVideoShowcaseSnippetData> {

    private val cardContainer: CardView = rootView.findViewById(R.id.container)
    private val leftImage: ZRoundedImageView = rootView.findViewById(R.id.left_image)
    private val ratingSnippet: RatingSnippetItem = rootView.findViewById(R.id.ratingSnippet)
    private val subtitleView: ZTextView = rootView.findViewById(R.id.subtitle1)
    private val title: ZTextView = rootView.findViewById(R.id.title)
    private val topTag: ZTag = rootView.findViewById(R.id.topTag)
    private val verticalSubtitleView: VerticalSubtitleView =
        rootView.findViewById(R.id.verticalSubtitleView)
    private val verticalSubtitles: LinearLayout = rootView.findViewById(R.id.verticalSubtitles)
    private val selectiveControls: ZVideoSelectiveControlsType1 =
        rootView.findViewById(R.id.videoSelectiveControlsType1)
    private val showcaseLogo: ZRoundedImageView =
        selectiveControls.findViewById(R.id.showcase_logo_image)

    /**
     * Last item passed to setData. While it is null, a click sends no button callback and
     * attaching sets no media.
     */
    private var snippetData: ZVideoShowcaseSnippetData? = null

    /** The holder's video view model, as VideoShowcaseVR reaches it (its ActionCallback). */
    val actionCallback: VideoShowcaseVM
        get() = videoVM

    /** The showcase listener; a reused (cached) holder is pointed at the current one. */
    var interactionReference: WeakReference<VideoShowcaseVR.VideoShowcaseInteraction>?
        get() = showcaseListener
        set(value) {
            showcaseListener = value
        }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Styles the card once per holder: a white fill with the card corner radius and a grey border
     * half a point wide, rounded to whole pixels. It then adds a small elevation and two shadow
     * colors, transparent and grey.
     */
    init {
        cardContainer.context?.let {
            ViewUtils.setSolidBackgroundWithDefaults(
                cardContainer,
                ContextCompat.getColor(
                    it,
                    R.color.sushi_white
                ),
                ViewUtils.getDimenPixels(
                    R.dimen.res_card_corner_radius,
                    it
                ).toFloat(),
                ContextCompat.getColor(
                    it,
                    R.color.sushi_grey_300
                ),
                round(
                    it.resources.getDimension(R.dimen.dimen_point_five)
                ).toInt()
            )
        }
        cardContainer.elevation =
            cardContainer.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        ViewUtils.setShadowColors(
            cardContainer,
            ContextCompat.getColor(
                cardContainer.context,
                R.color.color_transparent
            ),
            ContextCompat.getColor(
                cardContainer.context,
                R.color.sushi_grey_600
            )
        )
        // Links the controls to this holder's view model, so control taps reach the same model
        // that setData later fills.
        selectiveControls.setupVideoVMInteraction(videoVM)
    }

    /**
     * The button callback needs both a click action and the snippet, and is skipped if either is
     * missing. The tracking below still runs in that case.
     */
    fun onShowcaseClicked() {
        showcaseListener?.get()?.let {
            it.onVideoShowcaseButtonClicked(snippetData?.clickAction ?: return@let, snippetData ?: return@let)
        }

        // Nothing is tracked without a current item. VideoShowcaseVM.resumePlayer stores
        // wall-clock time in position, so time is the milliseconds since the last resume: resumed
        // at 1000 and clicked at 4500 gives 3500.
        videoVM.currentItem?.let {
            val time = System.currentTimeMillis() - it.position
            showcaseListener?.get()?.trackVideoShowcaseClicked(
                snippetData?.trackingDataList?.toMutableList(),
                time
            )
        }
    }

    /**
     * Restores the player and sends the bound media again, since a detach released the view model.
     */
    override fun onAttachToWindow() {
        toroPlayer.onAttachToWindow()
        snippetData?.media?.let {
            videoVM.setItem(it)
            selectiveControls.setData(it)
        }
    }

    override fun onDetachFromWindow() {
        videoVM.release()
    }

    /**
     * Releases only the player; the view model is released on detach.
     */
    override fun release() {
        toroPlayer.release()
    }

    override fun setData(item: ZVideoShowcaseSnippetData?) {
        snippetData = item as ZVideoShowcaseSnippetData?
        ViewUtils.setTextData(title, snippetData?.title)
        ViewUtils.setTextData(subtitleView, snippetData?.subtitle1)
        // Height comes from a fixed dimension and width follows the image's aspect ratio, which
        // defaults to 2.66. For example, a 30px height gives 30 × 2.66 = 79.8, truncated to 79px.
        val leftImageParams = leftImage.layoutParams
        leftImageParams.height =
            this.rootView.context.resources.getDimensionPixelOffset(R.dimen.video_showcase_left_image_height)
        leftImageParams.width =
            (leftImageParams.height * (snippetData?.leftImage?.aspectRatio ?: 2.66f)).toInt()
        ViewUtils.loadImageOrHide(
            leftImage,
            snippetData?.leftImage,
            null
        )

        // With no image the logo is hidden; with one, setImageOrHide decides its visibility.
        snippetData?.image?.let {
            ViewUtils.setImageOrHide(showcaseLogo, it, null)
        } ?: run { showcaseLogo.visibility = View.GONE }

        snippetData?.media?.let {
            videoVM.setItem(it)
            selectiveControls.setData(it)
        }

        // Tap state for this bind only, captured by the new listener below, so every bind starts
        // with no pending press.
        var touchStartTime: Long? = null
        // Adapter position at bind time, passed as a string to onVideoCompleted. It is not
        // refreshed if the item later moves.
        videoVM.index = adapterPosition.toString()
        videoVM.trackingId = snippetData?.id
        // Asks toroPlayer directly, not this holder's override, which always returns true.
        videoVM.completionCheck = { toroPlayer.isPlaybackEnabled() }
        // A press followed by a release on the video counts as a tap on the showcase
        videoVM.touchListener = View.OnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> touchStartTime = System.currentTimeMillis()
                // A release counts as a tap only after a press seen by this same listener.
                MotionEvent.ACTION_UP -> {
                    if (touchStartTime != null) onShowcaseClicked()
                    touchStartTime = null
                }
            }
            // Consuming every event keeps the press and the release arriving here.
            true
        }
        cardContainer.setOnClickListener {
            onShowcaseClicked()
        }

        // The rating row shows only for a non-empty list; a null or empty list hides it.
        snippetData?.ratingSnippetItems?.takeIf {
            it.isNotEmpty()
        }?.let {
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.bindRatingSnippetItems(null, it)
        } ?: run { ratingSnippet.visibility = View.GONE }

        topTag.setZTagDataWithVisibility(
            TextLayoutData.create(
                snippetData?.topTag,
                R.color.sushi_black
            )
        )
        // Alpha is 1 minus the transparency, so a missing value gives 0.5 and a transparency of
        // 0.2 gives 0.8.
        val rating = snippetData?.topTag?.transparency?.toFloat() ?: 0.5f
        topTag.alpha = 1f - rating
        val padding = rootView.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        topTag.setPadding(padding ?: 0, 0, padding ?: 0, 0)
        // Vertical subtitles show only for a non-empty list; otherwise both subtitle views are
        // hidden.
        snippetData?.verticalSubtitles?.takeIf {
            it.isNotEmpty()
        }?.let {
            verticalSubtitles.visibility = View.VISIBLE
            ViewUtils2.bindVerticalSubtitles(
                rootView.context,
                it,
                verticalSubtitles,
                33,
                defaultColorTheme = R.attr.color_base_grey_800,
                verticalSpace = R.dimen.sushi_spacing_micro,
                verticalSubtitleView = verticalSubtitleView,
            )
        } ?: kotlin.run {
            verticalSubtitleView.visibility = View.GONE
            verticalSubtitles.visibility = View.GONE
        }
    }

    /**
     * Only playability is decided by toroPlayer. The two checks below always return true, so of
     * these three checks only this one can be false.
     */
    override fun isVideoPlayable(): Boolean {
        return toroPlayer.isVideoPlayable()
    }

    override fun isPlaybackEnabled(): Boolean {
        return true
    }

    override fun wantsToPlay(): Boolean {
        return true
    }
}
