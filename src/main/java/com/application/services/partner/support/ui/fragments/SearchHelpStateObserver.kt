/*
 * Maps a nullable state code onto the search screen's views. A null code shows the results and the
 * search box, code 5 shows only the progress bar, and any other code is passed to the no content
 * view.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class SearchHelpStateObserver(private val fragment: SearchHelpFragment) : Function1<Int?, Unit> {
    override fun invoke(it: Int?) {
        val binding = fragment.binding
        binding?.recyclerResults?.visibility = if (it == null) View.VISIBLE else View.GONE
        if (it != null) {
            if (it == 5) {
                binding?.progressBar?.visibility = View.VISIBLE
                binding?.layoutSearch?.visibility = View.GONE
                binding?.recyclerResults?.visibility = View.GONE
                // Code 5 itself is not passed on; the no content view receives null instead.
                binding?.noContentView?.updateContent(null)
            } else {
                binding?.noContentView?.updateContent(it)
                binding?.progressBar?.visibility = View.GONE
            }
        } else {
            binding?.noContentView?.updateContent(it)
            binding?.progressBar?.visibility = View.GONE
            binding?.layoutSearch?.visibility = View.VISIBLE
        }
    }
}
