package payments.zomato.paymentkit.nocvvflow

import android.os.Bundle
import androidx.fragment.app.Fragment
import payments.zomato.paymentkit.models.NoCvvDetailsData

/**
 * The no-CVV payment page of a saved card; NoCvvUtils places it under the tag "NoCvvFragment".
 * Its set-up travels as a serializable argument so it survives recreation.
 */
class NoCvvFragment : Fragment() {

    companion object {
        const val INIT_DATA = "init_data"

        @JvmStatic
        fun getInstance(data: NoCvvDetailsData): NoCvvFragment {
            val fragment = NoCvvFragment()
            fragment.arguments = Bundle().apply { putSerializable(INIT_DATA, data) }
            return fragment
        }
    }
}
