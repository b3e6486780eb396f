/*
 * Shows a bottom sheet with a title, subtitle and remote image, built from a
 * TextTextImageGenericBottomSheetData passed in the fragment arguments. newInstance stores the
 * data in a Bundle under BOTTOM_SHEET_DATA. onCreate reads it back, onCreateView inflates the
 * themed layout and keeps its views, and onActivityCreated binds the data to them. Binding relies
 * on that lifecycle order, because the view fields stay null until onCreateView has run.
 */
package payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.R

class TitleImageGenericBottomSheet : BottomSheetDialogFragment() {

    var triedOnce = false
    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    private var imageView: ZRoundedImageView? = null
    private var progressBar: ProgressBar? = null
    private var bottomSheetData : TextTextImageGenericBottomSheetData? = null

    /**
     * Hands the progress bar to the image loader along with the URL; does nothing while the image
     * view is still null.
     */
    private fun loadImageZ(imageUrl: String) {
        imageView?.let { ZImageLoader.loadUrlWithConfig(it, progressBar, imageUrl, null) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        title?.text = bottomSheetData?.title
        subtitle?.text = bottomSheetData?.subtitle

        // A null image URL leaves the image view as inflated.
        bottomSheetData?.image?.let { loadImageZ(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bottomSheetData = it.getSerializable(BOTTOM_SHEET_DATA) as TextTextImageGenericBottomSheetData
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating through a cloned inflater with the payments theme makes the layout resolve
        // that theme's attributes, whatever the host activity's theme is.
        val wrapper = createThemedContext(R.style.PaymentsAppTheme, activity)
        val view = inflater.cloneInContext(wrapper).inflate(R.layout.payments_generic_bottom_sheet, container, false)

        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        imageView = view.findViewById(R.id.imageView)
        progressBar = view.findViewById(R.id.progressBar)

        return view
    }


    companion object {
        const val TAG = "generic_bottom_sheet_data"
        const val BOTTOM_SHEET_DATA = "BOTTOM_SHEET_DATA"

        @JvmStatic
        fun newInstance(data: TextTextImageGenericBottomSheetData): TitleImageGenericBottomSheet {
            val fragment = TitleImageGenericBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(BOTTOM_SHEET_DATA, data)
            fragment.arguments = bundle
            return fragment
        }

    }

}
