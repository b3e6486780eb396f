/*
 * Each text edit cancels the fragment's previous job and launches debugMarkdownCoroutine again, so
 * only the latest run stays uncancelled.
 */
package com.application.services.partner.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DebugTextWatcher(private val fragment: DebugFragment): TextWatcher {

    override fun afterTextChanged(p0: Editable?) {
        fragment.job?.cancel()
        // The view lifecycle scope cancels the run once the fragment's view is destroyed.
        fragment.job = fragment.viewLifecycleOwner.lifecycleScope.launch { debugMarkdownCoroutine(fragment) }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}


}
