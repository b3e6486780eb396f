package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.lib.molecules.ItemTracker
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import kotlin.math.abs

/**
 * The base of the type 3 res cards (the carousel and carousel-with-list views): holds the bound
 * data, the restaurant interaction, the top-left media overlay that follows the carousel page,
 * the top-right toggle lottie and the circular icon.
 */
open class ResCardType3Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDeferredInflateView(ctx, attrs, defStyleAttr) {

    interface ResCardType3Listener {
        fun handleResCardType3ClickActions(clickAction: ActionItemData?)
        fun onTopRightCircularIconClicked(id: String?, view: View?, data: IconData?)
    }

    var restaurantInteraction: RestaurantInteraction? = null

    var currentData: ZV2ResCardData3? = null

    lateinit var topLeftMediaContainer: View

    var topRightLottie: ZLottieAnimationView? = null

    var circularIconView: View? = null

    /** The type 2 curved text tag at the bottom left of the media. */
    var curvedTv2: View? = null

    /** The bound card data under the name the indicator padding runnable reads it by. */
    val carouselData: ZV2ResCardData3?
        get() = currentData

    /** Created on first use, after the layout has been inflated. */
    val helper: ResCardHelper by lazy { ResCardHelper(this) }

    val accessibilityManager: AccessibilityManager?
        get() = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    open val animationPauserListener: ItemTracker?
        get() = helper.viewSwitcherLazy.value.getSnippetRenderer()

    override fun getLayoutId(): Int = R.layout.layout_v2_res_cart_type_3

    fun setHelperInteraction(interaction: RestaurantInteraction?) {
        restaurantInteraction = interaction
    }

    /** The same interaction as [restaurantInteraction], under the name the setup actions write it by. */
    var helperInteraction: RestaurantInteraction?
        get() = restaurantInteraction
        @JvmName("assignHelperInteraction")
        set(value) {
            restaurantInteraction = value
        }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        topRightLottie = findViewById(R.id.top_right_lottie)
        circularIconView = findViewById(R.id.circularIcon)
        curvedTv2 = findViewById(R.id.curved_tv_type2)
        circularIconView?.setOnClickListener(SnippetClickListener(this, 13))
        topRightLottie?.setOnClickListener {
            val toggleButtonData = currentData?.rightToggleButton ?: return@setOnClickListener
            ToggleButtonHelper.handleToggleClick(toggleButtonData, restaurantInteraction as? SnippetInteraction, currentData?.id ?: "")
        }
        setupAction?.invoke()
    }

    /**
     * Setup the renderer defers until the layout exists (the interaction, the image ratio); run
     * now when the card is already inflated, else right after inflation.
     */
    private var setupAction: (() -> Unit)? = null

    fun setSetupAction(action: () -> Unit) {
        setupAction = action
        if (::topLeftMediaContainer.isInitialized) action()
    }

    /** Receives the card's tooltip (its toolTipDataContainer) to show anchored on the card. */
    interface TooltipListener {
        fun showTooltip(view: View?, tooltipData: ZTooltipDataContainer?) {}
    }

    /** Hands the card's tooltip to the interaction again (a tooltip payload asks for it). */
    fun updateTooltip() {
        (restaurantInteraction as? TooltipListener)?.showTooltip(this, currentData?.toolTipDataContainer)
    }

    /**
     * Binds the parts common to every type 3 card. The top-left overlay starts on the stored page.
     */
    fun setBaseData(data: ZV2ResCardData3?) {
        currentData = data
        if (data == null) return
        ToggleButtonHelper.bindLottieAnimation(topRightLottie, data)
        circularIconView?.visibility = if (data.circularIconData != null) View.VISIBLE else View.GONE
        updateTopLeftMedia(true, data.currentSelectedPage)
    }

    /** Keeps the card's loader flag in step with the request. */
    open fun applyPayload(payload: ApiRequestPayload) {
        currentData?.setShowProgressLoader(payload.isRequestOngoing)
    }

    /** Wraps a carousel page into the media list range; an absent or empty list gives 0. */
    fun getMediaIndex(position: Int): Int {
        val size = currentData?.mediaCarousel?.size?.takeIf { it > 0 } ?: return 0
        return position % size
    }

    /**
     * Shows the top-right container of the media item at [page] in the top-left overlay. Pages more
     * than one away from the selected page are ignored, so a stale scroll frame cannot overwrite the
     * overlay. [resetLayout] asks for a new layout pass once the selection has settled.
     */
    fun updateTopLeftMedia(resetLayout: Boolean, page: Int?) {
        if (!::topLeftMediaContainer.isInitialized) return
        val newIndex = page ?: 0
        val selected = currentData?.currentSelectedPage ?: 0
        if (abs(newIndex - selected) > 1) return
        val mediaList = currentData?.mediaCarousel
        if (mediaList.isNullOrEmpty()) {
            topLeftMediaContainer.visibility = View.GONE
            return
        }
        val container = mediaList.getOrNull(getMediaIndex(newIndex))?.topRightContainer
        val tagContainer = topLeftMediaContainer.findViewById<View>(R.id.top_tag_container)
        topLeftMediaContainer.visibility = View.VISIBLE
        if (container == null) {
            tagContainer?.visibility = View.GONE
        } else {
            tagContainer?.visibility = View.VISIBLE
            bindOverlayText(R.id.top_tag_container_title, 11, container.titleData)
            bindOverlayText(R.id.top_tag_container_right_title, 11, container.rightTitleData)
            bindOverlayText(R.id.top_tag_container_subtitle, 1, container.subtitleData)
        }
        if (resetLayout) topLeftMediaContainer.requestLayout()
    }

    private fun bindOverlayText(id: Int, type: Int, text: com.zomato.ui.atomiclib.data.text.TextData?) {
        StaticViewBinder.bindText(
            topLeftMediaContainer.findViewById<StaticTextView>(id),
            TextData3.create(type, text, textColorRes = R.color.sushi_grey_050, ellipsize = TextUtils.TruncateAt.END, maxLines = text?.maxLines ?: 1)
        )
    }
}
