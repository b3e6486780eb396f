/*
 * Transparent host activity that shows the tokenisation opt-in bottom sheet and turns the popups
 * the sheet sends into alert boxes. The sheet calls openAlertBox, and that alert box's positive
 * button can start CardTokenisationActivity with the TokenisationInitData taken from the launch
 * extras under "init_model". The positive button, the negative button and a plain dismiss of that
 * alert box all finish this activity. A type-2 alert box finishes it only when its data asks to.
 */
package payments.zomato.paymentkit.tokenisation

import android.app.Dialog
import android.os.Bundle

import com.zomato.ui.atomiclib.utils.ViewUtils2

import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Fragment

class TokenisationOptInBottomSheetActivity : BaseTransparentActivity(), TokenisationOptInBottomSheetFragment.FragmentParentInteraction, AlertBoxFragment.AlertBoxListener, AlertBoxType2Fragment.FragmentParentInteraction {
    /**
     * Stays null when the extras hold no TokenisationInitData, and then no tokenisation screen can
     * be launched.
     */
    private var initData: TokenisationInitData? = null
    private fun addFragment() {
        // The lookup by tag keeps a sheet that is already showing from being added a second time.
        val fragment = supportFragmentManager.findFragmentByTag("FullPageOptInBottomSheetFragment")
        if (fragment !is TokenisationOptInBottomSheetFragment) {
            val optInBottomSheetFragment = TokenisationOptInBottomSheetFragment()
            optInBottomSheetFragment.arguments = intent?.extras
            initData = intent?.extras?.getSerializable("init_model") as? TokenisationInitData
            optInBottomSheetFragment.show(
                supportFragmentManager,
                "FullPageOptInBottomSheetFragment"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the sheet itself, so it is only added on
        // first creation; initData is re-read from the start extras then.
        if (savedInstanceState == null) {
            addFragment()
        } else {
            initData = intent?.extras?.getSerializable("init_model") as? TokenisationInitData
        }
    }

    /**
     * Dismissing the alert box without a button also ends the host activity.
     */
    override fun onDialogDismiss(data: AlertBoxData) {
        finish()
    }

    override fun onNegativeClicked(dialog: Dialog?, data: AlertBoxData) {
        dialog?.dismiss()
        finish()
    }

    override fun onPositiveClicked(dialog: Dialog?, data: AlertBoxData) {
        dialog?.dismiss()
        // Only the "open_tokenization_screen" action launches anything; every other action falls
        // through to finish.
        when (data?.positiveButtonData?.action) {
            "open_tokenization_screen" -> {
                initData?.let {
                    startActivity(CardTokenisationActivity.getIntent(this, initData = it))
                }
            }
        }
        finish()
    }

    override fun openAlertBox(alertBoxDataResponse: AlertBoxDataResponse) {
        // A response without popUp shows no alert box.
        alertBoxDataResponse.popUp?.apply {
            val data = AlertBoxData(
                ViewUtils2.decodeHexEntity(icon?.code),
                icon?.color,
                title,
                message,
                positiveButton,
                negativeButton,
                true
            )
            val alertBox = AlertBoxFragment.newInstance(data)
            alertBox.show(supportFragmentManager, "AlertBoxFragment")
        }
    }

    /**
     * Receives the shouldFinishActivity flag set in TokenisationUtils.openAlertBoxType2Fragment;
     * false or null data keeps the activity open.
     */
    override fun onDialogDismiss(data: AlertBoxType2Data?) {
        if (data?.shouldFinishActivity == true)
            finish()
    }

}
