/*
 * Hosts one listing fragment placed straight over the window content, with no layout of its own.
 * It reads the launching intent's extras three times: for status bar styling, for the serialized
 * fragment config and for which fragment class to build. Both fragment classes get an identical
 * argument bundle, so the flag only changes the class. A fixed fragment tag lets a restored
 * fragment be found again, so that no second copy is added.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.baseinterface.HeaderHostInterface
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.StatusBarUtils

class FeedingIndiaHomeActivity : BaseAppCompactActivity(), HeaderHostInterface {
    override fun getBottomSheetHost(): BottomSheetHost? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key gives false and missing extras give null, so the dark bar is skipped only
        // when the extra is exactly true.
        val lightStatusBar = intent.extras?.getBoolean("light_status_bar")
        if (lightStatusBar != true) {
            StatusBarUtils.clearLightStatusBar(this)
            StatusBarUtils.setStatusBarColor2(this, R.color.extra_dark_black)
        }

        val tag = "feed_india_fragment"
        val existingFragment = supportFragmentManager.findFragmentByTag(tag)

        // After recreation the fragment manager restores the fragment under this tag, and this
        // check skips adding another when it is a HomeListGenericHeaderFragment.
        if (existingFragment !is HomeListGenericHeaderFragment) {
            // The safe cast yields null when the extra is absent or of another type, and the
            // fragment then receives null config.
            val fragmentData = intent.extras?.getSerializable("api_action_data") as? GenericFragmentConfig
            val useV17Flow = intent.extras?.getBoolean("trigger_v17_flow") == true

            val fragment = if (useV17Flow) {
                V17GenricListingFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("key_extra_params", null)
                        putString("sub_tab_page_type", "")
                        putSerializable("api_action_data", fragmentData)
                        putSerializable("should_show_back_arrow", true)
                        putString("KeyCommonsTag", currentTag)
                    }
                }
            } else {
                HomeListGenericHeaderFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("key_extra_params", null)
                        putString("sub_tab_page_type", "")
                        putSerializable("api_action_data", fragmentData)
                        putSerializable("should_show_back_arrow", true)
                        putString("KeyCommonsTag", currentTag)
                    }
                }
            }

            // The fragment is added to the window's content container rather than to an inflated
            // layout.
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .commit()
        }
    }
}
