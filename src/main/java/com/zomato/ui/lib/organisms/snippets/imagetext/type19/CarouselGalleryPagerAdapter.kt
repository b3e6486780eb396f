package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.DelayedLoadingLayout
import com.zomato.ui.lib.organisms.snippets.genericsheet.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextType60Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.V3ImageTextType42Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextType53View
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM

/**
 * The pages of the carousel gallery: each item in a [CarouselGalleryItemView] that carries the
 * gallery's [interaction] and reports a tap on the page as a tap on the item. An image of a media
 * item loads [initialDelay] ms after its page is attached (the first page at once); a type-12
 * image text card reports its own taps the same way ([ImageTextType12ClickHandler]), as do the
 * type-16, type-35, type-48, v3 type-42, v3 type-53 and v3 type-60 cards; other items get an empty
 * page.
 *
 * [cornerRadius] (a dimension resource) rounds the images and, with [itemAppearance], the pages;
 * [itemConfig] gives every page the gallery's height; [shadowLayoutConfig] pads each page and
 * [layoutConfig] is the gallery's own spacing, applied to the page content. [isAnimatedAutoScroll],
 * [shouldDisableSwipe], [shouldShowVideoControls] and [videoListener] are the gallery's settings
 * and video listener, kept for its pages; with [isInfinite] the pages repeat.
 */
class CarouselGalleryPagerAdapter(
    items: List<ZCarouselGalleryRvDataItem>?,
    val interaction: CarouselGalleryView.CarouselGalleryListener?,
    val galleryView: CarouselGalleryView,
    val isAnimatedAutoScroll: Boolean?,
    val shouldDisableSwipe: Boolean,
    private val cornerRadius: Int?,
    private val shadowLayoutConfig: LayoutConfigData?,
    private val itemConfig: Boolean,
    private val itemAppearance: Boolean,
    val shouldShowVideoControls: Int?,
    val videoListener: MediaSnippetType1VideoVM.MediaSnippetType1VideoListener?,
    private val isInfinite: Boolean,
    private val initialDelay: Long,
    private val layoutConfig: LayoutConfigData?,
) : InfinitePagerAdapter(items.orEmpty()) {

    private val pages: List<ZCarouselGalleryRvDataItem> = items.orEmpty()

    override fun getCount(): Int = if (isInfinite && pages.size > 1) pages.size * LOOP_COUNT else pages.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val item = pages[position % pages.size]
        val page = CarouselGalleryItemView(context, interaction = interaction)
        page.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (itemConfig) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewUtils2.applyPaddingData(page, shadowLayoutConfig)
        val radiusPx = cornerRadius?.let { context.resources.getDimension(it) } ?: 0f
        if (itemAppearance && radiusPx > 0f) {
            page.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
            page.clipToOutline = true
        }
        page.setOnClickListener(SnippetClickListener(2, page, item))

        when (val data = item.itemData) {
            is MediaSnippetType1Data -> if (data.mediaContent?.content is ImageData2) {
                val layout = DelayedLoadingLayout(context, delay = if (position == 0) 0L else initialDelay, shouldScheduleLoading = true)
                val radiusDp = (radiusPx / context.resources.displayMetrics.density).toInt()
                layout.initViews = CarouselMediaViewAdder(data, layout, radiusDp, 0, page, layout)
                page.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            is ImageTextSnippetDataType16 -> {
                val snippet = ImageTextSnippetType16View(context, interaction = ImageTextType16ClickHandler(page, item))
                snippet.setData(data)
                page.addView(snippet, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            is ZV3ImageTextSnippetDataType53 -> {
                val snippet = ZV3ImageTextType53View(context, interaction = ZV3ImageTextType53ClickHandler(page, item))
                snippet.setData(data)
                page.addView(snippet, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            is ImageTextSnippetDataType35 -> {
                val snippet = com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetView(
                    context, interaction = ImageTextType35ClickHandler(page, item)
                )
                snippet.setData(data)
                page.addView(snippet, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            is ZV3ImageTextSnippetDataType42 -> {
                val snippet = V3ImageTextType42Snippet(context, interaction = V3ImageTextType42ClickHandler(page, item))
                snippet.setData(data)
                page.addView(snippet, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            is SnippetType48Data -> {
                val snippet = SnippetType48View(context)
                snippet.interaction = CarouselType48Listener(page, item)
                snippet.setData(data)
                page.addView(snippet, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            is ZV3ImageTextSnippetDataType60 -> {
                val snippet = ZV3ImageTextType60Snippet(context, listener = V3Type60ClickHandler(page, item))
                snippet.setData(data)
                page.addView(snippet, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            is ImageTextSnippetDataType12 -> {
                val snippet = ImageTextSnippetView(context)
                snippet.setInteraction(ImageTextType12ClickHandler(page, item))
                snippet.setData(data)
                ViewUtils2.applyPaddingData(snippet, layoutConfig)
                page.addView(snippet, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        container.addView(page)
        return page
    }

    companion object {
        /** How many times the pages repeat in an infinite gallery. */
        const val LOOP_COUNT = 100
    }
}
