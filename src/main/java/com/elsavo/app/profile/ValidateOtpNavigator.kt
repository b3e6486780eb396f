/*
 * Adds the fragment that HPValidateOTPFragment.newInstance builds from the received HPMap over the
 * activity's container. The named back-stack entry lets Back return to the previous screen.
 */
package com.elsavo.app.profile

import androidx.fragment.app.commit
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.profilev2.HPValidateOTPFragment

internal class ValidateOtpNavigator(
    private val activity: HPProfileActivity
) : (HPMap) -> Unit by ({

    activity.supportFragmentManager.commit {
        add(
            activity.binding.fragmentContainer.id,
            HPValidateOTPFragment.newInstance(
                it
            ),
            null
        )
        addToBackStack("HPValidateOTPFragment")
    }
})
