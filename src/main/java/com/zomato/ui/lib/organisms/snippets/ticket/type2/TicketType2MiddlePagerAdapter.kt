/*
 * Builds one page per middle item for a ViewPager, where each page shows an image and three text
 * lines filled from the item at that position. The pager calls instantiateItem to inflate, fill
 * and attach a page, and destroyItem to remove it. The view returned as the page key is the same
 * object that isViewFromObject and destroyItem receive later.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.viewpager.widget.PagerAdapter
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.utils.ImageViewUtils

/**
 * The size of middleContainer is read on every getCount call, so it sets the number of pages.
 */
class TicketType2MiddlePagerAdapter(
    @JvmField val middleContainer: List<TicketType2MiddleScrollableItem>
) : PagerAdapter() {

    // Removes the page view when the pager discards it.
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
    
    override fun getCount(): Int = middleContainer.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // A plain equality check is enough because instantiateItem returns the page view itself as
        // its key.
        return obj == view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A position outside the list gives a null item, and each use below reads it through ?.,
        // so a page is still inflated and attached.
        val item = getOrNull(position, middleContainer)

        // attachToRoot is false because the page is added to the container explicitly further
        // down.
        val view = LayoutInflater.from(container.context).inflate(R.layout.ticket_type_2_middle_container_item, container, false)
        val tvTitle = view?.findViewById<StaticTextView>(R.id.tv_title)
        val imageView = view?.findViewById<ZRoundedImageView>(R.id.iv_center)
        val tvSubtitle1 = view?.findViewById<StaticTextView>(R.id.tv_subtitle_1)
        val tvSubtitle2 = view?.findViewById<StaticTextView>(R.id.tv_subtitle_2)

        imageView?.apply {
            // The image view is sized from the item's image data before setImageData loads the
            // image into it.
            ImageViewUtils.setImageDimensions(this, item?.image, -2, -2, 0f, false)
        }

        ViewUtils.setImageData(imageView, item?.image, null)

        bindTextData(tvTitle, item?.title)
        bindTextData(tvSubtitle1, item?.subtitle1)
        bindTextData(tvSubtitle2, item?.subtitle2)

        container.addView(view)

        // This one view is both the attached page and the key the pager later passes to
        // destroyItem and isViewFromObject.
        return view!!
    }

    companion object {
        /**
         * Converts the TextData into styled text with the fixed argument 11 and binds it; nothing
         * happens when the view is null.
         */
        fun bindTextData(view: StaticTextView?, textData: TextData?) {
            view?.let { staticTextView ->
                staticTextView.bindText(
                    StyledTextData.fromTextModel(
                        11,
                        textData
                    )
                )
            }
        }
    }
}
