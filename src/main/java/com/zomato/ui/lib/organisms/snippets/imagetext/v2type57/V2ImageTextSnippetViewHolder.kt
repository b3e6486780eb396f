/*
 * Binds a media card's image carousel and the tag box at its top right, and keeps both in step
 * with swipes. bindCarousel builds the gallery data once, caches it on snippetData and hooks
 * pageChangeListener to the gallery. The listener writes the scroll state, the selected page and a
 * tracking index back into snippetData, then calls bindTopContainer so the tag shows the media
 * item that is nearest to view. bindTopContainer then calls updateTopTagPadding, which reads the
 * tag's visibility, so the tag must be shown or hidden first. updateIndicatorVisibility shows the
 * arrows only when there are two or more media items.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.zomato.ui.lib.databinding.LayoutV2ImageTextSnippetType57CarouselBinding as LocationCardBinding
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener as InteractiveSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselAlignment
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.jvm.internal.SharedKitHelpers

/**
 * Holds the card's views and the pager state that the listener callbacks share. The views found in
 * init are looked up inside outerRightActionContainer, so that view must contain the right action
 * container, the top tag box and the tag's two text views.
 */
class V2ImageTextSnippetViewHolder(
    val rootView: View,
    val imageView: ZRoundedImageView,
    val mediaStub: ViewStub,
    val outerRightActionContainer: View
) {
    /**
     * snippetData carries state from one callback to the next. itemPosition is the raw selected
     * page, selectedIndex is the page the tag last followed during a drag, and pageIndex holds the
     * last scroll state rather than a page.
     */
    var snippetData: V2ImageTextSnippetDataType57? = null
    var interaction: RestaurantInteraction? = null
    var isPendingScroll: Boolean = false
    /**
     * Setting the binding gives both arrows a translucent background and wires their click
     * listeners. The setter reads binding after storing field, so it acts on the new value; a null
     * binding leaves the arrows untouched.
     */
    var binding: LocationCardBinding? = null
        set(value) {
            field = value
            (binding?.leftArrow as ZIconFontTextView?)?.let {
                ViewUtils2.setBackgroundWithStroke(it, ContextCompat.getColor(context, R.color.color_transluecent_icon_background), 0, 0)
            }
            (binding?.leftArrow as ZIconFontTextView?)?.setOnClickListener(ImageTextSnippetClickListener(this, 1))
            (binding?.rightArrow as ZIconFontTextView?)?.let {
                ViewUtils2.setBackgroundWithStroke(it, ContextCompat.getColor(context, R.color.color_transluecent_icon_background), 0, 0)
            }
            (binding?.rightArrow as ZIconFontTextView?)?.setOnClickListener(InteractiveSnippetClickListener(this, 29))
        }
    val resCardHelper: ResCardHelper
    val context: Context
    val rightActionContainer: FrameLayout
    val topTagContainer: LinearLayout
    val topTagTitle: StaticTextView
    val topTagSubtitle: StaticTextView
    /**
     * Cleared on each page selection and set once a backward drag has moved the tag to the
     * previous page. While it is false, the backward drag measures from selectedIndex; after that,
     * it measures from the scrolled page.
     */
    var isPageSettled = false
    // The gallery holds its listener weakly, so the holder keeps it.
    private val carouselEventHandler by lazy { CarouselEventHandler(this) }

    /** The card's root view, pressed when a gallery item is tapped. */
    val containerView: View
        get() = rootView

    init {
        resCardHelper = ResCardHelper(rootView)
        context = rootView.context
        val mRightActionContainer =
            outerRightActionContainer.findViewById<FrameLayout>(R.id.rightActionContainer)
        rightActionContainer = mRightActionContainer
        val mTopTagContainer =
            outerRightActionContainer.findViewById<LinearLayout>(R.id.top_tag_container)
        topTagContainer = mTopTagContainer
        topTagTitle = outerRightActionContainer.findViewById(R.id.top_tag_container_title)
        topTagSubtitle = outerRightActionContainer.findViewById(R.id.top_tag_container_subtitle)
    }

    fun getCurrentPosition(): Int {
        // Wraps the raw pager position onto the media list; a null or empty list counts as size 1
        // so % never divides by zero. Example: itemPosition 7 with 3 items gives 1; with no
        // snippetData or itemPosition the result is 0.
        val size = snippetData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        val itemPosition = snippetData?.itemPosition ?: return 0
        return itemPosition % size
    }

    fun getMediaIndex(position: Int): Int {
        // Uses the same wrapping for any position, e.g. 5 with 3 items gives 2. Kotlin's % keeps
        // the sign of the left side, so -1 with 3 items stays -1 rather than becoming 2.
        val size = snippetData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return position % size
    }

    fun bindTopContainer(requestLayout: Boolean, potentialIndex: Int?) {
        val position = potentialIndex ?: 0
        val currentIndex = snippetData?.itemPosition ?: 0
        // Skips positions more than one page away from itemPosition. With itemPosition 3, indices
        // 1 or 5 return here without touching any view, while 2, 3 and 4 are bound.
        if (Math.abs(position - currentIndex) > 1) {
            return
        }
        // The media item is picked by wrapped index; if there is no item, the tag and outer
        // container keep their previous visibility.
        val mediaData = snippetData?.mediaCarousel?.let { getOrNull(getMediaIndex(position), it) }
        if (mediaData != null) {
            outerRightActionContainer.visibility = View.VISIBLE
            val topRightData = mediaData.topRightContainer
            if (topRightData != null) {
                topTagContainer.visibility = View.VISIBLE
                val titleData = StyledTextData.fromTextModel(
                    fontType = 32,
                    textModel = topRightData.titleData,
                    textColorResId = R.color.sushi_grey_900,
                    maxLines = 1,
                    ellipsize = TextUtils.TruncateAt.END
                )
                val subtitleData = StyledTextData.fromTextModel(
                    fontType = 21,
                    textModel = topRightData.subtitleData,
                    textColorResId = R.color.sushi_grey_900
                )
                // All eight corner values use the same radius, so the box is rounded alike on
                // every corner. The background falls back to translucent white when
                // getColorFromData returns null.
                val radius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                val bgColor = ViewUtils2.getColorFromData(context, topRightData.bgColor) ?: ContextCompat.getColor(context, R.color.color_white_with_alpha_eighty)
                val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                val strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
                ViewUtils2.setRoundedBackgroundWithStroke(topTagContainer, bgColor, floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), strokeColor, strokeWidth, null, null)
                topTagTitle.bindText(titleData)
                topTagSubtitle.bindText(subtitleData)
            } else {
                topTagContainer.visibility = View.GONE
            }
        }
        // Runs after the visibility above is settled, because updateTopTagPadding decides on the
        // right action container from the tag's visibility.
        updateTopTagPadding(position)
        // With no media, the tag is forced hidden and the padding is recomputed for index 0, which
        // shows the right action container in either branch of updateTopTagPadding.
        if (snippetData?.mediaCarousel.isNullOrEmpty()) {
            outerRightActionContainer.visibility = View.VISIBLE
            topTagContainer.visibility = View.GONE
            updateTopTagPadding(0)
        }
        // Only onPageSelected asks for a layout pass; the per-frame calls from onPageScrolled pass
        // false.
        if (requestLayout) {
            topTagContainer.requestLayout()
        }
    }

    val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // state is the ViewPager scroll state (0 idle, 1 dragging, 2 settling); it is stored
            // in pageIndex and read by onPageScrolled.
            val pos = state
            snippetData?.pageIndex = pos
        }

        override fun onPageSelected(selectedPosition: Int) {
            val pos = selectedPosition
            // A new page resets both indices to it, so drag tracking in onPageScrolled starts from
            // the selected page.
            snippetData?.itemPosition = pos
            snippetData?.selectedIndex = pos
            isPageSettled = false
            (listOf(pos - 1, pos + 1)).forEach { index ->
                snippetData?.mediaCarousel?.let { getOrNull(getMediaIndex(index), it) }?.mediaContent?.content?.let { content ->
                    if (content is ImageData) {
                        // Images on the neighbouring pages are loaded ahead of time; other media
                        // types are skipped. For pos 0 the previous index is -1, which
                        // getMediaIndex leaves negative.
                        ZImageLoader.loadWithScaleType(content.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                    }
                }
            }
            // An offset of 0 falls in the first full-opacity band of updateRightActionAlpha, so
            // the right action container returns to alpha 1.
            updateRightActionAlpha(this@V2ImageTextSnippetViewHolder, 0f)
            (binding?.carouselView as CarouselGalleryView?)?.setDotsIndicatorVisibility(View.GONE)
            val potentialIndex = pos
            bindTopContainer(true, potentialIndex)
            updateIndicatorVisibility()
        }

        override fun onPageScrolled(page: Int, offset: Float, offsetPixels: Int) {
            val position = page
            var currentIndex = page
            // Offsets are tracked only while dragging or idle; during settling (state 2) the tag
            // just follows itemPosition below.
            if (snippetData?.pageIndex != 2) {
                updateRightActionAlpha(this@V2ImageTextSnippetViewHolder, offset)
                // When page equals itemPosition, the drag is toward the next page. Past half the
                // offset the tag switches to page + 1, and below half it goes back to page; it
                // rebinds only when selectedIndex actually changes.
                val potentialIndex: Int?
                if (position == (snippetData?.itemPosition ?: 0)) {
                    if (offset > 0.5) {
                        if (snippetData?.selectedIndex != currentIndex + 1) {
                            snippetData?.selectedIndex = currentIndex + 1
                            potentialIndex = snippetData?.selectedIndex
                            bindTopContainer(false, potentialIndex)
                        }
                    } else {
                        if (snippetData?.selectedIndex != currentIndex) {
                            snippetData?.selectedIndex = currentIndex
                            potentialIndex = snippetData?.selectedIndex
                            bindTopContainer(false, potentialIndex)
                        }
                    }
                } else {
                    // Otherwise the drag is toward the previous page. Trace: itemPosition 3, page
                    // 2, selectedIndex 3. At offset 0.8 the tag is rebound for 3; at 0.4
                    // selectedIndex becomes 2, the tag follows it and isPageSettled is set, so
                    // later callbacks measure from page instead.
                    if (!isPageSettled) {
                        currentIndex = snippetData?.selectedIndex ?: 0
                    }
                    if (offset < 0.5) {
                        if (snippetData?.selectedIndex != currentIndex - 1) {
                            snippetData?.selectedIndex = currentIndex - 1
                            potentialIndex = snippetData?.selectedIndex
                            bindTopContainer(false, potentialIndex)
                            isPageSettled = true
                        }
                    } else {
                        if (snippetData?.selectedIndex == currentIndex) {
                            potentialIndex = snippetData?.itemPosition
                            bindTopContainer(false, potentialIndex)
                        } else {
                            snippetData?.selectedIndex = currentIndex
                            potentialIndex = snippetData?.selectedIndex
                            bindTopContainer(false, potentialIndex)
                        }
                    }
                }
            }
            // When idle or settling, the tag is rebound for itemPosition, which replaces any index
            // picked from the offset.
            if (snippetData?.pageIndex in listOf(2, 0)) {
                bindTopContainer(false, snippetData?.itemPosition)
            }
        }
    }

    fun bindCarousel(data: List<MediaSnippetType1Data>) {
        // Does nothing until binding is set, since the gallery view lives in it.
        val binding = binding ?: return
        mediaStub.rootView?.visibility = View.VISIBLE
        val carouselGalleryView = binding.carouselView as CarouselGalleryView?
        carouselGalleryView?.interaction = WeakReference(carouselEventHandler)
        // Gallery data is built once and cached on snippetData. Later binds reuse it and only move
        // its selected page, so the data argument is read only on the first bind.
        if (snippetData?.carouselGalleryData == null) {
            // Each item gets an id from its media type: video and image each get a fixed id, and
            // any other type gets null.
            val mediaData = data.mapIndexed { _, mediaItem ->
                val id = when (mediaItem.mediaContent?.mediaType) {
                    "video" -> "media_video_1"
                    "image" -> "media_image_1"
                    else -> null
                }
                ZCarouselGalleryRvDataItem(id, mediaItem)
            }
            // The cached data starts at the raw itemPosition, not the wrapped index. Dots are
            // enabled here but hidden again right after setData.
            snippetData?.carouselGalleryData =
                ZCarouselGalleryRvData(
                    data = mediaData,
                    indicatorPosition = CarouselAlignment.none,
                    shouldShowIndicatorView = true,
                    marginPageSideDimenRes = R.dimen.dimen_0,
                    extraSideMargin = R.dimen.dimen_0,
                    currentSelectedPage = snippetData?.itemPosition ?: 0,
                    smoothScroll = true,
                    initialAutoScrollDelay = 1500L,
                    autoScrollTime = 2500L,
                    radiusDimenRes = R.dimen.sushi_corner_radius_large,
                )
        } else {
            snippetData?.carouselGalleryData?.currentSelectedPage = snippetData?.itemPosition
        }

        // The page value is set before the listener and data. The pager is then moved to the
        // wrapped position without animation.
        carouselGalleryView?.setCurrentPageValue(getCurrentPosition())
        carouselGalleryView?.setOnPageChangeListener(pageChangeListener)
        carouselGalleryView?.setData(snippetData?.carouselGalleryData)
        carouselGalleryView?.setDotsIndicatorVisibility(View.GONE)
        carouselGalleryView?.viewPager?.setCurrentItem(getCurrentPosition(), false)
        updateIndicatorVisibility()
    }

    fun updateIndicatorVisibility() {
        // One item or none gets no arrows, since there is no other page to move to.
        if (snippetData?.mediaCarousel.isNullOrEmpty() || snippetData?.mediaCarousel?.size == 1) {
            (binding?.leftArrow as ZIconFontTextView?)?.visibility = View.GONE
            (binding?.rightArrow as ZIconFontTextView?)?.visibility = View.GONE
            return
        }
        (binding?.leftArrow as ZIconFontTextView?)?.visibility = View.VISIBLE
        (binding?.rightArrow as ZIconFontTextView?)?.visibility = View.VISIBLE
    }

    fun updateTopTagPadding(position: Int) {
        var handled = false
        // The first media item gets a special layout when a primary toggle exists. The right
        // action container is shown on a white background with a stroke, and the tag texts get
        // wider end padding and a different end margin.
        if (snippetData?.primaryToggle != null && getMediaIndex(position) == 0) {
            rightActionContainer.visibility = View.VISIBLE
            ViewUtils2.setBackgroundWithStroke(
                rightActionContainer,
                ContextCompat.getColor(context, R.color.sushi_white),
                ContextCompat.getColor(context, R.color.sushi_white),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
            topTagTitle.setPadding(ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_micro, context), 0, ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_base, context), 0)
            topTagSubtitle.setPadding(ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_micro, context), 0, ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_base, context), 0)
            ViewUtils2.setMarginDimens(topTagContainer, end = R.dimen.sushi_spacing_alone)
            handled = true
        }
        if (!handled) {
            // Without that case, the right action container and the tag are shown one at a time: a
            // visible tag hides the container, and a hidden tag shows it.
            rightActionContainer.visibility =
                if (topTagContainer.visibility == View.VISIBLE)
                    View.GONE
                else
                    View.VISIBLE
            topTagTitle.setPadding(ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_micro, context), 0, ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_micro, context), 0)
            topTagSubtitle.setPadding(ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_micro, context), 0, ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_micro, context), 0)
            ViewUtils2.setMarginDimens(topTagContainer, end = R.dimen.sushi_spacing_femto)
        }
    }

    companion object {
        // Fades the right action container out and back in while a page is being swiped.
        fun updateRightActionAlpha(viewHolder: V2ImageTextSnippetViewHolder, offset: Float) {
            // Alpha is set in bands by offset. Up to 0.2, and from 0.85 to 1, alpha is 1. From 0.2
            // to 0.45 it is 1 minus the mapped fade-out value, and from 0.6 to 0.85 it is the
            // mapped fade-in value. The first matching branch wins, so 0.2 falls in the fade-out
            // band and 0.85 in the fade-in band. Between 0.45 and 0.6, or outside 0 to 1, no
            // branch matches and alpha keeps its last value.
            val fadeOutStart = 0.2f
            val fadeOutEnd = 0.45f
            val fadeInStart = 0.6f
            val fadeInEnd = 0.85f
            val fadeOutAlpha = 0.2f
            val fadeInAlpha = 1.0f
            // Both mapped values are computed for every offset, but each is used only inside its
            // own band.
            val fadeOutValue: Float = SharedKitHelpers.mapRange(offset, fadeOutStart, fadeOutEnd, fadeOutAlpha, fadeInAlpha)
            val fadeInValue: Float = SharedKitHelpers.mapRange(offset, fadeInStart, fadeInEnd, 0.0f, 0.85f)
            when {
                (offset in fadeOutStart..fadeOutEnd) -> {
                    viewHolder.outerRightActionContainer.alpha = fadeInAlpha - fadeOutValue
                }
                (offset in fadeInStart..fadeInEnd) -> {
                    viewHolder.outerRightActionContainer.alpha = fadeInValue
                }
                (offset in 0.0f..fadeOutStart) -> {
                    viewHolder.outerRightActionContainer.alpha = fadeInAlpha
                }
                (offset in fadeInEnd..fadeInAlpha) -> {
                    viewHolder.outerRightActionContainer.alpha = fadeInAlpha
                }
            }
        }
    }
}
