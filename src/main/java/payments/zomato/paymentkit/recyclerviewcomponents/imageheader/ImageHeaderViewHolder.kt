/*
 * Shows an image header row in a RecyclerView: an optional image, a subtitle and a grey right
 * icon. Taps on the icon are reported to a ClickListener. Holders are made through from() and then
 * filled through bind() for each item. bind() first fills the views and then sets the icon's click
 * handler, so a recycled holder reports the header it currently shows.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.bindView
import payments.zomato.paymentkit.ui.setTextDataOrVanish

class ImageHeaderViewHolder private constructor(view: View): RecyclerView.ViewHolder(view) {

   private val titleImage: ZRoundedImageView by bindView(view, R.id.section_title_image)
   private val subtitleText: ZTextView by bindView(view, R.id.section_subtitle)
   private val rightIcon: ZIconFontTextView by bindView(view, R.id.section_right_icon)


    companion object {
        // The row is inflated with attachToRoot false, because the RecyclerView attaches holder
        // views itself.
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.payments_image_header_item, parent, false)
            return ImageHeaderViewHolder(view)
        }

        /** The right icon's tap, as the shared snippet click listener dispatches it: the listener gets the header. */
        @JvmStatic
        fun onRightIconClick(listener: ClickListener, item: ImageHeader, @Suppress("UNUSED_PARAMETER") view: View?) {
            listener.rightIconClicked(item)
        }
    }

    /**
     * A null listener still installs a click handler, but taps then do nothing.
     */
    fun bind(item: ImageHeader, listener: ClickListener? = null) {

        setUpViewHolder(item)

        setUpClickListeners(item, listener)
    }

    private fun setUpClickListeners(
        header: ImageHeader,
        listener: ClickListener?
    ) {

        // Each bind replaces the handler set by any earlier bind, so the lambda captures this
        // bind's header.
        rightIcon.setOnClickListener {
            listener?.rightIconClicked(header)
        }
    }

    private fun setUpViewHolder(header: ImageHeader) {
        // With a null imageUrl the image view is hidden (GONE), so it takes no space.
        if (header.imageUrl != null) {
            ViewUtils.setImageData(
                titleImage,
                ResolvedImageData.create(
                    ImageData(header.imageUrl)
                ),
                null
            )
        } else {
            titleImage.visibility = View.GONE
        }
        subtitleText.setTextDataOrVanish(header.subtitle)
        // The icon code from the header is passed as given, which may be null, and is tinted with
        // sushi_grey_500.
        ViewUtils.setIconData(
            rightIcon,
            IconTextData.create(
                code = header.rightIcon,
                iconColor = R.color.sushi_grey_500
            )
        )
    }

    /**
     * Implemented by whoever hosts the list. It receives the header whose right icon was tapped,
     * either from the holder's own click handler or from onRightIconClick.
     */
    interface ClickListener {
        fun rightIconClicked(item: ImageHeader)
    }
}
