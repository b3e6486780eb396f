package com.zomato.ui.lib.organisms.snippets.imageswipe

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener

/**
 * Images the user swipes through, one a page; a tap on any image goes to [listener] with the
 * bound data (through the headers' SnippetClickListener).
 */
class ImageSwipeSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageSwipeSnippetListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageSwipeSnippetData>,
    ZImageCarouselAdapter.ImageCarouselListener {

    private var currentData: ImageSwipeSnippetData? = null

    /** The data bound last. */
    val data: ImageSwipeSnippetData?
        get() = currentData

    private val pager = ViewPager(context)

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun setData(data: ImageSwipeSnippetData?) {
        currentData = data
        pager.adapter = ZImageCarouselAdapter(ArrayList(data?.images.orEmpty()), this)
    }

    override fun onImageClick() {
        SnippetClickListener(this, SnippetClickListener.TYPE_IMAGE_SWIPE).onClick(this)
    }
}
