package com.zomato.ui.lib.organisms.galleryView

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.DispatchRunnable
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.galleryView.stacked.StackedGalleryView
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.stacks.LayoutTypeStackPageTransformer
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.SnippetTypeAggregate

/**
 * Gallery snippet: the items of BaseGalleryData paged horizontally in a ViewPager2. With layout_type
 * "stacked" the pages are drawn as a stack of cards (LayoutTypeStackPageTransformer); the first
 * time such data is shown the following pages slide in under the current one before the stack
 * transformer takes over.
 */
open class BaseGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val scrollEventHandler: GalleryScrollEventHandler? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<BaseGalleryData>, AttachAwareViewRenderer {

    var currentData: BaseGalleryData? = null

    val viewPager: ViewPager2 = ViewPager2(context).apply {
        id = R.id.view_pager
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = ViewPager2.ORIENTATION_HORIZONTAL
        clipToPadding = false
        clipChildren = false
    }

    private val pagerContainer: ConstraintLayout = ConstraintLayout(context).apply {
        id = R.id.viewpager_container
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipToPadding = false
        clipChildren = false
    }

    private val pagerAdapter: ItemAdapter = ItemAdapter(buildRenderers())

    private var parentChildInteraction: StackedGalleryView.ParentChildInteraction? = null

    /**
     * Told when the stack has been laid out again (the stacked view then shows the pager).
     */
    val baseGalleryParentChildInteraction: StackedGalleryView.ParentChildInteraction?
        get() = parentChildInteraction

    private var stackAnimator: ValueAnimator? = null

    private var lastSelectedPosition: Int = 0

    /**
     * The page the gallery is on, as kept in the data.
     */
    val selectedPosition: Int
        get() = currentData?.selectedPosition ?: 0

    init {
        clipChildren = false
        clipToPadding = false
        viewPager.adapter = pagerAdapter
        pagerContainer.addView(viewPager)
        addView(pagerContainer)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onGalleryPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                onGalleryScrollStateChanged(state)
            }
        })
    }

    fun setBaseGalleryParentChildInteraction(interaction: StackedGalleryView.ParentChildInteraction?) {
        parentChildInteraction = interaction
    }

    /**
     * The page renderers: the nested-list snippet renderers of the screen when the handler is the
     * screen's snippet interaction, none otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildRenderers(): List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>> {
        val aggregate = scrollEventHandler as? SnippetTypeAggregate ?: return emptyList()
        return SnippetRendererFactory.buildBaseRenderers(aggregate, null, false)
            .mapNotNull { it as? CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder> }
    }

    private fun pageItems(data: BaseGalleryData?): List<SnippetItem> =
        data?.data?.mapNotNull { it.itemData } ?: emptyList()

    private fun isStacked(data: BaseGalleryData?): Boolean =
        LAYOUT_TYPE_STACKED == data?.layoutData?.layoutType

    override fun setData(data: BaseGalleryData?) {
        currentData = data
        if (data == null) return
        stackAnimator?.cancel()
        pagerAdapter.replaceItems(pageItems(data))
        lastSelectedPosition = findPosition(data)
        viewPager.setCurrentItem(lastSelectedPosition, false)
        if (isStacked(data)) {
            if (data.stackedHelperData.isAlreadyStackLayout == true) {
                viewPager.setPageTransformer(LayoutTypeStackPageTransformer())
                post(ActionRunnable(this, 0))
            } else if (data.stackedHelperData.isAnimatedData != true) {
                post(DeferredViewActionRunnable(this, 13))
            }
        } else {
            viewPager.setPageTransformer(null)
        }
    }

    /**
     * The pager position of the data's selected page, kept within the pages.
     */
    fun findPosition(data: BaseGalleryData?): Int {
        val count = pageItems(data).size
        if (count == 0) return 0
        return (data?.selectedPosition ?: 0).coerceIn(0, count - 1)
    }

    /**
     * The first page of the four-card stack for [position]: the page itself, within the pages.
     */
    fun computeStackBase(position: Int): Int {
        val count = pageItems(currentData).size
        if (count == 0) return 0
        return position.coerceIn(0, count - 1)
    }

    /**
     * The index the stacked cards start from, wrapped into the pages (0 when there are none).
     */
    fun getStartIndex(startPosition: Int?): Int {
        val count = pageItems(currentData).size
        if (count == 0) return 0
        val start = startPosition ?: 0
        return ((start % count) + count) % count
    }

    /**
     * Re-applies the page transformer and lays the pager out again.
     */
    fun refreshLayout() {
        viewPager.requestTransform()
        viewPager.requestLayout()
        requestLayout()
    }

    /**
     * The opening animation of a stacked gallery: the following pages slide in under the current
     * one; at its end the stack transformer is set and the parent is told.
     */
    fun runPostedAction() {
        val data = currentData ?: return
        if (!isStacked(data) || pagerAdapter.itemCount == 0) return
        data.stackedHelperData.isAnimatedData = true
        startStackAnimation(
            GalleryStartListener(this, viewPager),
            GalleryEndSetupListener(this, viewPager),
            GalleryCancelRestoreListener(this, viewPager)
        )
    }

    /**
     * Lays the stack again after a swipe has ended.
     */
    private fun restack() {
        val data = currentData ?: return
        if (!isStacked(data) || pagerAdapter.itemCount == 0) return
        startStackAnimation(
            GalleryEndRestoreListener(this, viewPager),
            GalleryCancelResetListener(this, viewPager)
        )
    }

    private fun startStackAnimation(vararg listeners: android.animation.Animator.AnimatorListener) {
        stackAnimator?.cancel()
        val stackOffset = resources.getDimensionPixelOffset(R.dimen.size_50).toFloat()
        stackAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = STACK_ANIMATION_DURATION
            addUpdateListener(StackAnimationUpdateListener(this@BaseGalleryView, stackOffset))
            listeners.forEach { addListener(it) }
            start()
        }
    }

    private fun onGalleryPageSelected(position: Int) {
        val data = currentData ?: return
        data.selectedPosition = position
        data.stackedHelperData.currentPosition = position
        if (data.shouldEnableImpressionTracking) {
            val item = pageItems(data).getOrNull(position)
            val direction = if (position >= lastSelectedPosition) ViewPagerEventData.LEFT else ViewPagerEventData.RIGHT
            scrollEventHandler?.handleScrollEventTracking(item as? UiTrackingData, direction)
        }
        lastSelectedPosition = position
    }

    private fun onGalleryScrollStateChanged(state: Int) {
        val helper = currentData?.stackedHelperData ?: return
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> helper.isScrolling = true
            ViewPager2.SCROLL_STATE_IDLE -> {
                if (helper.isScrolling == true && helper.isAlreadyStackLayout == true) {
                    post(DispatchRunnable(this, 1))
                }
                helper.isScrolling = false
            }
        }
    }

    /**
     * Sets the toggle of the page whose primary toggle has the payload's id and rebinds that page.
     */
    fun updateToggleButton(togglePayload: TogglePayload? = null, toggleButtonData: ToggleButtonData? = null) {
        val id = togglePayload?.id ?: toggleButtonData?.id ?: return
        val selected = togglePayload?.state ?: toggleButtonData?.isSelected ?: return
        val payload = togglePayload ?: TogglePayload(selected, id)
        pagerAdapter.items.forEachIndexed { index, item ->
            val toggle = (item as? SelectableIndexHolder)?.primaryToggle
            if (toggle != null && toggle.id == id) {
                toggle.isSelected = selected
                pagerAdapter.notifyItemChanged(index, payload)
            }
        }
    }

    /**
     * A stack laid out before the view was detached is transformed again once it is back.
     */
    override fun onAttachToWindow() {
        val data = currentData ?: return
        if (isStacked(data) && data.stackedHelperData.isAlreadyStackLayout == true) {
            post(ActionRunnable(this, 0))
        }
    }

    override fun onDetachFromWindow() {
        stackAnimator?.cancel()
        stackAnimator = null
    }

    companion object {
        const val LAYOUT_TYPE_STACKED = "stacked"
        private const val STACK_ANIMATION_DURATION = 400L

        /**
         * Run by DispatchRunnable: lays the stack of [view] again.
         */
        @JvmStatic
        fun runPostedGalleryAction(view: BaseGalleryView) {
            view.restack()
        }
    }
}
