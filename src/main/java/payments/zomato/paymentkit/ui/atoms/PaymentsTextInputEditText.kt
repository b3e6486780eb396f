package payments.zomato.paymentkit.ui.atoms

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The text input of the payment kit's inline linking forms (UPI id, wallet phone number).
 */
class PaymentsTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs)
