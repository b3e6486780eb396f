/*
 * A view laid over other content that, depending on the mode held in its data's bottomOffset,
 * shows nothing, a progress bar, a no-content view with a retry action, or one of two shimmer
 * placeholders. setItem and setItemAnimated store the data; the first time a mode needs a stubbed
 * view the matching ViewStub is inflated, and otherwise updateViews toggles each child's
 * visibility and reconfigures the visible one. The overlay's height follows sizeType and is
 * recomputed after layout through scheduleHeightAdjustment. Retry clicks reach
 * refreshViewClickListener, which by default forwards them to the OverlayClickListener.
 */
package com.zomato.android.zcommons.overlay

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.application.services.partner.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.android.zcommons.ZCommonsAttrs
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.ImageTextType35ClickHandler
import kotlin.jvm.internal.AppGlobals

/**
 * T is the overlay data type; setItemAnimated stores its argument as T without a runtime check.
 */
open class BaseNitroOverlay<T : NitroOverlayData?> : FrameLayout, ImageTextType35ClickHandler<T> {
    /**
     * Picks the height rule in adjustHeight (1 to 6). It starts from the attribute value (default
     * 2) and is overwritten from data.spanCount in updateViews.
     */
    @JvmField
    var sizeType = 0
    /**
     * 1 selects the default progress size and any other value the mini size; updateViews
     * overwrites it from data.topOffset.
     */
    @JvmField
    var progressBarType = 0
    /**
     * Applied once in initViews, before any data is bound.
     */
    @JvmField
    var defaultBackgroundColor = 0
    /**
     * Null is read as "no-content stub not yet inflated", which is what updateOverlayState checks
     * before inflating.
     */
    @JvmField
    var noContentView: NoContentView? = null
    @JvmField
    var shimmerView: ShimmerView? = null
    /**
     * Host for the mode-4 shimmer; its tag holds the layout resource currently inflated into it.
     */
    @JvmField
    var shimmerContainer: FrameLayout? = null
    @JvmField
    var progressBar: ProgressBar? = null
    /**
     * A ViewStub can be inflated only once, so each stub is paired with the view field checked
     * before inflating it.
     */
    @JvmField
    var noContentViewStub: ViewStub? = null
    @JvmField
    var shimmerStub: ViewStub? = null
    @JvmField
    var shimmerStubV2: ViewStub? = null
    @JvmField
    var refreshViewClickListener: ViewClickListener? = null
    @JvmField
    var data: T? = null
    @JvmField
    var overlayClickListener: OverlayClickListener<T>? = null
    @JvmField
    val progressMargin = AtomicLibUtils.getDimensionOffset(R.dimen.size_48)
    /**
     * Captured once at construction; adjustHeight measures every height against it.
     */
    @JvmField
    val screenHeight = ViewUtils.getScreenHeight()
    /**
     * Reused by adjustHeight so that no new Rect is allocated per call.
     */
    @JvmField
    val visibleRect = Rect()
    @JvmField
    var noContentViewData: NoContentViewData? = NoContentViewData(1)

    /**
     * Runs the attribute constructor with null attributes, so the readAttributes defaults apply.
     */
    constructor(context: Context?) : this(context, null)

    /**
     * sizeType is set after the whole init chain, so it overrides the attribute default of 2.
     */
    constructor(context: Context?, sizeType: Int) : this(context) {
        setSizeType(sizeType)
    }

    /**
     * context must be non-null. Attributes are read before initViews so that
     * defaultBackgroundColor is ready when initViews applies it.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        readAttributes(context, attrs)
        initViews(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        readAttributes(context, attrs)
        initViews(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context!!, attrs, defStyleAttr, defStyleRes) {
        readAttributes(context, attrs)
        initViews(context)
    }

    /**
     * backgroundColorFromDimen returns -1, so the result is data.backgroundColor; this throws if
     * data is null.
     */
    private fun getBackgroundColor(): Int {
        return if (backgroundColorFromDimen != -1) backgroundColorFromDimen else data!!.backgroundColor
    }

    // -1 means no override, so the overlay data's colour is used
    private val backgroundColorFromDimen: Int
        get() = -1

    /**
     * Before the no-content view exists, only the field is updated. Afterwards the view is also
     * compacted for sizeType 2, painted with the theme background and bound.
     */
    private fun setNoContentViewData(data: NoContentViewData?) {
        noContentViewData = data
        if (noContentView != null) {
            if (sizeType == 2) {
                noContentView!!.applyCompactLayout()
            }
            noContentView!!.setBackgroundColor(ThemeUtils.resolveColorAttr(
                    R.attr.color_background_primary,
                    noContentView!!.context))
            noContentView!!.setItem(noContentViewData)
        }
    }

    /**
     * contentHeight is the distance from the view's visible top to the screen bottom, e.g. screen
     * 2000 and top 300 give 1700. Types 1 and 6 build on it (6 adds nitro_dummy_bottom_space), 2
     * and 3 wrap content, 4 uses twice the dummy space and 5 the full screen height; any other
     * value keeps the current height.
     */
    fun adjustHeight() {
        getGlobalVisibleRect(visibleRect)
        val contentHeight = screenHeight - visibleRect.top
        val params = layoutParams
        if (params != null) {
            when (sizeType) {
                1 -> params.height = contentHeight
                2, 3 -> params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                4 -> {
                    // Int.MIN_VALUE marks the shared cache as empty, so the dimension is looked up
                    // once for all overlays.
                    if (cachedDummyBottomSpace == Int.MIN_VALUE) {
                        cachedDummyBottomSpace = context.resources.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space) * 2
                    }
                    params.height = cachedDummyBottomSpace
                }
                5 -> params.height = screenHeight
                6 -> params.height = context.resources.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space) + contentHeight
            }
        }
        // Reassigning layoutParams requests a new layout, which makes the height change take
        // effect.
        layoutParams = params
        val progressBarSize: Int = if (progressBarType == 1) {
            AtomicLibUtils.getDimensionOffset(R.dimen.z_progressview_size_default)
        } else {
            AtomicLibUtils.getDimensionOffset(R.dimen.z_progressview_size_mini)
        }
        // Requires initViews to have found the progress bar and its parent to give FrameLayout
        // params.
        val progressParams = progressBar!!.layoutParams as FrameLayout.LayoutParams
        progressParams.width = progressBarSize
        progressParams.height = progressBarSize
        progressParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        progressParams.topMargin = progressMargin
        progressParams.bottomMargin = progressMargin
        progressBar!!.setLayoutParams(progressParams)
    }

    /**
     * The indexes are positions in ZCommonsAttrs.ATTRS_TERTIARY, and the TypedArray is recycled
     * once both values are read.
     */
    fun readAttributes(context: Context?, attrs: AttributeSet?) {
        val typedArray = context!!.obtainStyledAttributes(attrs, ZCommonsAttrs.ATTRS_TERTIARY)
        sizeType = typedArray.getInt(1, 2)
        defaultBackgroundColor = typedArray.getInt(0, ViewUtils.getColorFromAttr(R.attr.color_background_primary, this.context))
        typedArray.recycle()
    }

    /**
     * Inflates layout_overlay into this view and finds the progress bar and the three stubs; the
     * stubbed views stay uninflated until a mode needs them. The height is scheduled rather than
     * set, because the view is usually not laid out yet at construction.
     */
    fun initViews(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.layout_overlay, this, true)
        // setOnClickListener also makes the overlay clickable, so touches on it are consumed here
        // instead of reaching views below.
        this.setOnClickListener(BaseNitroOverlayOnClickListener())
        progressBar = findViewById(R.id.progress_bar)
        noContentViewStub = findViewById(R.id.view_stub_ncv_import)
        shimmerStub = findViewById(R.id.view_stub_shimmer_import)
        shimmerStubV2 = findViewById(R.id.view_stub_shimmer_import_v2)
        setBackgroundColor(defaultBackgroundColor)
        scheduleHeightAdjustment()
        val listener = refreshViewClickListener
        if (listener != null) {
            noContentView?.setOnRefreshClickListener(listener)
        }
    }

    /**
     * Null data or bottomOffset 0 hides the overlay. For modes 1, 3 and 4, the first call inflates
     * the matching stub with an inflate listener instead of calling updateViews. Later calls, and
     * every other mode such as 2, go straight to updateViews.
     */
    fun updateOverlayState() {
        if (data != null && data!!.bottomOffset != 0) {
            visibility = VISIBLE
            setBackgroundColor(getBackgroundColor())
            when (data!!.bottomOffset) {
                // ViewStub.inflate throws once the stub has been replaced, so the inflated view's
                // field is checked first.
                1 -> if (noContentView == null) {
                    noContentViewStub!!.setOnInflateListener(ImageTextType16ClickHandler(this))
                    noContentViewStub!!.inflate()
                } else {
                    updateViews()
                }
                4 -> if (shimmerContainer == null) {
                    shimmerStubV2!!.setOnInflateListener(OverlayInflateListener(this))
                    shimmerStubV2!!.inflate()
                } else {
                    updateViews()
                }
                3 -> if (shimmerView == null) {
                    shimmerStub!!.setOnInflateListener(ActionCallback(this))
                    shimmerStub!!.inflate()
                } else {
                    updateViews()
                }
                else -> updateViews()
            }
        } else {
            visibility = GONE
        }
    }

    /**
     * Requires non-null data. It shows only the child that matches bottomOffset (2 the progress
     * bar, 3 the shimmer view, 1 the no-content view, 4 the shimmer container) and skips children
     * not yet inflated. It ends by rescheduling the height, since sizeType may have just changed.
     */
    fun updateViews() {
        val overlayData = data
        sizeType = overlayData!!.spanCount
        progressBarType = overlayData.topOffset
        val showProgress = overlayData.bottomOffset == 2
        if (progressBar != null) {
            progressBar!!.visibility = if (showProgress) VISIBLE else GONE
        }
        val showShimmer = overlayData.bottomOffset == 3
        if (shimmerView != null) {
            shimmerView!!.visibility = if (showShimmer) VISIBLE else GONE
            if (showShimmer) {
                shimmerView!!.setBackgroundColor(getBackgroundColor())
                shimmerView!!.setShimmerLayout(overlayData.marginTop)
                AppGlobals.commons?.refresh()
                val vLayoutView = shimmerView!!.layoutView
                // The loader animation runs only if the shimmer layout holds a success_image view
                // that is a ZLottieAnimationView.
                val lottieView = if (vLayoutView == null) null else vLayoutView.findViewById<View>(R.id.success_image)
                if (lottieView != null) {
                    val thisZLottieView = lottieView as? ZLottieAnimationView
                    thisZLottieView?.setAnimation("home_loader.lottie")
                    thisZLottieView?.repeatCount = -1
                    thisZLottieView?.playAnimation()
                }
                shimmerView!!.startShimmer()
            } else {
                shimmerView!!.stopShimmer()
            }
        }
        val showNoContent = overlayData.bottomOffset == 1
        if (noContentView != null) {
            if (showNoContent) {
                noContentView!!.setBackgroundColor(overlayData.backgroundColor)
                // In mode 1 the no-content data and the retry listener are rebound from the
                // overlay data each time; a null clickListener falls back to
                // defaultRefreshListener.
                setNoContentViewData(overlayData.noContentData)
                setCustomRefreshViewClickListener(overlayData.clickListener)
            }
            noContentView!!.visibility = if (showNoContent) VISIBLE else GONE
        }
        val showShimmerV2 = overlayData.bottomOffset == 4
        if (shimmerContainer != null) {
            shimmerContainer!!.visibility = if (showShimmerV2) VISIBLE else GONE
            if (showShimmerV2) {
                val layoutRes = overlayData.marginTop
                val tag = shimmerContainer!!.tag
                // Reuse the already inflated shimmer layout when it is the same resource
                if (tag is Int && tag == layoutRes) {
                    for (layout in ViewUtils.getShimmerLayouts(shimmerContainer!!)) {
                        layout.startShimmer()
                    }
                } else {
                    // Inflated with shimmerContainer's layout params but not attached, so the old
                    // content can be removed first. Switching from layout A to B replaces A, while
                    // a second call with B only restarts B's shimmers.
                    val innerView = LayoutInflater.from(context).inflate(layoutRes, shimmerContainer, false)
                    if (innerView is ShimmerFrameLayout) {
                        ViewUtils.setShimmerCornerRadius(innerView, R.dimen.corner_radius)
                    } else if (innerView is ViewGroup) {
                        for (layout in ViewUtils.getShimmerLayouts(innerView)) {
                            ViewUtils.setShimmerCornerRadius(layout, R.dimen.corner_radius)
                            layout.startShimmer()
                        }
                    }
                    shimmerContainer!!.removeAllViews()
                    shimmerContainer!!.addView(innerView)
                    shimmerContainer!!.tag = layoutRes
                }
            } else {
                // Hiding mode 4 stops the shimmers but keeps the inflated layout and its tag for
                // reuse.
                for (layout in ViewUtils.getShimmerLayouts(shimmerContainer!!)) {
                    layout.stopShimmer()
                }
            }
        }
        scheduleHeightAdjustment()
    }

    /**
     * Follows the same stub-or-update branching as updateOverlayState. Showing requires a non-null
     * animator, started right after the overlay becomes visible. Hiding requires a non-null
     * reverseAnimator, which gets a GestureTouchListener and is started instead of the view being
     * set GONE directly.
     */
    @Suppress("UNCHECKED_CAST")
    fun setItemAnimated(item: NitroOverlayData?, animator: ObjectAnimator?, reverseAnimator: ObjectAnimator?) {
        data = item as T?
        if (item != null && item.bottomOffset != 0) {
            visibility = VISIBLE
            animator!!.start()
            setBackgroundColor(getBackgroundColor())
            when (data!!.bottomOffset) {
                4 -> if (shimmerContainer == null) {
                    shimmerStubV2!!.setOnInflateListener(OverlayInflateListener(this))
                    shimmerStubV2!!.inflate()
                } else {
                    updateViews()
                }
                1 -> if (noContentView == null) {
                    noContentViewStub!!.setOnInflateListener(ImageTextType16ClickHandler(this))
                    noContentViewStub!!.inflate()
                } else {
                    updateViews()
                }
                3 -> if (shimmerView == null) {
                    shimmerStub!!.setOnInflateListener(ActionCallback(this))
                    shimmerStub!!.inflate()
                } else {
                    updateViews()
                }
                else -> updateViews()
            }
        } else {
            reverseAnimator!!.addListener(GestureTouchListener(this, reverseAnimator))
            reverseAnimator.start()
        }
    }

    /**
     * Runs adjustHeight at once if the view has been laid out, and otherwise after the next global
     * layout pass. The listener removes itself first so that it fires only once, and it skips the
     * adjustment for a view measured at zero width or height.
     */
    fun scheduleHeightAdjustment() {
        if (this.isLaidOut) {
            adjustHeight()
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (this@BaseNitroOverlay.measuredWidth > 0 && this@BaseNitroOverlay.measuredHeight > 0) {
                        this@BaseNitroOverlay.adjustHeight()
                    }
                }
            })
        }
    }

    fun getData(): T? {
        return data
    }

    @Deprecated("")
    fun getNoContentView(): NoContentView? {
        return noContentView
    }

    /**
     * Reading throws when data is null, while writing is ignored when data is null. Otherwise a
     * write changes the mode and re-runs updateOverlayState.
     */
    var overlayType: Int
        get() = data!!.bottomOffset
        set(bottomOffset) {
            if (data != null) {
                data!!.bottomOffset = bottomOffset
                updateOverlayState()
            }
        }

    fun getProgressBarType(): Int {
        return progressBarType
    }

    fun getRefreshViewClickListener(): ViewClickListener? {
        return refreshViewClickListener
    }

    fun getSizeType(): Int {
        return sizeType
    }

    /**
     * The fallback retry listener: it does nothing until setOverlayClickInterface supplies a
     * listener.
     */
    @JvmField
    val defaultRefreshListener: ViewClickListener = object : ViewClickListener {
        override fun onClick(v: View?) {
            if (overlayClickListener == null) return
            overlayClickListener!!.onRetryClicked()
        }
    }

    /**
     * Null selects defaultRefreshListener. The result is stored for initViews and set on the
     * no-content view right away if it already exists.
     */
    @Deprecated("")
    fun setCustomRefreshViewClickListener(clickListener: ViewClickListener?) {
        val listener = clickListener ?: defaultRefreshListener
        refreshViewClickListener = listener
        if (listener != null) {
            noContentView?.setOnRefreshClickListener(listener)
        }
    }

    /**
     * Requires noContentView, which is null until the no-content stub has been inflated.
     */
    fun setMessageColor(color: Int) {
        noContentView!!.setMessageTextColor(color)
    }

    fun setOverlayClickInterface(clickListener: OverlayClickListener<T>?) {
        overlayClickListener = clickListener
    }

    /**
     * Changing the type changes the progress size, so the sizing is redone once the view is laid
     * out.
     */
    fun setProgressBarType(progressBarType: Int) {
        this.progressBarType = progressBarType
        scheduleHeightAdjustment()
    }

    /**
     * Requires noContentView, which is null until the no-content stub has been inflated.
     */
    fun setRefreshButtonColor(color: Int) {
        noContentView!!.setRefreshButtonTextColor(color)
    }

    /**
     * Re-runs the height rule now, or after the next layout if the view is not laid out yet.
     */
    fun setSizeType(sizeType: Int) {
        this.sizeType = sizeType
        scheduleHeightAdjustment()
    }

    /**
     * The usual way to bind: it stores the item, then shows, hides or inflates according to its
     * bottomOffset.
     */
    override fun setItem(item: T) {
        data = item
        updateOverlayState()
    }

    interface OverlayClickListener<in P : NitroOverlayData?> {
        fun onRetryClicked()
    }

    /**
     * Values here are shared by every overlay, so cachedDummyBottomSpace comes from the resources
     * of whichever overlay first computes it.
     */
    companion object {
        @JvmField
        var cachedDummyBottomSpace = Int.MIN_VALUE
    }
}
