package com.zomato.ui.lib.organisms.snippets.imageswipe

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Pages of full-size images for a snippet's image carousel. A tap on any image is reported to
 * [clickListener]; the pager's listener keeps [selectedIndex] on the page shown.
 */
class ZImageCarouselAdapter(
    val data: ArrayList<ImageData2>,
    private val clickListener: ImageCarouselListener?,
) : PagerAdapter() {

    interface ImageCarouselListener {
        fun onImageClick()
    }

    /** The images shown, one a page. */
    val items: MutableList<ImageData2>
        get() = data

    val imageList: MutableList<ImageData2>
        get() = data

    /** The page the pager shows. */
    var selectedIndex: Int = 0

    var selectedPosition: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    var currentPosition: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    override fun getCount(): Int = data.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ZRoundedImageView(container.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ViewUtils2.loadImage(imageView, data.getOrNull(position))
        imageView.setOnClickListener { clickListener?.onImageClick() }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }
}
