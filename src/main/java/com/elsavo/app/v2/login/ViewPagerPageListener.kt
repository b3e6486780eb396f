/*
 * When the user starts dragging the intro pager, it marks login as pending and cancels the
 * activity's loginJob; other scroll states do nothing.
 */
package com.elsavo.app.v2.login

import androidx.viewpager2.widget.ViewPager2

class ViewPagerPageListener(private val loginActivity: HpLoginActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            loginActivity.isLoginPending = true
            loginActivity.loginJob?.cancel()
        }
    }
}
