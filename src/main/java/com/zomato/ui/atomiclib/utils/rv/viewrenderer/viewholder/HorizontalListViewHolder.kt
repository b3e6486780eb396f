/*
 * Binds one horizontally scrolling rail of snippets inside an outer list. The rail has a header
 * with title, prefix image and subtitle, optional border gradients at each edge, a background, and
 * a nested RecyclerView fed by a lazily created ItemAdapter. The constructor wires the nested list
 * once: a span-config grid layout manager, the default spacing decoration, video cache and player
 * selection, and a touch listener. bind then reconfigures all of it from a SnippetData2, which it
 * keeps in listData. The attach and detach callbacks save and restore the scroll position in that
 * data's scrollData, and pause or resume the background Lottie and title shimmer, so they depend
 * on bind having stored listData first.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.application.services.partner.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.HorizontalScrollIndicator
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.OutlineType
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollStateUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * Holds one rail. renderers are handed to the item adapter, and interactionListener receives taps
 * and mostly horizontal swipes made on the rail.
 */
class HorizontalListViewHolder(
    view: View,
    private val renderers: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    viewRendererInteraction: ViewRendererInteraction<ItemListProvider>? = null,
    private val interactionListener: HorizontalListVR.HorizontalRailListener? = null,
) : RecyclerView.ViewHolder(view), AttachAwareViewRenderer {

    /**
     * The adapter is created lazily on first use.
     */
    private val adapterLazy = lazy { ItemAdapter(renderers) }
    /**
     * Returns the single adapter instance. The first call, made from bind, builds it from
     * renderers; later binds reuse it and only replace its items and settings.
     */
    fun getAdapter(): ItemAdapter {
        return adapterLazy.value
    }

    val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    private val titleText: StaticTextView = itemView.findViewById(R.id.title)
    private val titleShimmer: ShimmerFrameLayout = itemView.findViewById(R.id.title_shimmer)
    private val prefixImage: ZRoundedImageView = itemView.findViewById(R.id.prefix_image)
    private val subtitleText: StaticTextView = itemView.findViewById(R.id.subtitle)
    private val bgImage: ZRoundedImageView = itemView.findViewById(R.id.bg_image)
    private val bgLottie: ZLottieAnimationView = itemView.findViewById(R.id.bg_lottie)
    private val leftGradient: View = itemView.findViewById(R.id.left_gradient)
    private val rightGradient: View = itemView.findViewById(R.id.right_gradient)
    private val scrollIndicator: HorizontalScrollIndicator = itemView.findViewById(R.id.scroll_indicator)
    var listData: SnippetData2? = null
    private val rootView: View = itemView.findViewById(R.id.root)
    val footerTitle: StaticTextView = itemView.findViewById(R.id.footer_title)
    private var currentDecoration : SpacingDecoration? = null
    /**
     * Both spacings are resolved once, when the holder is built. femtoSpacing serves as the
     * default padding and outline radius, and extraSpacing as the fallback corner radius of the
     * edge gradients.
     */
    private val extraSpacing = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_extra)
    private val femtoSpacing = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_femto)
    /**
     * Shared by init, bind and updateSpanCount. bind checks its current type and span count
     * against the data before replacing it, so rebinding with the same layout kind keeps the
     * existing manager.
     */
    var layoutManager: RecyclerView.LayoutManager? = null

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val offset = recyclerView.computeHorizontalScrollOffset()
            val range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
            // Progress is the scrolled share of the scrollable width, from 0 to 100. For example,
            // with offset 150, range 1000 and extent 400, the scrollable width is 600 and the
            // progress is 25.
            val progress = (100f * (offset.toFloat() / range)).toInt()
            scrollIndicator.setProgress(progress)
        }
    }

    /**
     * Spacing between items is the base spacing dimension, read from resources each time it is
     * asked for. The offset applies for any non-zero argument. For zero it follows
     * listData.applyFirstItemSpacing, and counts as true when no data is bound or the flag is
     * null.
     */
    private val defaultDecoration = SpacingDecoration(
        SpacingConfigurationHelper(
            betweenSpacing = {
                recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            },
            shouldApplyOffset = {
                it != 0 || listData?.applyFirstItemSpacing ?: true
            }
        )
    )

    init {
        (recyclerView as Container).let {
            // The initial manager lays items out horizontally, with a ListItemProvider on this
            // holder as its interaction. bind keeps it when the data asks for neither a staggered
            // nor a flexbox layout.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                context = itemView.context,
                orientation = RecyclerView.HORIZONTAL,
                interaction = ListItemProvider(this)
            ).apply {
                recycleChildrenOnDetach = true
            }
            it.layoutManager = layoutManager
            it.addItemDecoration(defaultDecoration)
            // The default cache manager and player selector are set up front, so setPlaying can
            // start and stop playback on this Container.
            it.setCacheManager(CacheManager.DEFAULT)
            it.setPlayerSelector(PlayerSelector.DEFAULT)
        }
        // Report taps and mostly horizontal swipes on the list to the listener.
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            var startX = 0f
            var startY = 0f

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // No-op
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    // The down position is kept so the up event can compare how far the finger
                    // moved along each axis.
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                        startY = e.y
                    }
                    MotionEvent.ACTION_UP -> {
                        val deltaX = Math.abs(e.x - startX)
                        val deltaY = Math.abs(e.y - startY)
                        // Reports when the horizontal distance is greater than or equal to the
                        // vertical one, or when both are under 2 px, so a near-stationary touch
                        // counts as a tap. For example, 40 px sideways with 10 px down reports,
                        // while 5 px sideways with 30 px down does not. With no bound data the
                        // method returns false without reporting.
                        if (deltaX > deltaY || (deltaX == deltaY || (deltaX < 2f && deltaY < 2f))) {
                            interactionListener?.onHorizontalRVItemInteraction(
                                listData?.interactionData.orEmpty(),
                                listData ?: return false
                            )
                        }
                    }
                }
                // Returning false leaves every event to the nested list and its children, so
                // scrolling and item clicks still work.
                return false // Do not intercept the touch event
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // No-op
            }
        })
    }

    /**
     * Reconfigures every part of the rail from data. Each visual property is set on every call,
     * because the holder is reused for different rails. listData is stored first because the
     * decoration, the touch listener, the shimmer colour and the attach callbacks all read it.
     */
    fun bind(data: SnippetData2) {
        listData = data
        getAdapter().apply {
            useMeasuredWidth = data.useMeasuredWidth == true
            adapterCallback = data.adapterCallback
        }
        // Remove only the decoration applied by this ViewHolder
        if (currentDecoration != null) recyclerView.removeItemDecoration(currentDecoration!!)

        // currentDecoration now takes the data's snapState. When that is null, the decoration
        // steps further down fall back to defaultDecoration.
        currentDecoration = data.snapState
        val isSqueezed = data.isSqueezed
        val isFloating = data.isFloating

        // Floating rails get femto padding on all four sides, while other rails get the larger
        // base spacing as end padding. Both branches set clipChildren on the root to isSqueezed.
        // The header branch further down sets the list padding again.
        if (isFloating) {
            recyclerView.setPadding(femtoSpacing, femtoSpacing, femtoSpacing, femtoSpacing)
            if (rootView is ViewGroup) {
                rootView.clipChildren = isSqueezed
            }
        } else {
            recyclerView.setPadding(
                femtoSpacing,
                femtoSpacing,
                AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base), // Default end padding
                femtoSpacing
            )
            if (rootView is ViewGroup) {
                rootView.clipChildren = isSqueezed
            }
        }

        // Builds one edge view. The side's own colors make the drawable; without them, a surface
        // gradient runs inward from that edge. Top and bottom outlines use the data radii, falling
        // back to femtoSpacing. The corner radius comes from config.radius or extraSpacing, then
        // the margins are applied and the view is shown.
        fun configureGradient(gradientView: View, config: SnippetBorderGradientConfigData, isLeft: Boolean) {
            // Use the provided colors, or create a default gradient if none are given.
            val gradientColors = if (isLeft) config.leftGradient else config.rightGradient
            val background = gradientColors?.createBackgroundDrawable(gradientView.context) ?: run {
                val orientation = if (isLeft) GradientDrawable.Orientation.LEFT_RIGHT else GradientDrawable.Orientation.RIGHT_LEFT
                with(ViewUtils) { orientation.createSurfaceGradient(gradientView.context) }
            }
            gradientView.background = background

            ViewUtils.applyRoundedOutline(
                radius = data.topRadius ?: femtoSpacing.toFloat(),
                offset = 0,
                view = gradientView, outlineType = OutlineType.TOP
            )
            ViewUtils.applyRoundedOutline(
                gradientView,
                data.bottomRadius ?: femtoSpacing.toFloat(),
                OutlineType.BOTTOM
            )

            // Apply corner radius and margins from config
            val specificRadius = config.radius?.let { dim -> ViewUtils.getDimensionPixels(dim) }
            ViewUtils.setCornerRadius(gradientView, specificRadius ?: extraSpacing)
            ViewUtils.applyMargins(gradientView, config.marginConfigData)
            gradientView.visibility = View.VISIBLE
        }

        // rightView stays null unless a gradient config exists, so it serves as the signal below
        // for hiding both edge views.
        var rightView: View? = null
        data.borderGradientConfig?.let { config ->
            // Left Gradient
            configureGradient(leftGradient, config, isLeft = true)

            // Right Gradient
            rightView = rightGradient.also { configureGradient(it, config, isLeft = false) }
        }
        // Hide both gradients when no gradient config is given
        if (rightView == null) {
            leftGradient.visibility = View.GONE
            rightGradient.visibility = View.GONE
        }

        // --- BACKGROUND ---
        val bgGradient = data.gradientColor
        val bgConfig = data.backgroundConfig
        val bgColor = data.bgColor
        // Only the first present source is used, in the order gradient, background config, solid
        // color. With none of them the root background is cleared, so a recycled view keeps no
        // earlier background.
        when {
            bgGradient != null -> {
                // Apply gradient background
                rootView.background = bgGradient.createBackgroundDrawable(
                    itemView.context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )
            }
            bgConfig != null -> {
                // Missing radii count as 0, which gives square corners. The array holds four top
                // values followed by four bottom values. A color that cannot be resolved falls
                // back to the primary background token.
                val topRadius = bgConfig.topRadius ?: 0.0f
                val bottomRadius = bgConfig.bottomRadius ?: 0.0f
                val color = ViewUtils.resolveColor(rootView.context, bgConfig.bgColor)
                    ?: ViewUtils.getColorFromToken(AtomicLibUtils.context, ColorToken.COLOR_BACKGROUND_PRIMARY)
                ViewUtils.setRoundedBackground(
                    rootView,
                    color,
                    floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius),
                )
            }
            // bgColor is passed to ViewUtils.applyAlpha together with the primary background token
            // color, instead of being used as the color itself.
            bgColor != null -> {
                // Apply solid color background
                rootView.setBackgroundColor(
                    ViewUtils.applyAlpha(
                        ViewUtils.getColorFromToken(AtomicLibUtils.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                        bgColor
                    )
                )
            }
            else -> {
                rootView.background = null
            }
        }

        // --- LAYOUT MANAGER ---
        if (data.isStaggered) {
            // The staggered manager is reused only if it already has the requested span count. For
            // example, an existing 2-span manager with columnCount 3 is replaced by a new 3-span
            // manager.
            val spanCount = data.columnCount
            val currentManager = (layoutManager as? StaggeredGridLayoutManager)?.spanCount
            if (layoutManager is StaggeredGridLayoutManager && currentManager == spanCount) {
                // Reuse existing layout manager
            } else {
                layoutManager = StaggeredGridLayoutManager(spanCount, RecyclerView.HORIZONTAL)
            }
        } else {
            // A flexbox or span-config grid manager is created only when the current manager is of
            // another type. Switching layouts between binds therefore rebuilds the manager, while
            // repeated binds of the same type keep it.
            if (data.isFlexbox) {
                if (layoutManager !is FlexboxLayoutManager) {
                    layoutManager = FlexboxLayoutManager(itemView.context, RecyclerView.HORIZONTAL, 1)
                }
            } else {
                if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
                    layoutManager = SpanLayoutConfigGridLayoutManager(
                        context = itemView.context,
                        orientation = RecyclerView.HORIZONTAL,
                        interaction = ListItemProvider(this)
                    ).apply {
                        recycleChildrenOnDetach = true
                    }
                }
            }
        }

        (recyclerView as Container).apply {
            layoutManager = this@HorizontalListViewHolder.layoutManager
            adapter = this@HorizontalListViewHolder.getAdapter()
            clipToPadding = data.clipToPadding
            // The item list is replaced on each bind. Null items give an empty rail rather than
            // leaving the previous rail's items in place.
            this@HorizontalListViewHolder.getAdapter().replaceItems(data.items ?: arrayListOf())

            // spacingDecorationApplied is stored on the data and records that the decoration was
            // added. The remove before the add keeps the same decoration from being attached twice.
            if (data.applySpacingDecoration == true) {
                // Whichever of currentDecoration and defaultDecoration is non-null first is used.
                // When applySpacingDecoration is null, neither branch runs and the attached
                // decorations stay as they are.
                recyclerView.removeItemDecoration(currentDecoration ?: defaultDecoration)
                recyclerView.addItemDecoration(currentDecoration ?: defaultDecoration)
                data.spacingDecorationApplied = true
            } else if (data.applySpacingDecoration == false) {
                recyclerView.removeItemDecoration(currentDecoration ?: defaultDecoration)
                data.spacingDecorationApplied = false
            }
            // Overscroll is set explicitly in both cases, so a reused holder does not keep the
            // previous rail's setting.
            if (!data.overScrollEnabled) {
                recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            } else {
                recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_ALWAYS
            }
            // Restore the scroll state once the view has been laid out.
            itemView.post { ScrollStateUtil.restoreScrollState(this, data.scrollData) }

            selectWithPercentage = data.selectWithPercentage
            ViewUtils.setBorderLeft(rootView, data.border)
            ViewUtils.setBorderRight(rootView, data.border)

            val itemAnimatorType: String? = null
            val squeezeAnimator = if (itemAnimatorType == "squeeze_add_remove") SqueezeItemAnimator() else null
            // Unless the squeeze animator is chosen, a new DefaultItemAnimator is installed only
            // when the list has a different animator or none, so an existing default animator is
            // kept across binds.
            if (squeezeAnimator != null) {
                itemAnimator = squeezeAnimator
            } else if (recyclerView.itemAnimator !is DefaultItemAnimator) {
                recyclerView.itemAnimator = DefaultItemAnimator()
            }
            recyclerView.removeOnScrollListener(onScrollListener)
        }

        // Hidden on every bind. The background margin choice at the end of bind reads this
        // visibility.
        scrollIndicator.visibility = View.GONE

        // Only true shows the header. False or null hides the prefix image, title and subtitle and
        // gives the list femto padding on every side, while a shown header raises the second of
        // the four padding dimensions to the extra spacing.
        if (data.showHeader == true) {
            ViewUtils.bindImage(prefixImage, data.titleData?.prefixImage, null)
            ViewUtils.applyImageSize(prefixImage, data.titleData?.prefixImage, R.dimen.dimen_18, R.dimen.dimen_18)
            StaticViewBinder.bindText(
                titleText,
                TextData3.fromTextModel(
                    type = 15,
                    textModel = data.titleData,
                    textColorResId = R.color.sushi_grey_700
                )
            )
            StaticViewBinder.bindText(
                subtitleText,
                TextData3.fromTextModel(
                    type = 14,
                    textModel = data.subtitleData,
                    textColorResId = R.color.sushi_grey_400
                )
            )

            titleShimmer.apply {
                // shimmerDataProcessed becomes true whenever the title has a non-empty animation
                // list, even if none of its entries has type shimmer. Only a null or empty list
                // stops the shimmer here.
                var shimmerDataProcessed = false
                data.titleData?.animations?.takeIf { it.isNotEmpty() }?.let { animationDataList ->
                    for (animationData in animationDataList) {
                        if (animationData.type == "shimmer") {
                            val shimmerBuilder = Shimmer.ColorHighlightBuilder()
                            // Config times are in seconds and are converted to milliseconds, so a
                            // duration of 2.5 becomes 2500. Without config, the shimmer lasts 3500
                            // ms, repeats 3 times and waits 2000 ms between runs.
                            shimmerBuilder.setDuration(animationData.config?.duration?.let { (it * 1000).toLong() } ?: 3500L)
                            // shimmer is the same builder object, so the repeat count and base
                            // color set through it are part of what build produces.
                            val shimmer = shimmerBuilder
                            shimmer.setRepeatCount(animationData.config?.repeatCount ?: 3)
                            animationData.config?.repeatDelay?.let { shimmerBuilder.setRepeatDelay((it * 1000).toLong()) }
                                ?: shimmerBuilder.setRepeatDelay(2000L)
                            shimmerBuilder.setFixedWidth(ViewUtils.getDimenPx(R.dimen.size_330, AtomicLibUtils.context))
                            shimmerBuilder.setDirection(0)
                            shimmerBuilder.setBaseAlpha(1.0f)
                            // The highlight takes the title's own color, falling back to indigo.
                            // The base color comes from the shimmer entry's data, falling back to
                            // purple.
                            shimmerBuilder.setHighlightColor(
                                ViewUtils.resolveColor(AtomicLibUtils.context, listData?.titleData?.color)
                                    ?: ContextCompat.getColor(AtomicLibUtils.context, R.color.sushi_indigo_700)
                            )
                            shimmerBuilder.setHighlightAlpha(1.0f)
                            shimmer.setBaseColor(ViewUtils.resolveColor(
                                AtomicLibUtils.context,
                                (animationData.data as? ShimmerData)?.color
                            ) ?: ContextCompat.getColor(AtomicLibUtils.context, R.color.sushi_purple_400))
                            // Each shimmer entry replaces the previously set shimmer, so with
                            // several entries the last one is used. Starting the shimmer is left
                            // to onAttachToWindow.
                            setShimmer(shimmerBuilder.build())
                        }
                    }
                    shimmerDataProcessed = true
                }
                if (!shimmerDataProcessed) {
                    stopShimmer()
                }
            }
            ViewUtils.setPaddingDimens(
                recyclerView,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
            )
        } else {
            prefixImage.visibility = View.GONE
            titleText.visibility = View.GONE
            subtitleText.visibility = View.GONE
            ViewUtils.setPaddingDimens(
                recyclerView,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
            )
        }

        // The background image and the Lottie both take their content from imageData, the Lottie
        // from its animation field.
        val bgImageData = data.imageData
        ViewUtils.bindImage(bgImage, bgImageData, null)
        bgLottie.applyAnimationData(bgImageData?.animation)

        // The indicator is hidden earlier in every bind, so this check reaches the else branch and
        // the macro negative bottom margin is the one applied.
        if (scrollIndicator.visibility == View.VISIBLE) {
            ViewUtils.setMargins(bgImage, bottom = ViewUtils.getDimenPx(R.dimen.negative_dimen_18, AtomicLibUtils.context))
            ViewUtils.setMargins(
                bgLottie,
                bottom = ViewUtils.getDimenPx(R.dimen.negative_dimen_18, AtomicLibUtils.context)
            )
        } else {
            ViewUtils.setMargins(bgImage, bottom = ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro_negative, AtomicLibUtils.context))
            ViewUtils.setMargins(bgLottie, bottom = ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro_negative, AtomicLibUtils.context))
        }
    }

    /**
     * Applies a new column count to the list (a span count payload asks for it); the data keeps it
     * for the next bind.
     */
    fun updateSpanCount(spanCount: Int) {
        listData?.columnCount = spanCount
        // Only the staggered grid takes the column count as its span count; the span-config grid
        // sizes its items from their own span configs.
        (layoutManager as? StaggeredGridLayoutManager)?.spanCount = spanCount
    }

    /**
     * Starts or stops video playback in the nested list. It does nothing when the list is not a
     * Container.
     */
    fun setPlaying(playing: Boolean) {
        (recyclerView as? Container)?.let {
            if(playing) it.playbackStart() else it.playbackStop()
        }
    }

    /**
     * Restores the rail's saved scroll position and resumes the background Lottie. The shimmer
     * starts when the title's animations include a shimmer entry, and it is stopped only when that
     * list is null or empty, matching the check in bind.
     */
    override fun onAttachToWindow() {
        ScrollStateUtil.restoreScrollState(recyclerView, listData?.scrollData)
        bgLottie?.resumeAnimation()
        var shimmerDataProcessed = false
        listData?.titleData?.animations?.takeIf { it.isNotEmpty() }?.let { animationDataList ->
            for (animationData in animationDataList) {
                if (animationData.type == "shimmer") {
                    titleShimmer.startShimmer()
                }
            }
            shimmerDataProcessed = true
        }
        if (!shimmerDataProcessed) {
            titleShimmer.stopShimmer()
        }
    }

    override fun onDetachFromWindow() {
        // Saves the scroll position into the bound data before the view leaves the window, so that
        // the next attach, and the post in a later bind, can restore it. The Lottie pauses and the
        // shimmer stops, so nothing animates while off screen.
        ScrollStateUtil.saveScrollState(recyclerView, listData?.scrollData)
        bgLottie?.pauseAnimation()
        titleShimmer.stopShimmer()
    }

    companion object {
        const val CLIP_CHILDREN_OFF = 0
    }
}
