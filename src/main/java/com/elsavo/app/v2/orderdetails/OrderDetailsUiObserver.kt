/*
 * Observer with two modes picked by token. Token 0 takes a list of order tabs and rewrites the
 * title text of each custom tab view already in the fragment's tab layout; any other token ignores
 * the value and starts the fragment's payment controller.
 */
package com.elsavo.app.v2.orderdetails

import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.v2.beans.OrderDetailsTab

internal class OrderDetailsUiObserver(fragment: HPOrderDetailsFragment, private val token: Int) :
    Observer<Any?> {
    private val fragment: HPOrderDetailsFragment = fragment
    override fun onChanged(value: Any?) {
        when (token) {
            0 -> {
                val list = value as List<OrderDetailsTab>?
                list?.also {
                    with(fragment) {
                        binding?.also { binding ->
                            for (i in 0 until binding.tabLayout.tabCount) {
                                val tabView = binding.tabLayout.getTabAt(i)?.customView
                                val textView = tabView?.findViewById(R.id.tabTv) as HPTextView?
                                textView?.text = list.getOrNull(i)?.title ?: ""
                            }
                        }
                    }
                }
            }

            else -> bind(fragment)
        }
    }

    private fun bind(fragment: HPOrderDetailsFragment) {
        with(fragment) {
            paymentController?.startPayment()
        }
    }
}
