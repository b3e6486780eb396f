/*
 * Shows one group of stories full screen inside a single fragment. onViewCreated reads the group
 * and its starting index from the arguments, builds one progress bar per story and binds the
 * current story. bindStory fills the background, stickers, header, share, bookmark and bottom
 * call-to-action. For a new showing it also starts either a timed progress animation (image
 * stories) or a video player, and the video's first rendered frame starts the animation. Taps on
 * the center view go back, go forward or toggle sound; a vertical swipe opens the bottom action or
 * closes the screen, and a long press holds the story until release. currentPosition,
 * currentStory, progressAnimator and videoViewModel are the shared state that every path reads and
 * replaces, and the host StoryActionListener2 hears about story changes, holds and the end of the
 * group.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.zomato.android.zcommons.zStories.StoryHoldListener
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable
import com.elsavo.app.v2.viewholders.DispatchingTouchListener
import com.library.zomato.jumbo2.Jumbo
import com.zeus.ui.DispatchingClickListener
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.bookmark.BookmarkCallback
import com.zomato.android.zcommons.bookmark.BookmarkHelperProvider
import com.zomato.android.zcommons.bookmark.BookmarkHolder
import com.zomato.android.zcommons.bookmark.BookmarkHost
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.android.zcommons.utils.StoryEndedEvent
import com.zomato.android.zcommons.utils.StoryOpenedEvent
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.CommonsEventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDeviceWidth
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPlaceholder
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlaybackViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoCacheManager
import com.zomato.android.zmediakit.utils.MediaCache
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroExo
import com.zomato.ui.lib.utils.ActionItemListener
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own bookmark host and action-item listener, so the bookmark holder, sticker and
 * click helpers created below can call back into it.
 */
class ZStoryFragmentType3 :
    BaseCommonsKitFragment(),
    StoryActionListener,
    BookmarkHost,
    ActionItemListener {
    var backgroundImage: ZRoundedImageView? = null
    private var bookmarkButton: ZButton? = null
    var bookmarkContainer: FrameLayout? = null
    var bottomButton: ZTextView? = null
    private var bottomContainer: LinearLayout? = null
    private var bottomIcon: ZIconFontTextView? = null
    private var centerView: View? = null
    private var closeIcon: ZIconFontTextView? = null
    private var clickContainer: View? = null
    private var containerImage: ZRoundedImageView? = null
    private var containerSubtitle: ZTextView? = null
    private var containerSubtitle2: ZTextView? = null
    /**
     * Index of the shown story inside storyGroup.stories; -1 means no story is selected, and both
     * navigation paths test for it before moving.
     */
    var currentPosition: Int = -1

    private var playerView: PlayerView? = null
    private var progressBar: ProgressBar? = null
    var progressContainer: LinearLayout? = null
    private var rootContainer: ConstraintLayout? = null
    var shareIcon: ZIconFontTextView? = null
    private var stickerContainer: FrameLayout? = null
    private var subtitleDivider: View? = null
    private var subtitleDivider2: View? = null
    private var titleView: ZTextView? = null
    private var ratingItem: RatingSnippetItem? = null
    var topContainer: View? = null

    var volumeIcon: ZIconFontTextView? = null

    /**
     * The group being shown, taken from the fragment arguments in onViewCreated; every position
     * lookup goes through its stories list.
     */
    var storyGroup: ZStoryTypePiggybackData? = null
    private var bookmarkCallbackHolder: BookmarkHolder? = null
    /**
     * Parent job of coroutineScope; onDestroy cancels it, which also stops a pending volume-icon
     * hide.
     */
    private val coroutineJob = Job()
    var currentStory: ZStoryType3Data? = null
    /**
     * True once the group has been put on screen (the show_video argument or a visible playback
     * state); bindStory only marks the group watched on its last story when this is set.
     */
    private var hasBeenShown = false

    /**
     * Regenerated on every bindStory call and sent with the first-frame event and onStoryRendered,
     * so those reports can be matched to one showing of a story.
     */
    var sessionId: String = ""
    var startTimeMillis: Long = 0L
    private var videoStartTimeMillis: Long = 0L
    private val imageAlpha = 1.0f
    /**
     * Written by the forward tap; nothing in this class reads it back.
     */
    private var isHolding = false
    /**
     * Set only by a forward tap so that moveToNextStory sends the forward-tap event once, then
     * clears it; automatic advances leave it false.
     */
    private var shouldAdvance = false
    /**
     * True between holdStory and the next finger lift; while set, the lift resumes the story
     * instead of being read as a tap, and a READY player keeps the animator paused.
     */
    private var isPausedByUser = false
    private var isVideoStory = true
    /**
     * Follows the flag passed to onPlaybackStateChanged; startProgressAnimation only posts the
     * animator start while this is true.
     */
    var isVisibleToUser = true

    /** When true, image load times are no longer reported for this fragment (false: every load is). */
    var isImageStory = false
    /**
     * Set to true when onStoryStarted cancels a running animator and false just before a forward
     * tap cancels it, so that code reacting to the cancel can tell the two apart.
     */
    var wasAnimationCancelled = false
    var progressAnimator: ObjectAnimator? = null

    /**
     * The story's progress animator, as the posted start (DeferredViewActionRunnable 9) reads it.
     */
    val animator: ObjectAnimator?
        get() = progressAnimator
    /**
     * Handed to the video view model on every setupVideo call as its playback info.
     */
    private val playbackInfo: PlaybackInfo = PlaybackInfo()
    /**
     * Counts player errors for the current playback; reset to 0 whenever playback becomes
     * inactive.
     */
    private var videoErrorCount = 0

    var videoViewModel: VideoPlaybackViewModel? = null
    private var storyListener: StoryActionListener2? = null

    /**
     * Y of the last ACTION_DOWN, compared with touchUpY on ACTION_UP to tell a tap from a vertical
     * swipe.
     */
    private var touchDownY = 0.0f
    private var touchUpY: Float = 0.0f

    private val coroutineScope = CoroutineScope(Dispatchers.Main + coroutineJob)

    /**
     * Installed on centerView in onViewCreated and cleared in onDestroy along with touchListener.
     */
    private var longClickListener: View.OnLongClickListener? = StoryHoldListener(this)

    private var touchListener: View.OnTouchListener? =
        object : View.OnTouchListener {
            override fun onTouch(
                v: View?,
                event: MotionEvent,
            ): Boolean {
                // Passing the event on to the view keeps its own press and long-press handling
                // working, which the long-click listener depends on; the listener still returns
                // true, so the event counts as consumed.
                v?.onTouchEvent(event)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchDownY = event.y
                    }
                    MotionEvent.ACTION_UP -> {
                        touchUpY = event.y
                        // A lift after a hold only resumes the story: it undoes holdStory by
                        // showing the chrome again, restoring the bottom button text, telling the
                        // host the hold ended, resuming a paused animator and resuming playback.
                        if (isPausedByUser) {
                            isPausedByUser = false
                            bookmarkContainer?.visibility =
                                if (currentStory?.bookmarkData != null) View.VISIBLE else View.GONE

                            progressContainer?.visibility = View.VISIBLE
                            topContainer?.visibility = View.VISIBLE
                            shareIcon?.visibility = View.VISIBLE
                            bottomButton?.let {
                                it.text =
                                    currentStory
                                        ?.bottomContainer
                                        ?.title
                                        ?.text
                            }
                            storyListener?.onHoldStateChanged(false)
                            if (progressAnimator?.isPaused == true) {
                                progressAnimator?.resume()
                            }

                            videoViewModel?.resumePlayback()
                        } else {
                            // A lift within size_32 of the press point counts as a tap, and its x
                            // position picks the action. With a 1080 px screen width, x < 324 goes
                            // back, x > 756 goes forward, and anything in between toggles sound.
                            val diff = Math.abs(touchDownY - touchUpY)
                            val delta = ResourceUtils.getDimension(R.dimen.size_32)
                            if (diff <= delta) {
                                if (event.x < getScreenWidth() * 0.3) {
                                    // Cancels the running animator first and marks that cancel as
                                    // not being an advance.
                                    onStoryStarted()
                                    if (activity != null &&
                                        (activity?.isFinishing != true)
                                    ) {
                                        // Before going back, the current video is paused, its
                                        // watch position and duration are reported, and its view
                                        // model is destroyed and detached from the lifecycle, so
                                        // the previous story starts with a fresh player.
                                        videoViewModel?.onPause()
                                        com.facebook.internal.security.SharedAppState.uiInitProvider
                                            ?.getTrackingHelper()
                                            ?.trackTrackingData(
                                                currentStory,
                                                "tap3",
                                                hashMapOf(
                                                    "var3" to (videoViewModel?.playerHelper?.latestPlaybackInfo?.resumePosition ?: 0L),
                                                    "var7" to videoViewModel?.durationMillis.toString(),
                                                ),
                                            )
                                        videoViewModel?.onDestroy()
                                        videoViewModel?.let {
                                            lifecycle.removeObserver(it)
                                        }
                                        storyListener?.onStoryChanging()
                                        (
                                            storyGroup
                                                ?.stories
                                                ?.let { getSafely(currentPosition, it) }
                                                ?.storyPageData as? ZStoryType3Data
                                        )?.let { story ->
                                            com.facebook.internal.security.SharedAppState.uiInitProvider
                                                ?.getTrackingHelper()
                                                ?.trackTrackingData(story, "tap2", null)
                                        }

                                        val position = currentPosition
                                        // Going back from position 2 sets currentPosition to 1 and
                                        // binds that story with removeCurrentCard true, which
                                        // skips the index tracking call, and isNewInstance true,
                                        // which restarts its animation or video.
                                        if (position != -1) {
                                            val prevPosition = position - 1
                                            if (prevPosition >= 0) {
                                                currentPosition = prevPosition
                                                currentStory =
                                                    storyGroup
                                                        ?.stories
                                                        ?.let { getSafely(prevPosition, it) }
                                                        ?.storyPageData as? ZStoryType3Data
                                                if (context != null) {
                                                    bindStory(
                                                        storyGroup
                                                            ?.stories
                                                            ?.let { getSafely(currentPosition, it) }
                                                            ?.storyPageData as? ZStoryType3Data,
                                                        true,
                                                        true,
                                                    )
                                                }

                                                return true
                                            }
                                        }
                                        // Only reached when no earlier story exists. At position 0
                                        // with disableAutoDismiss, the first bar restarts from
                                        // zero; otherwise the host is told the group ended with
                                        // false, unlike the true sent when the last story runs
                                        // out.
                                        if (position == 0 &&
                                            storyGroup?.disableAutoDismiss == true
                                        ) {
                                            startProgressAnimation(position, currentStory?.duration?.times(1000L), true)
                                            return true
                                        }

                                        storyListener?.onStoryGroupEnd(false)
                                    }
                                } else if (event.x > getScreenWidth() * 0.7) {
                                    // Both flags are set before cancel because
                                    // ObjectAnimator.cancel notifies the listeners added in
                                    // startProgressAnimation at once. The elvis branch runs
                                    // moveToNextStory directly only when no animator exists, since
                                    // the let block returns Unit and never null.
                                    shouldAdvance = true
                                    isHolding = true
                                    wasAnimationCancelled = false
                                    progressAnimator?.let {
                                        it.cancel()
                                    } ?: moveToNextStory()
                                } else {
                                    val data =
                                        storyGroup
                                            ?.stories
                                            ?.let { getSafely(currentPosition, it) }
                                            ?.storyPageData as? ZStoryType3Data
                                    // The middle tap flips the shared sound preference and mutes
                                    // or unmutes the player, but only on video stories; the volume
                                    // icon shows the new state briefly.
                                    if (data?.media?.content is NetworkVideoData) {
                                        if (VideoPreferences.soundEnabled) {
                                            updateVolumeIcon(false)
                                            VideoPreferences.updateSoundEnabled(false)
                                            videoViewModel?.playerHelper?.mute()
                                        } else {
                                            updateVolumeIcon(true)
                                            VideoPreferences.updateSoundEnabled(true)
                                            videoViewModel?.playerHelper?.unmute()
                                        }
                                    }
                                }
                            } else if (touchDownY > touchUpY) {
                                context?.let { ctx ->
                                    currentStory?.let {
                                        com.facebook.internal.security.SharedAppState.uiInitProvider
                                            ?.getTrackingHelper()
                                            ?.trackTrackingData(it, "tap", null)
                                    }
                                    com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                                        currentStory?.bottomContainer?.clickAction?.let { clickAction ->
                                            val actionData = clickAction.actionData
                                            // A deeplink opened from here gets request code 1
                                            // before uiInitProvider opens the action.
                                            if (actionData is DeeplinkActionData) {
                                                actionData.requestCode = 1
                                            }
                                        }
                                        provider.openClickAction(ctx, currentStory?.bottomContainer?.clickAction)
                                    }
                                }
                            } else {
                                dismissStories()
                            }
                        }
                    }
                }
                // Every event is consumed here, so the center view passes nothing further up.
                return true
            }
        }

    override fun addBookmarkCallback(callback: BookmarkCallback) {
        BookmarkHelperProvider.helper.callbacks.add(callback)
    }

    override fun getActionListener(): BottomSheetHost? = null

    /**
     * Acts only while the fragment is added and its activity is neither destroyed nor finishing.
     * onDismiss sends the exit tracking first, then the activity finishes with a fade-in and
     * slide-out-bottom transition.
     */
    fun dismissStories() {
        val activity = if (isAdded) this else null
        activity?.let {
            it.activity?.let { safeActivity ->
                if (!safeActivity.isDestroyed && !safeActivity.isFinishing) {
                    onDismiss()
                    safeActivity.finish()
                    safeActivity.overridePendingTransition(
                        R.anim.fade_in,
                        R.anim.slide_out_bottom,
                    )
                }
            }
        }
    }

    /**
     * Only ApiCallActionData is run, through ClickActionApiHelper tagged with this fragment's
     * commonsKitTag; any other action type or null is ignored.
     */
    fun executeApiCallAction(data: ActionItemData?) {
        data?.let {
            val actionData = it.actionData
            if (actionData is ApiCallActionData) {
                ClickActionApiHelper.executeClickAction(commonsKitTag, actionData, null)
            }
        }
    }

    /**
     * Leaves the current story the same way the back tap does: pause, report watch position,
     * destroy the player and detach it, pause the animator and tell the host a change is coming.
     * It is called directly for a forward tap when no animator exists.
     */
    fun moveToNextStory() {
        videoViewModel?.onPause()
        com.facebook.internal.security.SharedAppState.uiInitProvider
            ?.getTrackingHelper()
            ?.trackTrackingData(
                currentStory,
                "tap3",
                hashMapOf(
                    "var3" to (videoViewModel?.playerHelper?.latestPlaybackInfo?.resumePosition ?: 0L),
                    "var7" to videoViewModel?.durationMillis.toString(),
                ),
            )
        videoViewModel?.onDestroy()
        progressAnimator?.pause()
        videoViewModel?.let {
            lifecycle.removeObserver(it)
        }
        storyListener?.onStoryChanging()
        if (shouldAdvance) {
            shouldAdvance = false
            (
                storyGroup
                    ?.stories
                    ?.let { getSafely(currentPosition, it) }
                    ?.storyPageData as? ZStoryType3Data
            )?.let { story ->
                com.facebook.internal.security.SharedAppState.uiInitProvider
                    ?.getTrackingHelper()
                    ?.trackTrackingData(story, "tap1", null)
            }
        }

        // With 5 stories, position 3 advances to 4 and binds it as a new showing without removing
        // the card, so the index tracking call fires. At position 4, or at -1, it falls through to
        // the end-of-group handling.
        if (currentPosition != -1 && (currentPosition + 1) < (storyGroup?.stories?.size ?: 0)) {
            val nextPosition = ++currentPosition

            currentStory =
                storyGroup
                    ?.stories
                    ?.let { getSafely(nextPosition, it) }
                    ?.storyPageData as? ZStoryType3Data
            if (context != null) {
                bindStory(
                    storyGroup
                        ?.stories
                        ?.let { getSafely(currentPosition, it) }
                        ?.storyPageData as? ZStoryType3Data,
                    false,
                    true,
                )
            }
            return
        }
        // At the end of the group, the parent id is saved as watched both in preferences and in
        // StoryRegistry. The host is told the group ended only when auto-dismiss is not disabled,
        // so with it disabled the last story stays on screen.
        markStoryGroupWatched()
        StoryRegistry.storyIds.add(storyGroup?.parentStoryId ?: "")
        if (storyGroup?.disableAutoDismiss != true) {
            storyListener?.onStoryGroupEnd(true)
        }
    }

    /**
     * Binds one story into the views. removeCurrentCard suppresses the index tracking API call
     * (true when going back); isNewInstance also starts the progress animation or video and fires
     * the impression. Without it, only the static views are filled.
     */
    fun bindStory(
        data: ZStoryType3Data?,
        removeCurrentCard: Boolean,
        isNewInstance: Boolean,
    ) {
        // A null story leaves every view as it was, including the session id and start time.
        data ?: return
        startTimeMillis = System.currentTimeMillis()
        // A random UUID with the current epoch seconds appended, so each bind gets a new id.
        sessionId =
            UUID.randomUUID().toString() + System.currentTimeMillis() / 1000

        if (activity != null && activity?.isFinishing == true) return

        // Reaching the last index of a group that has been shown marks it watched and posts
        // StoryEndedEvent. With 4 stories this happens when currentPosition is 3.
        if (currentPosition == (storyGroup?.stories?.size ?: 0) - 1 && hasBeenShown) {
            markStoryGroupWatched()
            StoryRegistry.storyIds.add(storyGroup?.parentStoryId ?: "")
            CommonsEventBus.post(CommonsEvent(StoryEndedEvent))
        }

        CommonsEventBus.post(CommonsEvent(StoryOpenedEvent, currentStory?.id))

        // Background color setup
        rootContainer?.let { container ->
            val bgColor =
                container.context
                    ?.let {
                        // Falls back to black when the root has no context.
                        resolveColor(it, data.bgColorData)
                    } ?: ResourceUtils.getColor(android.R.color.black)
            container.setBackgroundColor(bgColor)
        }

        // Background image handling
        val content = data.media?.content

        var backgroundImageData: ImageData? = null
        // The media type decides isVideoStory. A video shows its thumbnail as the background until
        // playback takes over, and any other content leaves the background without image data.
        when (content) {
            is ImageData -> {
                isVideoStory = false
                backgroundImageData = content
            }
            is NetworkVideoData -> {
                isVideoStory = true
                backgroundImageData = content.getThumbnail()
            }
            else -> {}
        }

        // The background starts invisible and fades in to imageAlpha; MediaLoadListener receives
        // this load's result along with the story and this fragment.
        backgroundImage?.alpha = 0f

        backgroundImage?.let { setPlaceholder(it, backgroundImageData?.placeholderColor) }

        backgroundImage?.let {
            loadImage(it, backgroundImageData, null, MediaLoadListener(data, this))
        }
        backgroundImage?.clearAnimation()
        backgroundImage?.animate()?.alpha(imageAlpha)?.start()

        // Image story setup
        if (data.media?.content is ImageData && !removeCurrentCard) {
            executeApiCallAction(data.indexTrackingData)
        }

        if (isNewInstance) {
            // Setup animations based on media type
            if (data.media?.content is ImageData) {
                // Image duration arrives in seconds and is turned into milliseconds, so 5 becomes
                // a 5000 ms animation. A video story gets its animation later, from
                // onRenderedFirstFrame.
                startProgressAnimation(
                    currentPosition,
                    currentStory?.duration?.times(1000L),
                    true,
                )
            }

            // Video setup if needed
            setupVideo(data.media?.content as? NetworkVideoData, data.indexTrackingData, removeCurrentCard)

            // Fire impression tracking
            com.facebook.internal.security.SharedAppState.uiInitProvider
                ?.getTrackingHelper()
                ?.trackEvent(data, "impression")
        }

        // Stickers
        stickerContainer?.removeAllViews()
        // Stickers are rebuilt from scratch on each bind. Null entries and non-image sticker
        // content are skipped.
        data.stickerData?.forEach { sticker ->
            if (sticker == null) return@forEach
            context?.let {
                val sw = getDeviceWidth(it)
                val size = sticker.stickerLayoutData
                // Sticker space is treated as a 9:16 frame on the device width: a 1080 px wide
                // device gives sh = 1920. Widths and left margins are scaled against sw, heights
                // and top margins against sh, and a missing value gives 0.
                val sh = (sw * (16 / 9f)).toInt()

                val params =
                    FrameLayout.LayoutParams(
                        percentOf(sw, size.stickerWidth?.toInt() ?: 0),
                        percentOf(sh, size.stickerHeight?.toInt() ?: 0),
                    )

                val view =
                    when (val stickerContent = sticker.data) {
                        is ImageData -> {
                            val imageView = stickerContainer?.context?.let { ctx -> ZRoundedImageView(ctx) }
                            setImageData(imageView, stickerContent, null)
                            imageView?.rotation = size.rotation ?: 0f
                            imageView?.scaleType = ImageView.ScaleType.FIT_XY
                            imageView
                        }

                        else -> {
                            null
                        }
                    }

                view ?: return@forEach

                params.setMargins(
                    percentOf(sw, size.leftMarginPercentage?.toInt() ?: 0),
                    percentOf(sh, size.topMarginPercentage?.toInt() ?: 0),
                    0,
                    0,
                )

                stickerContainer?.addView(view, params)
            }
        }

        // Top content setup
        if (data.topContainer == null) {
            topContainer?.visibility = View.GONE
        } else {
            topContainer?.visibility = View.VISIBLE

            containerImage?.let {
                setImageData(it, data.topContainer?.image, null)
            }

            titleView?.let {
                setTextData(
                    it,
                    ZTextData.create(44, data.topContainer?.title, textColorRes = R.color.sushi_white),
                )
            }

            clickContainer?.setOnClickListener(
                ZStoryClickListener(this, data),
            )

            containerSubtitle?.let {
                setTextData(
                    it,
                    ZTextData.create(14, data.topContainer?.subtitle1, textColorRes = R.color.sushi_white),
                )
            }

            // Setup second subtitle if present
            data.topContainer?.subtitle2?.let { subText2 ->
                containerSubtitle2?.compoundDrawablePadding =
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                containerSubtitle2?.let {
                    setTextData(
                        it,
                        ZTextData.create(14, subText2, textColorRes = R.color.sushi_white),
                    )
                }
                subtitleDivider?.visibility = View.VISIBLE
            } ?: run {
                subtitleDivider?.visibility = View.GONE
            }

            // Setup ratings if present
            data.topContainer?.ratingData?.let { ratingItemData ->
                subtitleDivider2?.visibility = View.VISIBLE
                ratingItem?.bindRatingSnippetItems(RATING_DIMEN_TYPES.SMALL, ratingItemData)
            } ?: run {
                subtitleDivider2?.visibility = View.GONE
            }
        }

        // Share button setup
        data.shareIcon?.let { icon ->
            shareIcon?.let { z ->
                setIconFontData(z, icon)
            }
        } ?: run {
            shareIcon?.visibility = View.GONE
        }
        shareIcon?.setOnClickListener(ZStoryClickListener(data, this))

        setRoundedBackground(shareIcon, ResourceUtils.getTransparentBlack(0.32f), null, null)
        setRoundedBackground(bookmarkContainer, ResourceUtils.getTransparentBlack(0.32f), null, null)

        // Bookmark button setup
        ToggleButtonHelper.setupToggleButton(
            bookmarkButton,
            data.bookmarkData,
            object : SnippetInteraction {
                // On a bookmark toggle, the tap is tracked, the button is restyled to the new
                // state and the bookmark change is announced.
                override fun onToggleInteracted(
                    data: ToggleButtonData?,
                    sourceId: String,
                    view: View?,
                ) {
                    data?.let {
                        com.facebook.internal.security.SharedAppState.uiInitProvider
                            ?.getTrackingHelper()
                            ?.trackTrackingData(it, "tap", null)
                        ToggleButtonHelper.applyButtonStateOrDefault(
                            bookmarkButton,
                            it.isSelected,
                            it.toggleType ?: "bookmark",
                            com.zomato.ui.atomiclib.utils.getThemeColor(
                                context,
                                ColorToken.COLOR_BASE_RED_600,
                            ),
                            ResourceUtils.getColor(R.color.sushi_white),
                            null,
                            null,
                        )
                        kotlin.jvm.internal.AppGlobals.commons.onBookmarkChanged()
                        // Unless the toggle is a collection, the new state is copied to every
                        // story in the group carrying the same bookmark id. Two stories sharing id
                        // 7 both become selected, so moving to the other one shows the updated
                        // state.
                        if (it.toggleType != "collection") {
                            val isSelected = it.isSelected
                            val storyItem = ListUtils2.nonNullString(it.id)
                            val stories = storyGroup?.stories ?: return@let
                            for (stickerItemData in stories) {
                                val page = stickerItemData.storyPageData
                                if (page is ZStoryType3Data) {
                                    if (page.bookmarkData?.id == storyItem) {
                                        val iconToggleButtonData = (
                                            stickerItemData.storyPageData as
                                                ZStoryType3Data
                                        ).bookmarkData
                                        iconToggleButtonData?.isSelected = isSelected
                                    }
                                }
                            }
                        }
                    }
                }
            },
            null,
            null,
            null,
            ResourceUtils.getColor(R.color.sushi_red_600),
            ResourceUtils.getColor(R.color.sushi_white),
            true,
            null,
            null,
        )
        // The bookmark area is shown only when the story has bookmark data; the release of a hold
        // repeats this same rule.
        bookmarkContainer?.visibility = if (data.bookmarkData != null) View.VISIBLE else View.GONE

        // Bottom container setup
        if (data.bottomContainer?.title == null ||
            (data.bottomContainer?.icon != null && data.bottomContainer?.icon?.code.isNullOrEmpty())
        ) {
            bottomButton?.visibility = View.GONE
            bottomIcon?.visibility = View.GONE
            bottomContainer?.visibility = View.GONE
        } else {
            bottomContainer?.visibility = View.VISIBLE
            bottomButton?.visibility = View.VISIBLE
            bottomIcon?.visibility = View.VISIBLE

            setTextData(
                bottomButton,
                ZTextData.create(23, data.bottomContainer?.title, textColorRes = R.color.sushi_white),
            )

            // Uses the story's icon when it has a code, otherwise the default up-arrow-circle
            // glyph.
            if (data.bottomContainer?.icon != null && data.bottomContainer?.icon?.code?.isNotEmpty() == true) {
                setIconFontData(bottomIcon, data.bottomContainer?.icon)
            } else {
                bottomIcon?.text =
                    ResourceUtils.getString(R.string.icon_font_up_arrow_circle_fill)
            }
            bottomContainer?.setOnTouchListener(
                DispatchingTouchListener(1, this, data),
            )
        }

        // Progress bars setup
        val currentPos = currentPosition
        // Bars before the current story are set to the animator's end value and the rest to 0. At
        // position 2, bars 0 and 1 are full and bars 2 onward are empty, which keeps the bars
        // right after moving back.
        storyGroup?.stories?.apply {
            forEachIndexed { index, _ ->
                (progressContainer?.getChildAt(index) as? ProgressBar)?.progress =
                    if (index < currentPos) {
                        1000000
                    } else {
                        0
                    }
            }
        }
    }

    /**
     * With video data, builds a new VideoPlaybackViewModel whose callbacks tie the player to this
     * story, registers it with the fragment lifecycle and sets it up on playerView. The three Ref
     * holders are shared by those callbacks to time rebuffering.
     */
    fun setupVideo(
        data: NetworkVideoData?,
        actionData: ActionItemData?,
        removeCurrentCard: Boolean,
    ) {
        if (data == null) {
            playerView?.visibility = View.GONE
            videoViewModel?.release()
        } else {
            videoStartTimeMillis = System.currentTimeMillis()
            // Start of the latest buffering period, read when the player becomes ready again.
            val firstBufferStartTime = Ref.LongRef()
            firstBufferStartTime.element = System.currentTimeMillis()

            val hasStartedBuffering = Ref.BooleanRef()

            // False until the first READY of this player, so the buffering of the initial load is
            // never reported as a rebuffer.
            val seekPositionUpdated = Ref.BooleanRef()

            val viewModel =
                object : VideoPlaybackViewModel(null) {
                    override fun createPlayerHelper(view: PlayerView?): ZExoPlayerViewHelper {
                        val context = view?.context
                        val config: Config =
                            ZToroExo
                                .with(context)
                                .getDefaultConfig()

                        val analyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT)
                        // Player analytics for this fragment go through PlayerAnalyticsListener,
                        // attached to a collector given to the player config.
                        val playerAnalyticsListener = PlayerAnalyticsListener(this@ZStoryFragmentType3)
                        analyticsCollector.addListener(playerAnalyticsListener)

                        val exoConfig = config.newBuilder()
                        // Uses the shared download cache when a context is available; the player
                        // is created from this config with a hardware decoder and the current
                        // item's URL.
                        exoConfig.setMediaCache(context?.let { MediaCache.getDownloadCache(it) })
                        exoConfig.drmSessionManager = null
                        exoConfig.analyticsCollector = analyticsCollector
                        exoConfig.loadControl =
                            DefaultLoadControl.Builder().setTargetBufferBytes(3000).build()

                        val creator =
                            ZToroExo
                                .with(context)
                                .getCreator(exoConfig.build())
                        val helperBuilder = ZExoPlayerViewHelper.Builder()
                        helperBuilder.player = toroPlayer
                        helperBuilder.mediaUri = Uri.parse(currentItem?.url)
                        currentItem?.videoId
                        return helperBuilder.useHardwareDecoder(creator)
                    }

                    override fun setProgressVisible(flag: Boolean) {
                        super.setProgressVisible(flag)
                        progressBar?.visibility = if (flag) View.VISIBLE else View.GONE
                    }

                    // The first three errors return true, and each rebuilds the player helper when
                    // Common.allowsToPlay accepts the player. The fourth error in a row returns
                    // false. The count resets when playback becomes inactive.
                    override fun onExoPlaybackError(error: ExoPlaybackException): Boolean {
                        videoErrorCount++
                        if (videoErrorCount > 3) return false
                        toroPlayer?.takeIf { Common.allowsToPlay(it) }?.let {
                            rebuildPlayerHelper(it)
                            return true
                        } ?: return true
                    }

                    // While the video plays, the host's automatic progress is paused, so the story
                    // timing follows the video.
                    override fun setPlaybackActive(isFlag: Boolean) {
                        super.setPlaybackActive(isFlag)
                        if (isFlag) {
                            storyListener?.pauseAutoProgress()
                        } else {
                            videoErrorCount = 0
                            storyListener?.resumeAutoProgress()
                        }
                    }

                    override fun onPlayerStateChanged(isFlag: Boolean, playbackState: Int) {
                        super.onPlayerStateChanged(isFlag, playbackState)
                        when (playbackState) {
                            // Buffering pauses the progress bar so it does not run ahead of a
                            // stalled video, and stamps the start time for the rebuffer event.
                            Player.STATE_BUFFERING -> {
                                firstBufferStartTime.element = System.currentTimeMillis()
                                hasStartedBuffering.element = true
                                progressAnimator?.pause()
                            }
                            Player.STATE_READY -> {
                                // Reports the time from the last buffering start to READY, but
                                // only for buffering after the first READY.
                                if (hasStartedBuffering.element && seekPositionUpdated.element) {
                                    currentStory?.let {
                                        com.facebook.internal.security.SharedAppState.uiInitProvider
                                            ?.getTrackingHelper()
                                            ?.trackEvent(
                                                it,
                                                "event3",
                                                hashMapOf(
                                                    "var3" to (System.currentTimeMillis() - firstBufferStartTime.element).toString(),
                                                ),
                                            )
                                    }
                                    hasStartedBuffering.element = false
                                }
                                seekPositionUpdated.element = true
                                // A READY player resumes the bar unless the user is holding the
                                // story.
                                if (isPausedByUser) {
                                    progressAnimator?.pause()
                                } else {
                                    progressAnimator?.resume()
                                }
                                playerView?.visibility = View.VISIBLE
                            }
                            else -> {
                                // Any other state (idle or ended) also stops the bar and forgets a
                                // buffering start.
                                progressAnimator?.pause()
                                hasStartedBuffering.element = false
                            }
                        }
                    }

                    // The first frame is when a video story counts as shown: the host is notified,
                    // time since setup or last resume is reported, and the bar starts with the
                    // video's duration in milliseconds without cancelling an existing animator.
                    override fun onRenderedFirstFrame() {
                        super.onRenderedFirstFrame()
                        storyListener?.onStoryRendered(currentStory, sessionId)
                        val firstFrameRenderTime = System.currentTimeMillis()
                        val timeToFirstFrame = firstFrameRenderTime - videoStartTimeMillis
                        com.facebook.internal.security.SharedAppState.uiInitProvider
                            ?.getTrackingHelper()
                            ?.trackTrackingData(
                                currentStory,
                                "event1",
                                hashMapOf(
                                    "var4" to timeToFirstFrame,
                                    "var8" to sessionId,
                                ),
                            )
                        startProgressAnimation(
                            this@ZStoryFragmentType3.currentPosition,
                            videoViewModel?.durationMillis,
                            false,
                        )
                        com.google.android.play.core.splitinstall.l0.lifecycleScopeOf(
                            this@ZStoryFragmentType3,
                        ).launch { hideBackgroundImageAfterDelay() }
                    }
                }

            videoViewModel = viewModel
            // Registered as a lifecycle observer; each path that replaces or tears down the player
            // removes it again.
            lifecycle.addObserver(viewModel)

            if (VideoPreferences.soundEnabled) {
                VideoPreferences.updateSoundEnabled(true)
            } else {
                VideoPreferences.updateSoundEnabled(false)
            }

            playerView?.let { view ->
                videoViewModel?.let {
                    it.setupPlayer(
                        view,
                        VideoAllControlsType1Data().apply {
                            BaseVideoData.populate(this, data)
                        },
                        playbackInfo,
                    )
                }
            }

            // Same rule as for image stories: the index tracking call is skipped when
            // removeCurrentCard is true.
            if (!removeCurrentCard) {
                executeApiCallAction(
                    actionData,
                )
            }
        }
    }

    /**
     * Builds a new animator for bar number parameter, running from 0 to 1000000 over duration
     * milliseconds with an accelerating curve. Nothing happens when no bar exists at that index.
     */
    fun startProgressAnimation(
        parameter: Int,
        duration: Long?,
        resetAnimation: Boolean,
    ) {
        progressContainer?.getChildAt(parameter)?.let { child ->
            if (resetAnimation) {
                progressAnimator?.cancel()
            }

            // A negative duration stops the host's automatic progress and logs the duration with
            // the story and group ids; no animator is created. A null duration gives a 0 ms
            // animation.
            if (duration != null && duration < 0) {
                storyListener?.pauseAutoProgress()
                com.facebook.internal.security.SharedAppState.uiInitProvider?.logError(
                    "StoryDurationError",
                    listOf(
                        duration.toString(),
                        currentStory?.id,
                        storyGroup?.parentStoryId,
                    ),
                )
                return
            }
            progressAnimator =
                ObjectAnimator.ofInt(child, PROGRESS, 0, 1000000).apply {
                    this.duration = duration ?: 0
                    interpolator = AccelerateInterpolator()
                    addListener(
                        ZStoryProgressAnimatorListener(
                            this@ZStoryFragmentType3,
                            child,
                        ),
                    )
                }
            // The start is posted to the bar's message queue, and only while the fragment is
            // marked visible; otherwise the animator is built but not started here.
            if (isVisibleToUser) {
                child.post(
                    DeferredViewActionRunnable(this, 9),
                )
            }
        }
    }

    /**
     * Watched groups are stored as one '#'-separated string. With "a#b" stored, parent "c" gives
     * "a#b#c", parent "b" leaves it unchanged, and an empty store gives just "c". A null parent id
     * is stored as an empty entry.
     */
    fun markStoryGroupWatched() {
        val currentStories = BasePreferencesManager.getString("watched_stories_catch", "")!!
        val parentId = storyGroup?.parentStoryId ?: ""
        val updatedStories =
            when {
                currentStories.isEmpty() -> parentId
                currentStories.split("#").contains(parentId) -> return
                else -> "$currentStories#$parentId"
            }
        BasePreferencesManager.putString("watched_stories_catch", updatedStories)
    }

    /**
     * Cancels only a running animator, flagging the cancel as not an advance before the listeners
     * hear of it.
     */
    override fun onStoryStarted() {
        progressAnimator?.let {
            if (it.isRunning) {
                wasAnimationCancelled = true
                progressAnimator?.cancel()
            }
        }
    }

    /**
     * The flag is the visibility of this page. Becoming visible restarts an image story's bar from
     * zero, sets up video for a video story and fires the group impression. Becoming hidden
     * cancels the bar and tears down the player.
     */
    override fun onPlaybackStateChanged(isFlag: Boolean) {
        isVisibleToUser = isFlag
        if (isFlag) {
            val data =
                storyGroup
                    ?.stories
                    ?.let { getSafely(currentPosition, it) }
                    ?.storyPageData as? ZStoryType3Data

            if (data?.media?.content is ImageData) {
                startProgressAnimation(
                    currentPosition,
                    data?.duration?.times(1000L),
                    true,
                )
            }
            // Called even for image stories, where it hides the player view and releases the old
            // view model; removeCurrentCard is false, so the index tracking call fires.
            setupVideo(data?.media?.content as? NetworkVideoData, data?.indexTrackingData, false)
            storyGroup?.trackingDataProvider?.let {
                com.facebook.internal.security.SharedAppState.uiInitProvider
                    ?.getTrackingHelper()
                    ?.trackEvent(it, "impression")
            }
        } else {
            onStoryStarted()

            videoViewModel?.onPause()
            videoViewModel?.onDestroy()
            playerView?.visibility = View.GONE
            videoViewModel?.let {
                lifecycle.removeObserver(it)
            }
        }
        backgroundImage?.visibility = View.VISIBLE
        // Remembers the last state, so bindStory's last-story check only counts a group that is on
        // screen.
        hasBeenShown = isFlag
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Prefers the parent fragment over the hosting context; if the chosen object does not
        // implement StoryActionListener2, storyListener is null and every host call in this class
        // does nothing.
        storyListener =
            (
                parentFragment ?: context
            ) as? StoryActionListener2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_story_type3, container, false)

    /**
     * Undoes onViewCreated's bookmark registration, cancels pending coroutines, detaches and
     * releases the player, then clears the video helpers with the application context, logging any
     * failure instead of throwing.
     */
    override fun onDestroy() {
        bookmarkCallbackHolder?.let {
            it.hostRef.get()?.removeBookmarkCallback(it)
        }
        coroutineJob.cancel()
        videoViewModel?.let {
            lifecycle.removeObserver(it)
        }

        videoViewModel?.release()
        try {
            ZToroExo
                .with(getContext()?.applicationContext)
                .cleanUp()
            ExoCacheManager
                .with(getContext()?.applicationContext)
                .cleanUp()
        } catch (th: Throwable) {
            Jumbo.logException(th)
        }
        longClickListener = null
        touchListener = null
        super.onDestroy()
    }

    /**
     * Sends the close event and then the same position and duration report sent when leaving a
     * story.
     */
    override fun onDismiss() {
        currentStory?.let {
            com.facebook.internal.security.SharedAppState.uiInitProvider
                ?.getTrackingHelper()
                ?.trackTrackingData(it, "tap4", null)
        }
        com.facebook.internal.security.SharedAppState.uiInitProvider
            ?.getTrackingHelper()
            ?.trackTrackingData(
                currentStory,
                "tap3",
                hashMapOf(
                    "var3" to (videoViewModel?.playerHelper?.latestPlaybackInfo?.resumePosition ?: 0L),
                    "var7" to videoViewModel?.durationMillis.toString(),
                ),
            )
    }

    /**
     * Leaving the foreground pauses both the bar and playback; onResume restarts both.
     */
    override fun onPause() {
        super.onPause()

        progressAnimator?.pause()
        videoViewModel?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // Resets the start point so time to first frame after a resume is counted from the resume.
        videoStartTimeMillis = System.currentTimeMillis()

        progressAnimator?.resume()
        videoViewModel?.resumePlayback()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        backgroundImage = view.findViewById(R.id.bgImage)
        bookmarkContainer = view.findViewById(R.id.bookmark_container)
        bottomButton = view.findViewById(R.id.bottomButton)
        bottomContainer = view.findViewById(R.id.bottomContainer)
        bottomIcon = view.findViewById(R.id.bottomIcon)
        bookmarkButton = view.findViewById(R.id.bottom_right_bookmark)
        shareIcon = view.findViewById(R.id.bottom_right_share)
        centerView = view.findViewById(R.id.centerView)
        rootContainer = view.findViewById(R.id.container)
        playerView = view.findViewById(R.id.playerView)
        progressContainer = view.findViewById(R.id.progressContainer)
        progressBar = view.findViewById(R.id.progress_bar)
        stickerContainer = view.findViewById(R.id.stickerContainer)
        topContainer = view.findViewById(R.id.topContainer)
        volumeIcon = view.findViewById(R.id.volumeIcon)

        clickContainer = topContainer?.findViewById(R.id.click_container)
        containerImage = topContainer?.findViewById(R.id.container_image)
        containerSubtitle = topContainer?.findViewById(R.id.container_subtitle)
        containerSubtitle2 = topContainer?.findViewById(R.id.container_subtitle2)
        subtitleDivider = topContainer?.findViewById(R.id.container_subtitle_divider)
        subtitleDivider2 = topContainer?.findViewById(R.id.container_subtitle_divider_2)
        titleView = topContainer?.findViewById(R.id.container_title)
        ratingItem = topContainer?.findViewById(R.id.rating_snippet_item)
        closeIcon = topContainer?.findViewById(R.id.top_right_close_icon)

        // The position argument is used only when no group arrives; with a group, its activeIndex
        // (or 0) replaces it.
        currentPosition = arguments?.getInt("position") ?: 0
        val storyData = arguments?.getSerializable("zstory_type_3_data") as? ZStoryTypePiggybackData

        // The show_video flag marks the page as already shown, fires the group impression, and
        // becomes isNewInstance for the first bindStory call. When it is false, animation and
        // video wait for onPlaybackStateChanged(true).
        val fireCardImpression: Boolean? = arguments?.getBoolean("show_video")

        centerView?.setOnLongClickListener(longClickListener)
        centerView?.setOnTouchListener(touchListener)
        closeIcon?.setOnClickListener(
            DispatchingClickListener(this, 23),
        )

        if (fireCardImpression == true) {
            hasBeenShown = true
        }
        if (storyData != null) {
            storyGroup = storyData
            currentPosition = storyData.activeIndex ?: 0
            (storyData.stories?.get(currentPosition)?.storyPageData as? ZStoryType3Data)?.let { storyItem ->
                currentStory = storyItem
                // Bars are rebuilt for each story in order, so a bar's child index matches its
                // story position, which startProgressAnimation and bindStory rely on.
                progressContainer?.removeAllViews()

                storyData.stories?.forEachIndexed { index, _ ->
                    val dp4 =
                        ResourceUtils.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_femto,
                        )
                    val progressBarNew =
                        layoutInflater.inflate(
                            R.layout.zstory_progress_view,
                            progressContainer,
                            false,
                        ) as? ProgressBar

                    val trackColour =
                        context
                            ?.let {
                                resolveColor(it, storyData.progressBgColor)
                            } ?: ResourceUtils.getColor(R.color.color_white_trans_eighty)
                    val progressColour =
                        context
                            ?.let {
                                resolveColor(
                                    it,
                                    storyData.progressColor,
                                )
                            } ?: ResourceUtils.getColor(R.color.white_trans_twenty)
                    (progressBarNew?.progressDrawable as? LayerDrawable)
                        ?.getDrawable(1)
                        ?.setColorFilter(trackColour, PorterDuff.Mode.SRC_IN)
                    (progressBarNew?.progressDrawable as? LayerDrawable)
                        ?.getDrawable(0)
                        ?.setColorFilter(progressColour, PorterDuff.Mode.SRC_IN)

                    // A width of dp4 with weight 1 lets every bar share the row equally, whatever
                    // the story count.
                    val layoutParams =
                        LinearLayout
                            .LayoutParams(
                                dp4,
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                                1f,
                            ).apply {
                                setMargins(
                                    dp4,
                                    dp4,
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                                    dp4,
                                )
                            }

                    progressBarNew?.layoutParams = layoutParams
                    // Stories before the starting index are shown as already complete.
                    if (index < currentPosition) {
                        progressBarNew?.progress = 1000000
                    }
                    progressContainer?.addView(progressBarNew)
                }

                storyData
                    .trackingDataProvider
                    ?.takeIf { fireCardImpression == true }
                    ?.let {
                        com.facebook.internal.security.SharedAppState.uiInitProvider
                            ?.getTrackingHelper()
                            ?.trackEvent(it, "impression")
                    }
                // The holder registers itself through hostRef as a bookmark callback here and is
                // removed again in onDestroy.
                BookmarkHolder(this@ZStoryFragmentType3).also {
                    bookmarkCallbackHolder = it
                    it.hostRef.get()?.addBookmarkCallback(
                        it,
                    )
                }

                bindStory(storyItem, false, fireCardImpression ?: false)
            }
        }
    }

    override fun removeBookmarkCallback(callback: BookmarkCallback) {
        BookmarkHelperProvider.helper.callbacks.remove(callback)
    }

    /**
     * Opens the action only while the fragment is added and its activity is neither destroyed nor
     * finishing.
     */
    override fun onActionItemClick(actionItemData: ActionItemData) {
        val safeActivity = if (isAdded) this else null
        safeActivity
            ?.let {
                it.activity?.let {
                    if (!it.isDestroyed && !it.isFinishing) {
                        com.facebook.internal.security.SharedAppState.uiInitProvider
                            ?.openClickAction(it, actionItemData)
                    }
                }
            }
    }

    /**
     * Shows the story's off or on icon for the new sound state on a half-transparent round
     * background, then hides it again after a short delay.
     */
    private fun updateVolumeIcon(soundEnabled: Boolean) {
        if (!soundEnabled) {
            setIconFontData(volumeIcon, currentStory?.centerOffIcon)
        } else {
            setIconFontData(volumeIcon, currentStory?.centerOnIcon)
        }

        volumeIcon?.visibility = View.VISIBLE
        setRoundedBackground(volumeIcon, ResourceUtils.getColor(R.color.color_black_trans_fifty), null, null)
        // The wait runs on a background dispatcher and the hide switches to the main thread;
        // cancelling coroutineJob in onDestroy drops a pending hide.
        coroutineScope.launch(Dispatchers.Default) {
            hideVolumeIconAfterDelay()
        }
    }

    private suspend fun hideVolumeIconAfterDelay() {
        delay(700L)
        withContext(Dispatchers.Main) {
            volumeIcon?.visibility = View.GONE
        }
    }

    /**
     * Holding the story pauses it: the chrome hides and progress and playback pause until the
     * touch listener sees the finger lifted (it undoes exactly this).
     */
    internal fun holdStory() {
        // Setting isPausedByUser first makes the next finger lift resume the story instead of
        // acting as a tap, and makes a READY player keep the bar paused.
        isPausedByUser = true
        bookmarkContainer?.visibility = View.GONE
        progressContainer?.visibility = View.GONE
        topContainer?.visibility = View.GONE
        shareIcon?.visibility = View.GONE
        storyListener?.onHoldStateChanged(true)
        progressAnimator?.pause()
        videoViewModel?.pausePlayback()
    }

    companion object {
        const val DEFAULT_CONSTANT = 0
        /**
         * Property name the ObjectAnimator drives on each progress bar.
         */
        private const val PROGRESS = "progress"
    }
}
