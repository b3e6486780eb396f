/*
 * Shows a card with a header of two images, a styled title and optional separators above a
 * carousel gallery that can scroll by itself. setData fills the header from topContainerData,
 * gives the gallery a listener, a starting page and carouselData, and paints the card and gallery
 * in one background colour. Auto scroll is then toggled through setAutoScrollEnabled by window
 * attach and detach and by list visibility payloads, and it acts only on the data last set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import java.lang.ref.WeakReference
import androidx.core.content.ContextCompat

class ImageTimerSnippetType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction : ImageTimerSnippetType1Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<ImageTimerSnippetType1Data>,
    AttachAwareViewRenderer {

    /**
     * This is kept even when null is passed in, so after a null bind auto-scroll toggles do
     * nothing and the page index falls back to zero.
     */
    var data : ImageTimerSnippetType1Data? = null
        private set
    /**
     * Starts as sushi_black and is replaced by the data's colour on each bind, then reused for the
     * gallery and its pager.
     */
    private var backgroundColor: Int

    private val galleryView: CarouselGalleryView
    private val titleView: ZTextView
    private val leftImageView: ZRoundedImageView
    private val rightImageView: ZRoundedImageView
    private val leftSeparator: ZSeparator
    private val rightSeparator: ZSeparator
    /**
     * Holds the only strong reference to the listener here; the gallery keeps it through a
     * WeakReference, so without this field it could be collected.
     */
    private var carouselListener: CarouselGalleryView.CarouselGalleryListener? = null

    init {
        val smallCornerRadius = context.resources.getDimension(R.dimen.size_20)
        backgroundColor = ContextCompat.getColor(context, R.color.sushi_black)
        LayoutInflater.from(context).inflate(R.layout.layout_image_timer_snippet_type_1, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        galleryView = findViewById(R.id.galleryView)
        titleView = findViewById(R.id.title)
        leftImageView = findViewById(R.id.left_image)
        rightImageView = findViewById(R.id.right_image)
        leftSeparator = findViewById(R.id.left_separator)
        rightSeparator = findViewById(R.id.right_separator)
        galleryView.setCustomScrollDuration(1000)
        galleryView.viewPager
        ViewUtils.setCornerRadii(smallCornerRadius, 0, this)
        ViewUtils.setCornerRadii(smallCornerRadius, 0, galleryView)
    }

    /**
     * Wraps the selected page into the item range: with 5 items, page 7 gives 2. With no items the
     * divisor is 1, so any page gives 0, and a missing page also gives 0.
     */
    private fun getNormalisedCurrentIndex() = (data?.items?.size?.takeIf { it > 0 } ?: 1).let {
        data?.currentSelectedPage?.rem(it)
    } ?: 0

    private fun setTopSeparators(separator: SnippetConfigSeparator?) {
        leftSeparator.visibility = VISIBLE
        rightSeparator.visibility = VISIBLE
        ViewUtils.setupSeparatorTypeStyling(
            leftSeparator,
            separator,
            R.color.sushi_white
        )
        ViewUtils.setupSeparatorTypeStyling(
            rightSeparator,
            separator,
            R.color.sushi_white
        )
    }

    fun setAutoScrollEnabled(enabled: Boolean) {
        data?.let {
            if(it.enableScrolling == true) {
                // Repeated calls with the same state return here without restarting. If
                // carouselData is null the comparison never matches, so the gallery is still
                // cancelled and restarted.
                if(it.carouselData?.shouldAutoScroll == enabled) return
                it.carouselData?.shouldAutoScroll = enabled
                galleryView.cancelAutoScroll()
                galleryView.startAutoScroll()
            }
        }
    }

    override fun onAttachToWindow() {
        setAutoScrollEnabled(true)
    }

    override fun onDetachFromWindow() {
        onDetachedFromWindow()
        setAutoScrollEnabled(false)
    }

    override fun setData(data: ImageTimerSnippetType1Data?) {
        this.data = data
        if (data == null) return
        // Falls back to sushi_black when the data gives no usable colour.
        backgroundColor = ViewUtils.getColorFromData(context, data.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_black)
        setBackgroundColor(backgroundColor)
        val topContainerData = data.topContainerData
        ViewUtils.setImageData(leftImageView, topContainerData?.leftImage, null)
        ViewUtils.setImageData(rightImageView, topContainerData?.rightImage, null)
        ViewUtils.setTextData(
            titleView,
            StyledTextData.create(33, topContainerData?.titleData, textColorRes = R.color.sushi_white)
        )
        // Without a separator both sides are hidden; with one, both are shown and styled alike.
        topContainerData?.separator?.let {
            setTopSeparators(it)
        } ?: run {
            leftSeparator.visibility = GONE
            rightSeparator.visibility = GONE
        }
        data.items?.let {
            // Scrolling defaults to on only when items exist; an explicit false is kept and stops
            // setAutoScrollEnabled from acting.
            if(data.enableScrolling == null) data.enableScrolling = true
            // A new listener is built on every bind and replaces the previous one.
            val listener = ImageTimerType1CarouselListener(this)
            carouselListener = listener
            val weakReference = WeakReference<CarouselGalleryView.CarouselGalleryListener>(listener)
            galleryView.interaction = weakReference
            galleryView.setCurrentPageValue(getNormalisedCurrentIndex())
            galleryView.setData(data.carouselData)
            galleryView.setBackgroundColor(backgroundColor)
            galleryView.viewPager?.setBackgroundColor(backgroundColor)
        }
    }

    companion object
    interface ImageTimerSnippetType1Interaction {
        fun onImageTimerSnippetType1Clicked(item: ActionItemData?)
    }
}
