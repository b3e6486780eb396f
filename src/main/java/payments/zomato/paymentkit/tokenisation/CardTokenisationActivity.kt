/*
 * Hosts the card tokenisation screen as a single fragment. The companion's getIntent packs the
 * init data into an Intent under INIT_DATA; onCreate then inflates a placeholder layout, makes the
 * status bar transparent and attaches a CardTokenisationFragment that receives the Intent's extras
 * as its arguments. The fragment is looked up by tag first, so it is added at most once.
 */
package payments.zomato.paymentkit.tokenisation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.BaseTransparentActivity

/** Card Tokenisation Activity - Single fragment Activity. */
class CardTokenisationActivity: BaseTransparentActivity() {

    companion object {
        /**
         * Extra key that CardTokenisationBottomSheetActivity also uses for its own payload.
         */
        const val INIT_DATA = "init_data"

        fun getIntent(context: Context, initData: TokenisationInitData): Intent {
            return Intent(context, CardTokenisationActivity::class.java).apply {
                putExtra(INIT_DATA, initData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_placeholder)
        makeStatusBarTransparent(this)
        addFragment()
    }

    /**
     * Method to add fragment to container
     */
    private fun addFragment() {
        val supportFragment = supportFragmentManager
        val existingFragment :CardTokenisationFragment? =
            supportFragmentManager.findFragmentByTag("CardTokenisationFragment") as? CardTokenisationFragment

        // After recreation the fragment manager restores the earlier fragment under this tag, and
        // adding another one would stack a duplicate in R.id.root.
        if(existingFragment == null) {
            val fragment = CardTokenisationFragment()
            fragment.arguments = intent.extras
            supportFragment.beginTransaction()
                .add(R.id.root, fragment, "CardTokenisationFragment")
                .commit()
        }
    }

    /**
     * Method to make status bar transparent
     * @param activity    activity in which status bar transparency needs to be done
     */
    private fun makeStatusBarTransparent(activity: Activity) {
        val window: Window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Fullscreen layout lets content draw beneath the status bar, and the light flag switches
        // the status bar icons to dark for a light background.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
    }
}
