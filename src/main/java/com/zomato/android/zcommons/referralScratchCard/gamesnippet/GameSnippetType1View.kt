/*
 * Draws a horizontally scrolling game board of two side-by-side backgrounds, coin and lock views
 * placed by dp coordinates, and a looping Lottie avatar that walks a path of points. setData fills
 * three catalogue maps (initial images, intermediate animations, final stills), rebuilds the board
 * views through setupGameBoard, then reads and rewrites a cached "<board>-<endX>-<endY>" string in
 * BasePreferencesManager. It then either jumps straight to the path's end state or starts
 * playNextStep. playNextStep and animateAvatarMove run one segment at a time, sharing
 * currentIndex, previousPosition, nextPosition and animator, and each animator's end listener
 * starts the next segment. boardWidth is set by setupGameBoard and then shifts second-board
 * assets, cached positions, reverse moves and the scroll target, so setupGameBoard has to run
 * before the rest of setData.
 */
package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.google.android.gms.internal.icing.ViewHelpers
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.GameBoardItem
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.getThemedContext
import com.zomato.ui.lib.utils.setImageWithSize

/**
 * Bound through DataBindable.setData, which does all the drawing; the view can be rebound with new
 * data and rebuilds its asset views each time.
 */
class GameSnippetType1View : LinearLayout, DataBindable<GameSnippetType1Data> {

    /**
     * Receives lock taps with the tapped position's clickAction and the whole lock view; it may be
     * null, in which case taps do nothing.
     */
    val interaction: GameInteraction?
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Maps a path point's assetId to its coin or lock view inside scrollFrame; setData clears it
     * and removes its views before rebuilding, and animateAvatarMove and the cached-state branch
     * look views up here.
     */
    private val assetViews = mutableMapOf<String?, View>()
    /**
     * Maps a catalogue id to the asset's initial image; board backgrounds, coin and lock images
     * and the avatar's animation URL all read from it.
     */
    private val assetImages = mutableMapOf<String?, ImageData2>()
    /**
     * Maps a catalogue id to the asset's intermediate animation; only the "normal_lock" entry is
     * read, as the unlock animation.
     */
    private val assetAnimations = mutableMapOf<String?, ImageData2>()
    /**
     * Maps a catalogue id to the asset's final still, shown on a lock once it has been unlocked.
     */
    private val assetStills = mutableMapOf<String?, ImageData2>()
    /**
     * Animator of the segment now playing; each step replaces it, and its listeners are removed
     * before a new setData run and on detach, so an old chain stops advancing.
     */
    private var animator: ObjectAnimator? = null
    /**
     * Index in animationPath of the current segment's start point; setData resets it to 0 before
     * animating.
     */
    private var currentIndex = 0
    private var previousPosition: AssetPosition? = null
    private var nextPosition: AssetPosition? = null
    /**
     * Board id of the first path point, parsed as an Int; it is compared through toString(), so a
     * null value becomes "null" and never matches "2".
     */
    private var firstPositionType: Int? = 0
    /**
     * Board id of the last path point, parsed the same way as firstPositionType.
     */
    private var lastPositionType: Int? = 0
    /**
     * Avatar start and end positions are top-left pixel offsets: the point's centre in dp is
     * converted to pixels and half the avatar size is subtracted, and a missing value falls back
     * to 0.
     */
    private var avatarStartX: Int? = 0
    private var avatarStartY: Int? = 0
    private var avatarEndX: Int? = 0
    private var avatarEndY: Int? = 0
    /**
     * Cached end x and y as strings; setData compares them with avatarEndX and avatarEndY through
     * toString().
     */
    private var cachedXOffset: String? = null
    private var cachedYOffset: String? = null
    /**
     * boardWidth when the cached string starts with '2', otherwise 0; the cached-state branch adds
     * it to the avatar's x.
     */
    var avatarCachedOffset: Float = 0f

    /**
     * setupGameBoard sets boardWidth from the first board's background width; it shifts
     * second-board assets, reverse moves and scroll targets in this view.
     */
    private var boardWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.board_width)

    /**
     * Parent of every coin, lock and avatar view; their x and y values are offsets inside this
     * FrameLayout.
     */
    private val scrollFrame: FrameLayout?
    private val bgImage: ZRoundedImageView?
    private val bgImage2: ZRoundedImageView?
    private val titleText: ZTextView?
    private val subtitleText: ZTextView?
    val gameScrollView: HorizontalScrollView?

    constructor(context: Context, interaction: GameInteraction?) : this(context, null, interaction)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        interaction: GameInteraction?,
    ) : this(context, attrs, 0, interaction)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        interaction: GameInteraction?,
    ) : super(context, attrs, defStyleAttr) {

        this.interaction = interaction

        // Inflating with this as the root attaches the layout here, so the findViewById calls that
        // follow can find its children.
        inflate(context, R.layout.layout_game_snippet_type1, this)

        // All looked-up views are nullable, and every use goes through ?. so a missing id skips
        // that part.
        scrollFrame = findViewById(R.id.scroll_frame)
        bgImage = findViewById(R.id.bg_img)
        bgImage2 = findViewById(R.id.bg_img2)
        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subtitle)
        gameScrollView = findViewById(R.id.game_scroll_view)
    }

    // The cached value has the form "<boardId>-<endX>-<endY>".
    private fun getCachedAvatarPosition() {

        // Only a non-empty cached string is parsed; otherwise cachedXOffset, cachedYOffset and
        // avatarCachedOffset keep whatever an earlier setData call left in them.
        if (BasePreferencesManager.getString(
                "game_board_animation",
                "",
            ) != ""
        ) {

            val str = BasePreferencesManager.getString(
                "game_board_animation",
                "",
            )

            // str is non-empty at this point, so this tests its first character; for example
            // "2-340-120" gives boardWidth and "1-340-120" gives 0f.
            avatarCachedOffset = if ((if (str.isNotEmpty()) str[0] else "").toString() == "2") {

                boardWidth.toFloat()

            } else {

                0f

            }

            // Takes the text after the first '-' and splits it at the next '-' that is not a
            // leading sign, so "2-340-120" gives "340" and "120", and "1--40--120" gives "-40"
            // and "-120".
            val coords = str.substring(str.indexOf('-') + 1)
            // Starting the search at index 1 skips a minus sign at the start of a negative x
            // value.
            val separator = coords.indexOf('-', 1)
            cachedXOffset = coords.substring(0, separator)
            cachedYOffset = coords.substring(separator + 1)
        }
    }

    /**
     * Reads background and asset images from assetImages, so setData fills that map first; the
     * views it creates are added to scrollFrame and recorded in assetViews.
     */
    private fun setupGameBoard(
        boards: List<GameBoardItem>?,
    ) {

        val imagesMap = assetImages

        // Only the first board with id "1" sets bgImage and boardWidth; with no such board,
        // boardWidth keeps its earlier value.
        boards?.find { it.gameBoardId == "1" }?.let { item ->

            bgImage?.setImageData(
                imagesMap[item.background?.assetCatalogueId]
            )

            // The image width is in dp and is converted to pixels, so 360 dp at density 2 gives a
            // boardWidth of 720.
            boardWidth = imagesMap[item.background?.assetCatalogueId]?.width?.dpToPx()
                ?: ResourceUtils.getDimensionPixelOffset(R.dimen.board_width)

            // Sizes the background from its image data; a missing width or height becomes 0.
            bgImage?.let {
                setImageWithSize(
                    it,
                    imagesMap[item.background?.assetCatalogueId],
                    imagesMap[item.background?.assetCatalogueId]?.width?.dpToPx() ?: 0,
                    imagesMap[item.background?.assetCatalogueId]?.height?.dpToPx() ?: 0,
                )
            }
        }

        // The second board only gets a background here; it does not change boardWidth.
        boards?.find { it.gameBoardId == "2" }?.let { item ->

            bgImage2?.setImageData(
                imagesMap[item.background?.assetCatalogueId]
            )

            bgImage2
                ?.let {
                    setImageWithSize(
                        it,
                        imagesMap[item.background?.assetCatalogueId],
                        imagesMap[item.background?.assetCatalogueId]?.width?.dpToPx()
                            ?: 0,
                        imagesMap[item.background?.assetCatalogueId]?.height?.dpToPx()
                            ?: 0,
                    )
                }
        }

        // Every board's positions get a view, including boards whose id is neither "1" nor "2",
        // and those get no offset.
        boards?.forEach { item ->

            item.assetPosition?.forEach { position ->

                // Assets on the second board are shifted right by the width of the first board.
                val boardOffset = if (item.gameBoardId == "2") {

                    boardWidth

                } else {

                    0

                }

                // Positions without a catalogue id create no view and have no assetViews entry, so
                // later lookups for them find nothing.
                when (position.assetCatalogueId != null) {

                    true -> when (position.assetCatalogueId) {

                        "coin" -> {

                            // A coin is inflated from the shared image-or-animation layout, which
                            // is used with its animation view hidden.
                            val view = LayoutInflater.from(context).inflate(
                                R.layout.layout_image_or_animation,
                                null
                            )

                            val image = view.findViewById<ZRoundedImageView?>(R.id.image)

                            image?.loadImage(imagesMap[position.assetCatalogueId], null)

                            // The image's width and height are overridden only when the image data
                            // has them; otherwise the layout's sizes stay.
                            imagesMap[position.assetCatalogueId]?.width?.let {

                                image?.apply {

                                    layoutParams.width = it.dpToPx()
                                }

                            }

                            imagesMap[position.assetCatalogueId]?.height?.let {

                                image?.apply {

                                    layoutParams.height = it.dpToPx()
                                }
                            }

                            view.findViewById<ZLottieAnimationView?>(R.id.animation_view)?.apply {

                                visibility = View.GONE
                            }

                            // Added before x and y are set; as a FrameLayout child it sits at the
                            // top-left corner until moved.
                            scrollFrame?.addView(view)

                            view.apply {

                                // x is the centre in pixels minus half of coin_width, plus the
                                // board offset; for example centreX 100 dp at density 2 gives 200,
                                // with coin_width 40 that becomes 180, and on board 2 with
                                // boardWidth 720 it becomes 900.
                                x = when (position.centerX != null) {

                                    true -> {

                                        (position.centerX?.dpToPx()!! - context.resources.getDimensionPixelOffset(
                                            R.dimen.coin_width
                                        ) / 2).toFloat()

                                    }

                                    else -> {

                                        0f

                                    }

                                } + boardOffset

                                // y takes no board offset because the boards sit side by side
                                // horizontally.
                                y = when (position.centerY != null) {

                                    true -> {

                                        (position.centerY?.dpToPx()!! - context.resources.getDimensionPixelOffset(
                                            R.dimen.coin_height
                                        ) / 2).toFloat()

                                    }

                                    else -> {

                                        0f

                                    }

                                }
                            }

                            // A later position with the same assetId replaces the earlier entry in
                            // the map.
                            assetViews[position.assetId] = view
                        }

                        else -> {

                            // The five listed catalogue ids use the normal_lock size and every
                            // other id uses special_lock; this size only affects the x centring.
                            val size = when (position.assetCatalogueId) {

                                "normal_scratch_card" -> {

                                    context.resources.getDimensionPixelOffset(
                                        R.dimen.normal_lock
                                    )
                                }

                                "expired_scratch_card" -> {

                                    context.resources.getDimensionPixelOffset(
                                        R.dimen.normal_lock
                                    )
                                }

                                "normal_lock" -> {

                                    context.resources.getDimensionPixelOffset(
                                        R.dimen.normal_lock
                                    )
                                }

                                "normal_scratch_card_consumed" -> {

                                    context.resources.getDimensionPixelOffset(R.dimen.normal_lock)
                                }

                                "normal_lock_unlocked" -> {

                                    context.resources.getDimensionPixelOffset(R.dimen.normal_lock)
                                }

                                else -> {

                                    context.resources.getDimensionPixelOffset(
                                        R.dimen.special_lock
                                    )
                                }
                            }

                            // Lock views are inflated with the themed context.
                            val view = LayoutInflater.from(getThemedContext(context)).inflate(
                                R.layout.layout_game_snippet_normal_lock,
                                null
                            )

                            val img = view.findViewById<ImageView>(R.id.normalLockImage)

                            img.setImageData(
                                imagesMap[position.assetCatalogueId]
                            )

                            scrollFrame?.addView(view)

                            // The lock's number tag comes from the position's tag data.
                            view.findViewById<ZTag>(R.id.lockNumberText).setTagData(position.tag)

                            view.apply {

                                x = when (position.centerX != null) {

                                    true -> {

                                        (position.centerX?.dpToPx()!! - size / 2).toFloat()

                                    }

                                    else -> {

                                        0f

                                    }

                                } + boardOffset

                                // y centring always uses half of normal_lock, whatever size was
                                // chosen for x.
                                y = when (position.centerY != null) {

                                    true -> {

                                        (position.centerY?.dpToPx()!! - this@GameSnippetType1View.context.resources.getDimensionPixelOffset(
                                            R.dimen.normal_lock
                                        ) / 2).toFloat()

                                    }

                                    else -> {

                                        0f

                                    }

                                }
                            }

                            assetViews[position.assetId] = view

                            // Only the lock image is clickable, and the tap passes the position's
                            // clickAction along with the whole lock view.
                            img.setOnClickListener {
                                interaction?.onActionClicked(position.clickAction, view)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Builds the animator for one segment but does not start it; playNextStep adds the end
     * listener and starts it. It also updates the asset at the segment's start point.
     */
    fun animateAvatarMove(
        axis: String?,
        isReverse: Boolean,
        view: ZLottieAnimationView?,
        assetId: String?,
    ) {

        // Target = centre from the path converted by ViewHelpers.dpToPx, plus boardWidth for a reverse x move,
        // minus half the avatar size, so the avatar's centre lands on the point.
        val boardOffset = when (isReverse && axis == "translationX") {

            // The board offset applies only to x moves with isReverse set; y targets never get it.
            true -> {

                boardWidth

            }

            else -> {

                0

            }
        }

        val avatarSize = when (axis == "translationX") {

            true -> {

                avatarWidth / 2

            }

            else -> {

                avatarHeight / 2
            }
        }

        // If the next point lacks the coordinate, argValue is null and the avatar animates to 0f
        // on that axis; for example centreX 150 dp at density 2 is 300, and with reverse,
        // boardWidth 720 and avatarWidth 80 the target is 300 + 720 - 40 = 980.
        val argValue = when (axis == "translationX") {

            true -> {

                nextPosition?.centerX?.let { ViewHelpers.dpToPx(it) }

            }

            else -> {

                nextPosition?.centerY?.let { ViewHelpers.dpToPx(it) }

            }
        }

        // With a single value, ObjectAnimator animates from the property's current value to this
        // target.
        animator = ObjectAnimator.ofFloat(
            view,
            axis,
            argValue?.let { (it + boardOffset - avatarSize).toFloat() } ?: 0f,
        )

        // Each segment takes 1000 ms, whatever its length.
        animator?.duration = 1000

        // The asset is handled by the first character of its assetId: 'c' hides the view, and any
        // other character runs the lock unlock.
        assetId?.let { id ->

            when (id.getOrNull(0) == 'c') {

                true -> {

                    assetViews[assetId]?.visibility = View.GONE
                }

                else -> {

                    // Plays the unlock animation over the lock, then shows the final lock image.
                    val lockLottie = assetViews[assetId]
                        ?.findViewById<ZLottieAnimationView?>(R.id.normalLockLottie)

                    // Every non-'c' asset plays the "normal_lock" intermediate animation, whatever
                    // its own catalogue id.
                    lockLottie?.setAnimationFromUrl(
                        assetAnimations["normal_lock"]?.animation?.url,
                    )

                    lockLottie?.visibility = View.VISIBLE

                    // The lock image is switched to the "normal_lock" still while hidden, and
                    // LockAnimationListener shows it when the Lottie animation ends.
                    val lockImage = assetViews[assetId]?.findViewById<ImageView?>(R.id.normalLockImage)

                    lockImage.setImageData(
                        assetStills["normal_lock"]
                    )

                    lockImage?.visibility = View.GONE
                    lockLottie?.animate()?.start()

                    // Each call adds another listener to that lock's Lottie view.
                    lockLottie?.addAnimatorListener(
                        LockAnimationListener(
                            lockImage = lockImage,
                            lottieView = lockLottie,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Plays the segment from currentIndex to currentIndex + 1 and chains the rest through the
     * animator's end listener. For a path of 3 points it plays segments 0→1 and 1→2, then stops
     * when currentIndex reaches 2; with a null or empty path it returns at once.
     */
    fun playNextStep(
        data: GameSnippetType1Data?,
        view: ZLottieAnimationView?,
    ) {

        if (currentIndex >= (data?.animatingAsset?.animationPath?.size ?: 0) - 1) {

            return
        }

        // getOrNull returns the point at the index, or null, and a missing coordinate counts as 0
        // in the checks below.
        previousPosition = data?.animatingAsset?.animationPath?.let { getOrNull(currentIndex, it) }

        nextPosition = data?.animatingAsset?.animationPath?.let { getOrNull(currentIndex + 1, it) }

        // True when the step moves left or when the path starts on board 2; for example 200 → 120
        // is true. It only changes x targets.
        val boolValue = (nextPosition?.centerX ?: 0) < (previousPosition?.centerX ?: 0) ||
            firstPositionType.toString() == "2"

        // Equal x means a vertical move, and equal x and y means no animation. In that case the
        // step is skipped and the next one is played at once.
        when (null != nextPosition?.centerX && nextPosition?.centerX!! - (previousPosition?.centerX ?: 0) == 0) {

            true -> {

                val positionsAreTheSame =
                    null != nextPosition?.centerY && nextPosition?.centerY!! - (previousPosition?.centerY ?: 0) == 0

                when (positionsAreTheSame) {

                    true -> {

                        // no movement: go straight to the next step
                        currentIndex++
                        playNextStep(data, view)
                        // Returning here keeps the old animator from getting a second listener and
                        // being started again once the recursive call has handled the rest of the
                        // path.
                        return
                    }

                    else -> {

                        // The asset updated is the one at the segment's start point, not its
                        // destination.
                        val assetId = data?.animatingAsset?.animationPath?.let { getOrNull(currentIndex, it) }?.assetId

                        animateAvatarMove(
                            axis = "translationY",
                            isReverse = boolValue,
                            view = view,
                            assetId = assetId
                        )
                    }
                }
            }

            else -> {

                val assetId = data?.animatingAsset?.animationPath?.let { getOrNull(currentIndex, it) }?.assetId

                animateAvatarMove(
                    axis = "translationX",
                    isReverse = boolValue,
                    view = view,
                    assetId = assetId
                )
            }
        }

        // A fresh animator is created for each step, so each one carries exactly one chaining
        // listener.
        animator?.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    currentIndex++
                    playNextStep(data, view)
                }
            },
        )

        animator?.start()
    }

    /** The handler the board's delayed scrolls are posted on (dropped when the view detaches). */
    val scrollHandler: Handler
        get() = handler

    /**
     * The board has scrolled to the asset at [assetPosition] ([currentAsset]'s view): the asset is
     * drawn above its neighbours.
     */
    fun onAssetFocused(assetPosition: AssetPosition?, currentAsset: kotlin.jvm.internal.Ref.ObjectRef<View?>?) {
        // Only the referenced view is raised; assetPosition is not read.
        currentAsset?.element?.bringToFront()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending delayed scroll, and removing the animator's listeners means the
        // current segment ends without starting the next.
        handler.removeCallbacksAndMessages(null)
        animator?.removeAllListeners()
    }

    /**
     * Order matters: the catalogue maps are filled before setupGameBoard, setupGameBoard runs
     * before the cache is read (it sets boardWidth), and the cache is read before this call
     * overwrites it.
     */
    override fun setData(data: GameSnippetType1Data?) {

        // True for a null path too, because null != 1; only a one-point path turns it false.
        val hasMultipleSteps = data?.animatingAsset?.animationPath?.size != 1

        context.getColorFromData(data?.bgColor)?.let {

            // rootView is the top of the view hierarchy, which can be an ancestor of this view.
            rootView.setBackgroundColor(it)

        } ?: run {

            rootView.background = null
        }

        titleText?.setTextData(
            ZTextData.create(23, data?.title, textColorRes = R.color.sushi_white),
        )

        // With a subtitle, the title gets a larger bottom padding and the subtitle is shown;
        // without one, the padding is even and the subtitle is hidden.
        data?.subtitle?.let { subtitle ->

            subtitleText?.visibility = View.VISIBLE

            subtitleText?.setTextData(
                ZTextData.create(23, subtitle, textColorRes = R.color.sushi_white),
            )

            titleText?.setPaddingRelative(
                sushiSpacingBase,
                sushiSpacingBase,
                sushiSpacingBase,
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            )
        } ?: run {

            titleText?.setPaddingRelative(
                sushiSpacingBase,
                sushiSpacingBase,
                sushiSpacingBase,
                sushiSpacingBase,
            )

            subtitleText?.visibility = View.GONE
        }

        // Entries are overwritten by catalogue id and never cleared, so ids from earlier data stay
        // in the maps.
        data?.assetCatalogue?.forEach { item ->

            item.asset?.initial?.let { item.assetCatalogueId?.let { id -> assetImages[id] = it } }

            item.asset?.intermediate?.let { item.assetCatalogueId?.let { id -> assetAnimations[id] = it } }

            item.asset?.`final`?.let { item.assetCatalogueId?.let { id -> assetStills[id] = it } }
        }

        // Earlier board assets are removed before setupGameBoard adds the new ones.
        assetViews.values.forEach { scrollFrame?.removeView(it) }
        assetViews.clear()

        setupGameBoard(data?.gameBoards)

        getCachedAvatarPosition()

        val max = data?.animatingAsset?.animationPath?.size

        // Start point as a top-left offset; for example centreX 100 dp at density 2 with
        // avatarWidth 80 gives 200 - 40 = 160.
        avatarStartX = data?.animatingAsset?.animationPath?.let { getOrNull(0, it) }
            ?.centerX?.dpToPx()?.minus(avatarWidth / 2) ?: 0

        avatarStartY = data?.animatingAsset?.animationPath?.let { getOrNull(0, it) }
            ?.centerY?.dpToPx()?.minus(avatarHeight / 2) ?: 0

        // With no path, avatarEndX and avatarEndY keep their values from an earlier call.
        when (max != null) {

            true -> {

                avatarEndX = data?.animatingAsset?.animationPath?.let { getOrNull(max - 1, it) }
                    ?.centerX?.dpToPx()?.minus(avatarWidth / 2) ?: 0

                avatarEndY = data?.animatingAsset?.animationPath?.let { getOrNull(max - 1, it) }
                    ?.centerY?.dpToPx()?.minus(avatarHeight / 2) ?: 0
            }

            else -> {
            }
        }

        // Board ids have to be numeric strings, because Integer.parseInt throws
        // NumberFormatException on anything else.
        firstPositionType = data?.animatingAsset?.animationPath?.let { getOrNull(0, it) }
            ?.gameBoardId?.let { Integer.parseInt(it) }

        lastPositionType = data?.animatingAsset?.animationPath
            ?.let { getOrNull((data?.animatingAsset?.animationPath?.size ?: 0) - 1, it) }
            ?.gameBoardId
            ?.let {

                Integer.parseInt(it)
            }

        // The avatar's animation URL comes from the initial image that assetImages holds for this
        // catalogue id.
        val assetId = data?.animatingAsset?.assetCatalogueId

        // Removing the previous avatar by its tag keeps repeated setData calls from stacking
        // avatars. Board assets from an earlier call are removed before setupGameBoard runs.
        scrollFrame?.removeView(scrollFrame.findViewWithTag("avatar"))

        val view =
            LayoutInflater.from(getThemedContext(context)).inflate(
                R.layout.layout_image_or_animation,
                null
            )

        val lottieView = view?.findViewById<ZLottieAnimationView?>(R.id.animation_view)

        // A repeatCount of -1 loops the avatar animation without end.
        lottieView?.apply {
            repeatCount = -1
            playAnimation()
        }

        view?.findViewById<ZRoundedImageView?>(R.id.image)?.visibility = View.GONE

        lottieView?.setAnimationFromUrl(assetImages[assetId]?.animation?.url)
        // Tagging the avatar lets the next setData call find and remove it.
        view?.tag = "avatar"

        scrollFrame?.addView(view)
        lottieView?.animate()?.start()

        // The cache is cleared only when the end x is negative and the path ends on board 1;
        // otherwise it stores, for example, "1-340-120", which the next setData call compares
        // against.
        when (avatarEndX != null &&
            avatarEndX!! < 0 &&
            lastPositionType.toString() == "1") {

            true -> {

                BasePreferencesManager.remove("game_board_animation")
            }

            else -> {

                BasePreferencesManager.putString(
                    "game_board_animation",
                    "$firstPositionType-$avatarEndX-$avatarEndY",
                )
            }
        }

        // Uses boardWidth as the scroll base when the path ends to the left of where it starts.
        val scrollBase = when ((avatarEndX ?: 0) < (avatarStartX ?: 0)) {

            true -> {

                boardWidth

            }

            else -> {

                0

            }
        }

        // For example, boardWidth 720, special_lock 60 and avatarWidth 80 give 720 - (60 + 80) × 2
        // = 440.
        val scrollPosition = scrollBase - (context.resources.getDimensionPixelOffset(R.dimen.special_lock) + avatarWidth) * 2

        val startBoardOffset = when (firstPositionType.toString() == "2") {

            true -> {

                boardWidth

            }

            else -> {

                0

            }
        }

        // Posted 100 ms later on the main handler; onDetachedFromWindow drops it if the view
        // detaches first.
        handler.postDelayed(
            {
                // Scrolls the board towards the avatar.
                gameScrollView?.smoothScrollTo(scrollPosition + startBoardOffset, 0)
            },
            100L,
        )

        // True when the cached end equals this path's end and the path is not a single point, such
        // as a second bind with the same data.
        val isAtCachedPosition = cachedXOffset == avatarEndX.toString() &&
                cachedYOffset == avatarEndY.toString() &&
                hasMultipleSteps

        // Clears the previous run's chaining listener so its end cannot continue the old path,
        // then restarts at the first segment.
        animator?.removeAllListeners()
        currentIndex = 0

        when (isAtCachedPosition) {

            true -> {

                // The path was already animated before: show its final state without animating.
                val boards = data?.gameBoards

                // The avatar is placed at the end point first, and lock points in the loop below
                // can move it again.
                data?.animatingAsset?.animationPath?.let { path ->

                    lottieView?.x = (avatarEndX?.toFloat() ?: 0f) + avatarCachedOffset
                    lottieView?.y = avatarEndY?.toFloat() ?: 0f

                    for (position in path) {

                        // Only 'c' and 'l' ids are restored here; coins are hidden and locks show
                        // the final still of their own catalogue id.
                        when (position.assetId?.getOrNull(0)) {

                            'c' -> {

                                assetViews[position.assetId]?.visibility =
                                    View.GONE
                            }

                            'l' -> {

                                val lockImage = assetViews[position.assetId]?.findViewById<ImageView?>(R.id.normalLockImage)

                                var str: String? = null

                                // Searches every board for the point's catalogue id, and the last
                                // match wins.
                                boards?.forEach { item ->

                                    item.assetPosition?.forEach { ap ->

                                        if (ap.assetId == position.assetId) {

                                            str = ap.assetCatalogueId
                                        }
                                    }
                                }

                                lockImage.setImageData(
                                    assetStills[str]
                                )

                                assetViews[position.assetId]?.visibility =
                                    View.VISIBLE

                                // When a lock id ends in '0' or '5', the avatar's x gets
                                // boardWidth added instead of avatarCachedOffset; the last lock in
                                // the path decides the final position.
                                val lastDigit = position.assetId?.getOrNull((position.assetId?.length ?: 0) - 1)

                                when (lastDigit == '0' ||
                                        lastDigit == '5') {

                                    true -> {

                                        lottieView?.x = (avatarEndX?.toFloat()?.plus(boardWidth) ?: 0f)
                                        lottieView?.y = avatarEndY?.toFloat() ?: 0f
                                    }

                                    else -> {

                                        lottieView?.x = (avatarEndX?.toFloat() ?: 0f) + avatarCachedOffset
                                        lottieView?.y = avatarEndY?.toFloat() ?: 0f
                                    }
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }
            }

            else -> {

                // Starts at the first point without any board offset, then plays the path segment
                // by segment.
                lottieView?.x = (avatarStartX ?: 0).toFloat()

                lottieView?.y = (avatarStartY ?: 0).toFloat()
                playNextStep(data, lottieView)
            }
        }
    }

    /**
     * Callback for lock taps.
     */
    interface GameInteraction {

        fun onActionClicked(
            actionItemData: ActionItemData?,
            view: View?,
        )
    }

    /**
     * Reveals the lock's still image and hides its Lottie view when the unlock animation ends; the
     * other callbacks do nothing.
     */
    class LockAnimationListener(
        private val lockImage: ImageView?,
        private val lottieView: ZLottieAnimationView,
    ) : Animator.AnimatorListener {

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {

            lockImage?.visibility = View.VISIBLE
            lottieView.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) = Unit
    }

    /**
     * These sizes are read once through ResourceUtils when the class loads and are shared by every
     * instance.
     */
    companion object {

        val avatarWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.avatar_width)
        private val avatarHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.avatar_height)
        private val sushiSpacingBase = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
