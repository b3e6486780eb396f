/*
 * Shows the parchi RecyclerView, hides the Lottie view and submits the list to the adapter. When
 * the adapter is null, only the visibility changes.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.hpuikit.utilities.HPViewUtils

internal class ParchiListSubmitter(private val activity: HPParchiLoaderActivity) : (List<Any?>?) -> Unit {
    override fun invoke(parchiList: List<Any?>?) {
        with(activity) {
            with(binding) {
                rvParchi.visibility = HPViewUtils.toVisibility(true)
                rvLottie.visibility = HPViewUtils.toVisibility(false)
                parchiAdapter?.submitList(parchiList)
            }
        }
    }
}
