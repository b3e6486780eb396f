package com.elsavo.app.v2.orderdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentContainerBindingBase
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesItemFragment
import com.elsavo.app.v2.utilities.BundleKeys

class HPOrderDetailsActivityV3 : BaseHPActivity() {

    lateinit var viewModel: OrderDetailsViewModel

    /**
     * Lazy, so setContentView runs again on first access to binding, after the plain
     * setContentView in onCreate.
     */
    internal val binding  by lazy{
        DataBindingUtil.setContentView<FragmentContainerBindingBase>(
            this,
            R.layout.activity_hp_order_details_v3
        )

    }

    override fun onBackPressed() {
       when(supportFragmentManager.findFragmentById(binding.container.id)){
           is HPOrderDetailsFragment -> {

               // The cast assumes the view model's interactor is an HPOrderDetailsInteractor and
               // throws otherwise.
               if ((viewModel.interactor as HPOrderDetailsInteractor).isUpdated) {
                   // RESULT_OK is reported only when the interactor marks the order as updated;
                   // otherwise the caller gets the default result.
                   setResult(Activity.RESULT_OK)
               }
               finish()
           }
           is HPReportIssuesItemFragment -> {}
           else -> super.onBackPressed()
       }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hp_order_details_v3)
        viewModel = ViewModelProvider(this).get(OrderDetailsViewModel::class)

        viewModel.loadingEvent.observe(this,Observer {
            if(it){
                showLoader()
            }else{
                hideLoader()
            }
        })
        viewModel.toastEvent.observe(this,Observer{
            showToast(it)
        })
        viewModel.redirectionEvent.observe(this, OrderDetailsObserver(this, 1))
        viewModel.errorEvent.observe(this){
            showError(it)
        }
        viewModel.progressEvent.observe(this){
            showLoader()
        }
        // A support ticket's "See details": its details page opens over the order details.
        viewModel.pageEvent.observe(this, IssueTicketEventObserver(this, 0))
        viewModel.pageUpdateEvent.observe(this,Observer{
        })
        viewModel.visibilityEvent.observe(this,Observer{
            window.decorView.visibility = if(it != false)View.VISIBLE else View.INVISIBLE
        })
        // Leaving the report-issue steps (their exit popup) pops them all.
        viewModel.exitEvent.observe(this, OrderDetailsEventObserver(this, 2))
        viewModel.refreshEvent.observe(this){
        }

        // The chosen order item's id opens its report-issue screen.
        viewModel.quantityEvent.observe(this, OrderDetailsObserver(this, 0))
        // Posted once the last reported item is done: the report-issue summary opens.
        viewModel.enabledEvent.observe(this, OrderDetailsEventObserver(this, 0))

        viewModel.dismissEvent.observe(this, OrderDetailsObserver(this, 2))
        // Only a fresh start adds the fragment; a recreated activity keeps the restored one,
        // and binding is still initialised here so its setContentView runs before fragment views.
        if (savedInstanceState == null) {
            starrifyFragment(intent?.extras)
        } else {
            binding
        }
    }

    private fun starrifyFragment(bundle: Bundle?) {
        val newPageFragment = HPOrderDetailsFragment()

        val newPageBundle = Bundle()
        // Intent extras are copied into a fresh bundle, so the fragment gets its own arguments
        // even when extras are null.
        bundle?.let { newPageBundle.putAll(it) }
        newPageFragment.arguments = newPageBundle

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.container.id, newPageFragment, null).commit()
    }

    companion object{
        const val INITIAL_VALUE = 0
    }
}
