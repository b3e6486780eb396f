package payments.zomato.paymentkit.ui.mvvm.util

import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

/**
 * Binding helpers of the payment kit's screens.
 */
object BindingUtils {

    /**
     * Loads the image at [url] into [imageView]; nothing is loaded when either is missing.
     */
    @JvmStatic
    fun setImageOnImageView(imageView: ImageView?, url: String?) {
        if (imageView == null || url.isNullOrEmpty()) return
        ZImageLoader.loadUrlSimple(imageView, url, null)
    }
}
