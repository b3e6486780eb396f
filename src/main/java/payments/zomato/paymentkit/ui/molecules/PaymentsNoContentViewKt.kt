/*
 * Extension helpers on PaymentsNoContentView that take nullable inputs and turn them into
 * visibility changes or the view's loading and error states. The JvmName sets the class name that
 * Java callers see.
 */
@file:JvmName("PaymentsNoContentViewKt")

package payments.zomato.paymentkit.ui.molecules

import android.view.View
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView.Companion.ERROR
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView.Companion.GONE
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView.Companion.LOADING

fun PaymentsNoContentView.setVisibility(isVisible: Boolean?) {
    // A null value leaves the current visibility unchanged.
    isVisible ?: return
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun PaymentsNoContentView.state(value: Int?) {
    // LOADING and ERROR also make the view visible. Null or unknown codes change nothing.
    when (value) {
        LOADING -> {
            visibility = View.VISIBLE
            setLoadingState()
        }
        ERROR -> {
            visibility = View.VISIBLE
            setErrorState(context)
        }
        GONE -> visibility = View.GONE
    }
}

fun PaymentsNoContentView.retry(clickListener: View.OnClickListener) {
    onRetry(clickListener)
}
