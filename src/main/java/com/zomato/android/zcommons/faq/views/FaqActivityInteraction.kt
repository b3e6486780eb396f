/*
 * Lets the FAQ toolbar close its activity on back, while accessory clicks do nothing.
 */
package com.zomato.android.zcommons.faq.views

class FaqActivityInteraction(private val activity: GenericFaqActivity): GenericFaqToolbar.FaqToolbarInteraction {
    override fun onBackPressed() {
        activity.finish()
    }

    override fun onAccessoryClick() {
        // Nothing to be done here
    }
}
