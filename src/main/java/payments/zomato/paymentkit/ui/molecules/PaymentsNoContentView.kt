/*
 * A ConstraintLayout that shows either a loading spinner or an error panel with an image, a
 * message and a retry button. Its child views come from the inflated layout through the bindView
 * delegate, so they are usable only after init has inflated it. The first state comes from the
 * paymentsNoContentState XML attribute and defaults to loading. Callers then switch states with
 * setLoadingState and setErrorState, and hook up the retry button through onRetry.
 */
package payments.zomato.paymentkit.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.bindView

class PaymentsNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val pageLoader: ProgressBar by bindView(this, R.id.loading_progressbar)
    private val errorImage: ZRoundedImageView by bindView(this, R.id.error_image)
    private val errorText: ZTextView by bindView(this, R.id.error_text)
    private val retryButton: ZButton by bindView(this, R.id.retry_button)
    private val errorGroup: Group by bindView(this, R.id.error_group)

    /**
     * These state codes are read from the XML attribute and by the state() extension. Only that
     * extension handles GONE.
     */
    companion object {
        const val LOADING = 1
        const val ERROR = 2
        const val GONE = 3
    }

    init {
        View.inflate(context, R.layout.payments_no_content_view, this)
        // A clickable view consumes touches, so taps do not reach the views underneath it.
        isClickable = true

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.PaymentsNoContentView)
        val paymentsNoContentState = styledAttributes.getInt(
            R.styleable.PaymentsNoContentView_paymentsNoContentState,
            LOADING
        )

        // Any other value, GONE included, leaves the children as the layout inflated them.
        when (paymentsNoContentState) {
            LOADING -> setLoadingState()
            ERROR -> setErrorState(context)
        }

        // The TypedArray must be recycled once it has been read and must not be used afterwards.
        styledAttributes.recycle()
    }

    fun onRetry(listener: OnClickListener) {
        retryButton.setOnClickListener(listener)
    }

    /**
     * This hides the spinner and shows the error group. It also resets the image, message and
     * button text to the generic error content on every call.
     */
    fun setErrorState(context: Context) {
        pageLoader.visibility = View.GONE
        errorGroup.visibility = View.VISIBLE

        errorImage.setImageDrawable(
            context.resources.getDrawable(
                R.drawable.payments_something_went_wrong_symbol,
                context.theme
            )
        )
        errorText.setText(R.string.payments_generic_error_message)
        retryButton.setText(R.string.payments_try_again)
    }

    /**
     * This only toggles visibility, so the error contents set earlier stay in place.
     */
    fun setLoadingState() {
        errorGroup.visibility = View.GONE
        pageLoader.visibility = View.VISIBLE
    }
}
