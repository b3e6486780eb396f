/*
 * Helpers for the tokenisation screens: they show a type-2 alert box from a Popup, build content
 * rows and header views, and size a bottom sheet to a share of the screen height. The object holds
 * no state; each function works only on the views, fragment manager or window passed in.
 * openAlertBoxType2Fragment pairs with hosts such as TokenisationOptInBottomSheetActivity, whose
 * type-2 dismiss callback finishes only when shouldFinish was true.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.ui.setTextDataOrVanish
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Fragment

object TokenisationUtils {

    /**
     * A null popup still shows a dialog, with every text and icon field null.
     */
    fun openAlertBoxType2Fragment(fragmentManager: FragmentManager, popup: Popup?, shouldFinish: Boolean = false) {
        val data = AlertBoxType2Data(
            ViewUtils2.decodeHexEntity(popup?.iconData?.code),
            popup?.message,
            popup?.iconData?.color,
            popup?.subtitle,
            true,
            true,
            shouldFinishActivity = shouldFinish,
            R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp
        )
        AlertBoxType2Fragment.newInstance(data).show(fragmentManager, "Alert_box_fragment_type2")
    }

    /**
     * Each call appends one horizontal row to linearLayout, a 24-size icon from leftImage followed
     * by the message, and then a separator after it. Calling it for n items therefore adds 2n
     * children, with a separator after the last row too.
     */
    fun curateTokenisationContentData(context: Context, linearLayout: LinearLayout, contentData: ContentData) {
        val mainLayout = LinearLayout(context)
        mainLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mainLayout.orientation = LinearLayout.HORIZONTAL
        mainLayout.gravity = Gravity.CENTER_VERTICAL
        val image = ZRoundedImageView(context)
        val layoutParams = LinearLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.size_24),
            context.resources.getDimensionPixelSize(R.dimen.size_24)
        )
        layoutParams.setMargins(
            context.resources.getDimensionPixelSize(R.dimen.dimen_16),
            context.resources.getDimensionPixelSize(R.dimen.size19),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
            context.resources.getDimensionPixelSize(R.dimen.size19)
        )
        image.layoutParams = layoutParams
        ZImageLoader.loadUrlSimple(image, contentData.leftImage, null)
        mainLayout.addView(image)

        val textView = ZTextView(context)
        textView.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        textView.setTextDataOrVanish(contentData.message)
        textView.setTextAppearance(R.style.PaymentsTextAppearance_Payments_Medium_ThirteenSp)
        textView.setTextColor(context.resources.getColor(R.color.sushi_grey_800))
        mainLayout.addView(textView)

        linearLayout.addView(mainLayout)

        val separator = ZSeparator(context)
        separator.setSeparatorColor(context.resources.getColor(R.color.sushi_grey_200))
        val paramsSeparator = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The side margins inset the separator from both edges, while top and bottom stay at
        // dimen_0.
        paramsSeparator.setMargins(
            context.resources.getDimensionPixelSize(R.dimen.size_20),
            context.resources.getDimensionPixelSize(R.dimen.dimen_0),
            context.resources.getDimensionPixelSize(R.dimen.size_20),
            context.resources.getDimensionPixelSize(R.dimen.dimen_0)
        )
        separator.layoutParams = paramsSeparator
        linearLayout.addView(separator)
    }

    fun setHeaderData(title: ZTextView, subtitle: ZTextView, image: ZRoundedImageView, headerData: HeaderData) {
        title.setTextDataOrVanish(headerData.title)
        subtitle.setTextDataOrVanish(headerData.subtitle)
        // A null bgImageUrl hides the image instead of loading it.
        headerData.bgImageUrl?.let {
            ZImageLoader.loadUrlSimple(image, it, null)
        } ?: let {
            image.isVisible = false
        }
    }

    // Sizes the bottom sheet holding this view to the given fraction of the screen height.
    fun View.setWindowSettings(window: Window?, height: Float) {
        // Resize mode lets the window shrink when the keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Reassigning the attributes makes the window apply its current layout parameters again.
        window?.attributes = window?.attributes
        // Posting defers the work until the view is laid out and attached, so parent is set; that
        // parent must carry a BottomSheetBehavior, or from throws. For example, height 0.9 on a
        // 2000-pixel-tall display gives 1800 pixels for both the peek height and the view height.
        post {
            val screenHeight = (resources.displayMetrics.heightPixels * height).toInt()
            val bottomSheetBehavior = BottomSheetBehavior.from(parent as View)
            // Passing false applies the peek height without animation.
            bottomSheetBehavior.setPeekHeight(screenHeight, false)
            ViewUtils.setViewHeight(this, screenHeight)
        }
    }
}
