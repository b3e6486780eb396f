/*
 * Passes a ViewStub's freshly inflated view, with the bundle given at construction, on to the
 * fragment.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewStub

class LazyStubInflateListener(
    private val fragment: LazyStubFragment,
    private val bundle: Bundle?,
) : ViewStub.OnInflateListener {
    override fun onInflate(viewStub: ViewStub?, view: View?) {
        // A null inflated view throws NullPointerException here.
        fragment.onStubViewCreated(view!!, bundle)
    }
}
