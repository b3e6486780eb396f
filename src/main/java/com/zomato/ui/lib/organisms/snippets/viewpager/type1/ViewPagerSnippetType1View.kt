/*
 * Shows a swiping carousel of snippet items with a logo, a dot indicator and timed auto-advance.
 * setData copies the items into the inner adapter, which inflates one page per position and binds
 * it through ItemViewHolder and ImageLoadListener. setData also styles the indicator according to
 * whether the first item has a background image. A single Timer drives auto-scroll: attaching or a
 * new item count starts it, while detaching and touch-down stop it. Each tick posts the page
 * change back to the UI thread.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.zimageloader.ZImageLoader
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class ViewPagerSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,

    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<ViewPagerSnippetType1Data> {

    /**
     * Receives page clicks and is handed to each page's holder as its click listener.
     */
    interface Interaction : ItemViewHolder.ItemClickListener

    companion object {
        private const val DEFAULT_POSITION: Int = 0
    }

    private var data: ViewPagerSnippetType1Data? = null

    val adapter: SnippetPagerAdapter = SnippetPagerAdapter()
    /**
     * When true, the next page selection reattaches the indicator to the pager and then clears
     * this flag.
     */
    var needsIndicatorRefresh = false

    val indicator: OverflowPagerIndicator?
    val viewPager: ViewPager?
    private val logoImage: ImageView?
    private val offsetSpace: Space?

    inner class SnippetPagerAdapter : PagerAdapter() {
        // setData replaces this whole list, and pager positions index into it directly.
        val items = ArrayList<ViewPagerSnippetType1ItemData>()

        override fun getCount() = items.size

        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages
        // instead of keeping stale ones.
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Reuses a page already in the container under this position's tag. Otherwise it
            // inflates a fresh page, tags it with the position and adds it.
            var child = container.findViewWithTag<View>(position)
            if (child == null) {
                child =
                    LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type1_item, null)
                child.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                child.tag = position
                container.addView(child)
            } else {
                child = container.findViewWithTag<View>(position)!!
            }

            val holder = ItemViewHolder(child, interaction)

            val item = items.getOrNull(position)
            val prevIconImageUrl = holder.item?.titleImage?.url
            val currentIconImageUrl = item?.titleImage?.url
            holder.item = item

            // A blank icon URL clears the bitmap. A changed URL clears it and starts a square load
            // at size_26, whose listener later fills the bitmap and redraws the title.
            if (currentIconImageUrl.isNullOrBlank()) {
                holder.iconBitmap = null
            } else if (currentIconImageUrl != prevIconImageUrl) {
                holder.iconBitmap = null
                val url = holder.item?.titleImage?.url.orEmptyString()
                if (url.isNotBlank()) {
                    val width = holder.itemView.resources.getDimensionPixelSize(R.dimen.size_26)
                    val height = width
                    val listener = ImageLoadListener(url, holder)
                    ZImageLoader.loadUrlWithSize(holder.itemView.context, url, 0, width, height, listener, null)
                }
            }

            val titleTextData = TextData3.fromTextModel(
                type = 25,
                model = item?.title,
                colorAttr = R.attr.color_text_default,
            )
            holder.titleView?.setTextData(titleTextData)
            // The title is set again after setTextData so the icon span, if any, becomes part of
            // it. Until the load finishes, the plain title shows.
            holder.titleView?.text = holder.buildTitle()
            val subtitleTextData = TextData3.fromTextModel(
                type = 13,
                model = item?.subtitle,
                colorAttr = R.attr.color_text_default,
            )
            holder.subtitleView?.setTextData(subtitleTextData)

            // Pages without a click action are not clickable, even though init installed a click
            // listener.
            holder.itemView.isClickable = item?.clickAction != null

            holder.bgImageView?.setImageData(
                item?.bgImage,
                null
            )
            holder.imageView?.setImageData(
                item?.headerImage,
                null
            )
            // setData sets this when any item has a header image, so all pages share the same
            // bottom spacing.
            holder.bottomSpace?.visibility = if (item?.alwaysShowBottomSpace == true) VISIBLE else GONE
            // The page view itself is the key object: isViewFromObject matches on it and
            // destroyItem removes it.
            return child
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            container.removeView(`object` as View)
        }

    }

    init {
        inflate(context, R.layout.layout_viewpager_type1, this)
        indicator = findViewById(R.id.indicator)
        viewPager = findViewById(R.id.view_pager)
        logoImage = findViewById(R.id.logo_image)
        offsetSpace = findViewById(R.id.view_pager_offset)
        viewPager?.adapter = adapter
        viewPager?.addOnPageChangeListener(PageChangeListener(this))

        // Pause auto scrolling while the pager is being touched.
        viewPager?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> setAutoScroll(false)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setAutoScroll(true)
            }
            false
        }

    }

    private var autoScrollTimer: Timer? = null
    /**
     * The interval comes from the data or falls back to 4000 ms. The first move happens one
     * interval after scheduling, then once every interval.
     */
    fun setAutoScroll(autoScroll: Boolean) {
        val interval = data?.autoScrollDuration ?: 4000L
        // Cancelling and dropping the old timer first keeps at most one timer running, so repeated
        // calls never stack page moves.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null
        if (autoScroll) {
            autoScrollTimer = Timer()
            autoScrollTimer?.scheduleAtFixedRate(AutoScrollTask(), interval, interval)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Auto-scroll runs only when there are two or more pages.
        setAutoScroll(adapter.count > 1)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer thread so no moves are posted to a detached view.
        setAutoScroll(false)
    }

    override fun setData(data: ViewPagerSnippetType1Data?) {
        // Null data is ignored, and the previously bound data stays.
        data ?: return
        this.data = data

        logoImage?.setImageData(
            data.logo,
            null
        )

        viewPager?.apply {
            // Keeps every page alive, e.g. 5 items give a limit of 5. The limit is 3 when the item
            // list is null.
            offscreenPageLimit = this@ViewPagerSnippetType1View.data?.items?.size ?: 3
        }

        val items = this.data?.items
        // If any item has a header image, every item is marked to show the bottom spacer, changing
        // the data objects in place.
        val itemWithHeaderImage = items?.firstOrNull { !it.headerImage?.url.isNullOrBlank() }
        val hasHeaderImage = itemWithHeaderImage != null
        items?.forEach {
            it.alwaysShowBottomSpace = hasHeaderImage
        }

        val localItems = this.data?.items ?: emptyList()
        adapter.items.clear()
        adapter.items.addAll(localItems)
        adapter.notifyDataSetChanged()
        // Dots show only when there are two or more pages.
        indicator?.visibility = if (adapter.items.size > 1) VISIBLE else GONE

        val firstItemBgImage = this.data?.items?.getOrNull(0)?.bgImage

        val hasFirstItemBgImage = !firstItemBgImage?.url.isNullOrBlank()
        // A first-page background image lifts the indicator by size_20 and switches its dots to
        // white below.
        val bottomMargin = if (hasFirstItemBgImage) {
            resources.getDimensionPixelOffset(R.dimen.size_20)
        } else {
            0
        }
        (indicator?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomMargin

        // The offset spacer shows only when there is a logo and no first-page background image.
        val showOffset = !hasFirstItemBgImage && !data.logo?.url.isNullOrBlank()
        offsetSpace?.visibility = if (showOffset) View.VISIBLE else View.GONE

        if (hasFirstItemBgImage) {
            // 76 of 255 is about 30% opacity for the unselected dots.
            val alpha30 = 76
            val white = resources.getColor(R.color.sushi_white)
            indicator?.defaultDotColor = ColorUtils.setAlphaComponent(white, alpha30)
            indicator?.selectedDotColor = resources.getColor(R.color.sushi_white)
        } else {
            indicator?.defaultDotColor = resources.getColor(R.color.sushi_grey_400)
            indicator?.selectedDotColor = resources.getColor(R.color.sushi_grey_900)
        }

        // Reattaches the indicator so it reflects the new page count.
        viewPager?.run {
            indicator?.let { OverflowPagerIndicator.attachToViewPager(it, this) }
            needsIndicatorRefresh = false
        }

        // Every bind starts at the first page.
        viewPager?.currentItem = DEFAULT_POSITION

        // While attached, the timer follows the new item count.
        if (isAttachedToWindow) {
            setAutoScroll(adapter.count > 1)
        }
    }

    inner class AutoScrollTask : TimerTask() {

        override fun run() {
            // TimerTask runs on the timer thread, so the page change is posted to the view's UI
            // thread.
            post {
                viewPager?.run {
                    // Move to the next page, wrapping around to the first one.
                    if (adapter?.count == 0) {
                        return@run
                    }
                    (currentItem + 1).let {
                        // With 3 pages, page 2 wraps to 0 and page 0 moves to 1. A count of 0 is
                        // skipped above.
                        currentItem = if (currentItem >= (adapter?.count ?: 0) - 1) 0 else it
                    }
                }
            }
        }
    }
}
