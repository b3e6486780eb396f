/*
 * Shows the wallet as a standalone activity with a top-up flow. It holds its own WalletVM, scoped
 * to this activity, and sends its LiveData to three widget lists and to data-binding variables.
 * Payment callbacks from the base activity go to the view model. On success it opens
 * HPPaymentStatusActivityV2, and when that screen returns, the transactions are reloaded. Leaving
 * the screen reports RESULT_OK only after a refund event has been seen.
 */
package com.elsavo.app.v2.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.databinding.WalletActivityBinding
import com.elsavo.app.hpuikit.utilities.setOnEditorDone
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class WalletActivityV2: BaseHPActivity() {

     lateinit var viewModel: WalletVM
    lateinit var thirdAdapter: HPWidgetAdapter
    lateinit var secondAdapter: HPWidgetAdapter
    lateinit var listAdapter: HPWidgetAdapter
     /**
      * Set to true by the refundEvent observer and read in onBackPressed; once set, it never goes
      * back to false.
      */
     var shouldSetResult = false

    /** Whether a recharge payment was started from this screen. */
    var isPaymentInitiated = false

    /** The transaction list's adapter ([listAdapter]) and the bottom widgets' one ([secondAdapter]). */
    val adapter: HPWidgetAdapter
        get() = listAdapter

    val secondaryAdapter: HPWidgetAdapter
        get() = secondAdapter

     override fun onPaymentFailure(paymentGuidStr: String, errorMessage: String) {
         viewModel.onPaymentFailure(paymentGuidStr, errorMessage)
     }

     override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
         viewModel.onPaymentCancelled(paymentGuidStr, msg)
     }

     override fun onPaymentSuccess(paymentGuidStr: String) {
         // The status screen is opened before the view model hears of the success, and
         // REQUEST_PAYMENT_STATUS marks its return for onActivityResult.
         val intent  = Intent(this, HPPaymentStatusActivityV2::class.java)
         intent.putExtra("payment_guid", paymentGuidStr)
         startActivityForResult(intent, REQUEST_PAYMENT_STATUS)
         viewModel.onPaymentSuccess(paymentGuidStr)
     }

     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
         when(requestCode){


             REQUEST_PAYMENT_STATUS -> {
                 // The reload runs whatever resultCode the status screen returns.
                 viewModel.resetTransactions()
             }

             else ->{
                 super.onActivityResult(requestCode, resultCode, data)
             }
         }

     }

     override fun onErrorRetry(err: String?) {
         viewModel.resetTransactions()
     }

     /**
      * super is not called, so the screen always closes here. Without a refund, the result stays
      * at the platform default, RESULT_CANCELED.
      */
     override fun onBackPressed() {
        if(shouldSetResult){
          setResult(Activity.RESULT_OK)
        }
        finish()
     }

     override fun onRefresh(type: String) {
         viewModel.resetTransactions()
     }


    /**
     * The first access inflates the layout and sets it as the content view, which happens when
     * binding.setActivity runs in onCreate.
     */
    val binding: WalletActivityBinding by lazy {
        DataBindingUtil.setContentView(
            this, R.layout.activity_wallet_v2
        )
    }

    val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    val scrollListener by lazy {
        WalletPaginationListener2(this, layoutManager)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour below takes effect only while this flag lets the window draw
        // system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#E4EEFA")
        viewModel = ViewModelProvider(
            this
        ).get(WalletVM::class)
        binding.setActivity(this)

        thirdAdapter = HPWidgetAdapter()

        secondAdapter = HPWidgetAdapter()

        listAdapter = HPWidgetAdapter()


        // Only recyclerFirst gets the layout manager and the paging listener; the other two lists
        // are not paged.
        binding.recyclerThird.adapter = thirdAdapter
        binding.recyclerSecond.adapter = secondAdapter
        binding.recyclerFirst.apply {
            layoutManager = this@WalletActivityV2.layoutManager
            adapter = listAdapter
            addOnScrollListener(scrollListener)
        }

        setPageName("wallet")




        viewModel.walletWidgets.observe(this , {
            thirdAdapter.submitList(it)
        })

        viewModel.bottomWidgets.observe(this , {
            secondAdapter.submitList(it)
        })

        // listAdapter is fed both by this LiveData and by dataEvent, and the latest emission
        // replaces the list.
        viewModel.transactionWidgetsLiveData.observe(this , {
            listAdapter.submitList(it)
        })

        viewModel.emptyStateEvent.observe(this , {
            binding.emptyState = it
        })

        viewModel.refundEvent.observe(this , {
            shouldSetResult = true
        })

        viewModel.walletEvent.observe(this , WalletActivityUpdateObserver(this, 2))

        viewModel.dataEvent.observe(this , {
            listAdapter.submitList(it)
        })

        viewModel.topUpRailEvent.observe(this , {
            binding.configuration = it
        })

        viewModel.progressEvent.observe(this , {
            binding.progressVisibility = it
        })

        viewModel.rechargeResponseEvent.observe(this , {
            binding.rechargeResponse = it
        })

        viewModel.errorMessageEvent.observe(this , {
            binding.errorString = it
        })

        viewModel.nextCursor.observe(this , {
            scrollListener.setNextCursor(it)
        })

        viewModel.amountValidEvent.observe(this , {
            binding.isButtonEnabled = it
        })

        viewModel.errorLiveData.observe(this , WalletActivityStateObserver(this, 1))

        viewModel.toastEvent.observe(this , WalletActivityEventObserver(this, 1))
        binding.headerImage.setOnClickListener { onBackPressed() }

        binding.actionButton.setOnClickListener {
            // This cast holds because recyclerFirst was given the LinearLayoutManager above; with
            // offset 0, item 0's top lines up with the list's top, and the jump is instant rather
            // than animated.
            binding.recyclerFirst.let {
                (it.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(0, 0)
            }



        }

        binding.cardMiddle.setOnClickListener {
            binding.amountEditText.requestFocus()
        }

        binding.amountEditText.addTextChangedListener(AmountTextWatcher2(this))

        binding.amountEditText.setOnEditorDone {

        }

        // Runs after every observer is registered, so the first page's emissions are not missed.
        viewModel.resetTransactions()

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // fraction of the app bar that is collapsed
            val alpha = -verticalOffset.toFloat() / appBarLayout.totalScrollRange

            if(alpha.isNaN()){
                return@OnOffsetChangedListener
            }
            binding.headerImage.alpha = alpha

        })



    }

     fun applyHeaderStyle(text: String, colorHex: String, size: Float, spacing: Float) {
         binding.headerText.text = text
         // Throws IllegalArgumentException on an invalid colorHex; the size is in scaled pixels.
         binding.headerText.setTextColor(Color.parseColor(colorHex))
         binding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
         binding.headerText.letterSpacing = spacing
     }

     companion object {
         /**
          * The request code used for the payment status screen and matched in onActivityResult.
          */
         const val REQUEST_PAYMENT_STATUS = 0
     }
}
