/*
 * Reacts to each state of a resource check made before switching to a tag. The title shows only
 * while loading. On success the code switches at once or asks for confirmation first, and on a
 * data validation error it switches without asking.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.AppContextHolder

class ResSelectorStateObserver3(private val fragment: ResSelectorFragment, private val tag: String): (Resource<*>)->Unit {
    override fun invoke(res: Resource<*>) {
        fragment.binding?.titleText?.visibility = if (res.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (res.status) {
            Resource.Status.SUCCESS -> {
                // Warn before switching when this is the last active device
                val orders = res.data as Int?
                if (orders != null && orders > 1) {
                    fragment.fetchResDetailsAndSwitch(tag)
                } else {
                    val title = fragment.getString(R.string.last_device_on_switch_title)
                    val subtitle = fragment.getString(R.string.last_device_on_switch_msg)
                    // Confirming runs ResSelectorSwitchAction, which performs the same switch for
                    // this tag.
                    ResSelectorFragment.showSwitchConfirmDialog(fragment, title, subtitle, fragment.getString(R.string.switch_outlet), AppContextHolder.getString(R.string.cancel),
                        ResSelectorSwitchAction(
                            fragment,
                            tag
                        ), AppContextHolder.getString(R.string.iconfont_exclamation_new), AppContextHolder.getColor(R.color.sushi_red_500))
                }
            }
            Resource.Status.DATA_VALIDATION_ERROR -> {
                fragment.fetchResDetailsAndSwitch(tag)
            }
            else -> {}
        }
    }
}
