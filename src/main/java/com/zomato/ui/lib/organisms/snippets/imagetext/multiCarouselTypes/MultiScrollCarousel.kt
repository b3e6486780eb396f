/*
 * Shows a paged carousel that groups a flat item list into pages of sectionCount items and
 * advances pages on its own. setData builds the pages and installs a CarouselPagerAdapter. It then
 * starts a Timer whose AutoScrollTask posts a page-advance Runnable to a Handler while the data's
 * shouldAutoScroll flag is true. A touch on the pager clears that flag, which stops further
 * advances for that data object. Detaching from the window cancels the timer and resets the page
 * counter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import java.util.ArrayList
import java.util.Timer

class MultiScrollCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), DataBindable<ZMultiScrollViewRvData> {

    interface ItemClickListener {
        fun onItemClicked(item: ZMultiScrollViewRvDataItem)
    }

    /**
     * The first advance comes 500 ms after setData, then one every 3000 ms.
     */
    companion object CarouselDefaults{
        const val INITIAL_PAGE = 0
        const val INITIAL_DELAY_MS = 500L
        const val PERIOD_MS = 3000L
    }

    var interaction: ItemClickListener? = null

    private val viewPager: ViewPager
    private val dotsIndicator: OverflowPagerIndicator
    private var autoScrollTimer: Timer? = null
    /**
     * Index of the page last reached by the auto-scroll tick. setData does not reset it; only
     * detaching does, so a rebind without a detach keeps counting from the old page.
     */
    private var currentPage = INITIAL_PAGE

    init {
        inflate(context, R.layout.layout_carousel_gallery, this)

        dotsIndicator = findViewById(R.id.dotsIndicator)
        viewPager = findViewById(R.id.viewPager)
        viewPager.apply {
            clipToPadding = false
            pageMargin = getDimenPixels(R.dimen.sushi_spacing_page_side, this.context)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancel stops the timer thread and any future ticks; purge then drops the cancelled tasks
        // from its queue.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        currentPage = INITIAL_PAGE
        autoScrollTimer = null
    }

    override fun setData(data: ZMultiScrollViewRvData?) {
        if (data == null) return

        val items = data.data
        val columns = data.sectionCount

        // A null or empty list returns before the adapter and timer are touched, so the previous
        // pages and timer stay as they were.
        if (items.isNullOrEmpty()) return

        val carouselItems = mutableListOf<List<ZMultiScrollViewRvDataItem>>()
        val subItems = mutableListOf<ZMultiScrollViewRvDataItem>()
        // A page fills until it holds columns items and is flushed when the next item arrives.
        // With 5 items and 2 columns, indexes 0 and 1 fill page one and index 2 flushes it. Index
        // 4 flushes page two, then forms a one-item last page. A negative columns value never
        // matches, so every item lands on one page.
        items.forEachIndexed { index, it ->
            if (subItems.size == (columns)) {
                // A copy is stored because subItems is cleared and reused for the next page.
                carouselItems.add(ArrayList(subItems))
                subItems.clear()
            }
            subItems.add(it)
            // The last page is flushed once its final item is in
            if (index == items.size - 1) {
                carouselItems.add(ArrayList(subItems))
            }
        }

        // interaction is read here, so it must be set before setData for page clicks to reach the
        // listener.
        val pageAdapter = CarouselPagerAdapter(carouselItems, interaction, columns)
        viewPager.apply {
            adapter = pageAdapter
        }

        // The old timer is cancelled before a new one is made, so a rebind does not leave two
        // timers advancing the same pager.
        autoScrollTimer?.cancel()
        autoScrollTimer = Timer()

        if (items.size > 1) {
            dotsIndicator.attachToViewPager(viewPager)
            dotsIndicator.visibility = View.VISIBLE
        }

        viewPager.apply {
            // Any touch stops the automatic scrolling
            setOnTouchListener { _, _ ->
                data.shouldAutoScroll = false
                false
            }
        }

        // Handler() binds to the looper of the thread calling setData, so pageTick runs there
        // rather than on the Timer thread.
        val handler = Handler()
        val pageTick = Runnable {
            // Wraps to the first page after the last: with 3 pages, page 2 advances to 0.
            currentPage = (currentPage + 1) % carouselItems.size
            viewPager.setCurrentItem(currentPage, true)
        }

        autoScrollTimer?.schedule(AutoScrollTask(data, handler, pageTick), INITIAL_DELAY_MS, PERIOD_MS)
    }

    class CarouselPagerAdapter(
        private val pages: List<List<ZMultiScrollViewRvDataItem>>,
        private val interaction: ItemClickListener?,
        private val columns: Int
    ) : PagerAdapter() {

        /**
         * POSITION_NONE makes the ViewPager rebuild every page whenever the adapter reports a data
         * change.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getCount() = pages.size

        /**
         * instantiateItem returns the page view itself as the key object, so an identity
         * comparison is enough.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as? View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Only the first item's type decides the layout of the whole page.
            val view = if (pages[position][0].type == "image_text_snippet_type_1") {
                LinearLayout(container.context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Each child has width 0 and weight 1 against a weightSum of columns, so every
                    // item takes 1/columns of the row. With 3 columns, a last page holding 1 item
                    // fills one third and leaves the rest empty.
                    weightSum = columns.toFloat()
                    setPadding(getDimenPixels(R.dimen.sushi_spacing_mini, context), 0, getDimenPixels(R.dimen.sushi_spacing_mini, context), 0)
                    pages[position].forEachIndexed { _, item ->
                        addView(ImageTextSnippetView(container.context).apply {
                            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                            setPadding(getDimenPixels(R.dimen.sushi_spacing_mini, context), 0, getDimenPixels(R.dimen.sushi_spacing_mini, context), 0)
                            setData(item.itemData as? ImageTextSnippetDataType1)
                            setOnClickListener { this@CarouselPagerAdapter.interaction?.onItemClicked(item) }
                        })
                    }
                }.also { container.addView(it) }
            } else {
                View(container.context)
            }

            return view
        }
    }

}
