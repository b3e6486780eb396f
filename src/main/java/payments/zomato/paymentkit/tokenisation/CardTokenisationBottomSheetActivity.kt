/*
 * Shows a CardTokenisationBottomSheetFragment over a transparent activity that sets no layout of
 * its own. getIntent stores the BottomSheetData under CardTokenisationActivity.INIT_DATA, and the
 * fragment receives those extras as its arguments.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData

/** Card Tokenisation Activity - Single fragment Activity. */
class CardTokenisationBottomSheetActivity: BaseTransparentActivity() {

    companion object {
        fun getIntent(context: Context, bottomSheetData: BottomSheetData): Intent {
            return Intent(context, CardTokenisationBottomSheetActivity::class.java).apply {
                putExtra(CardTokenisationActivity.INIT_DATA, bottomSheetData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment()
    }

    /**
     * Method to add fragment to container
     */
    private fun addFragment() {
        // The tag matches the one passed to show, so a fragment restored after recreation is found
        // and not shown a second time.
        val existingFragment :CardTokenisationBottomSheetFragment? =
            supportFragmentManager.findFragmentByTag("CardTokenisationFragment") as? CardTokenisationBottomSheetFragment

        if(existingFragment == null) {
            val fragment = CardTokenisationBottomSheetFragment()
            fragment.arguments = intent.extras
            fragment.show(supportFragmentManager, "CardTokenisationFragment")
        }
    }
}
