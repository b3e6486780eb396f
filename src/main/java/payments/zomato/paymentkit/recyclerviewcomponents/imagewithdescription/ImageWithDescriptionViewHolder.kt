/*
 * Shows an ImageWithDescription row in a RecyclerView. from() inflates the layout, and bind()
 * fills the image and text before wiring the tap handler. With no URL the image is hidden. The
 * description goes through setTextDataOrVanish. Taps on the container pass the bound item to an
 * optional ClickListener, and dispatchItemClick forwards an item the same way without a holder.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.bindView
import payments.zomato.paymentkit.ui.setTextDataOrVanish

class ImageWithDescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val container: ConstraintLayout by bindView(view, R.id.image_with_description_container)
    private val image: ZRoundedImageView by bindView(view, R.id.image)
    private val description: ZTextView by bindView(view, R.id.image_description)

    private fun setUpClickListener(imageWithDescription: ImageWithDescription, clickListener: ClickListener?) {
        // A null listener still installs a handler, which makes the container clickable, so taps
        // are taken but nothing happens.
        container.setOnClickListener { clickListener?.itemClicked(imageWithDescription) }
    }

    private fun setUpViewHolder(imageWithDescription: ImageWithDescription) {
        imageWithDescription.imageUrl?.let { imageUrl ->
            ViewUtils2.setImage(
                image,
                ResolvedImageData.create(ImageData2(imageUrl)),
                null
            )
        } ?: run {
            // With no URL the image view is taken out of the layout rather than left blank.
            image.visibility = View.GONE
        }

        description.setTextDataOrVanish(imageWithDescription.imageDescription)
    }

    fun bind(item: ImageWithDescription, clickListener: ClickListener? = null) {
        setUpViewHolder(item)
        // The handler is replaced on every bind, so after the holder is recycled a tap reports the
        // item bound now, not the earlier one.
        setUpClickListener(item, clickListener)
    }

    interface ClickListener {
        fun itemClicked(imageWithDescription: ImageWithDescription)
    }

    companion object {

        /**
         * attachToRoot is false because RecyclerView adds the view itself; parent only supplies
         * layout params.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder = ImageWithDescriptionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.payments_image_with_description, parent, false
            )
        )

        /** The item's tap, as the shared snippet click listener dispatches it: the listener gets the item. */
        @JvmStatic
        fun dispatchItemClick(listener: ClickListener, item: ImageWithDescription, @Suppress("UNUSED_PARAMETER") view: View?) {
            // The view argument is ignored; only the item reaches the listener.
            listener.itemClicked(item)
        }
    }
}
