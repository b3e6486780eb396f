package payments.zomato.paymentkit.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the payment kit's pages that show over the previous screen (bottom sheets and
 * pass-through pages); their transparent look comes from their manifest theme.
 */
open class BaseTransparentActivity : AppCompatActivity()
