/*
 * Opens a non-null URL with an ACTION_VIEW intent; a null URL is ignored. Any exception, such as
 * no activity being able to handle the link, shows a generic retry toast and prints the stack
 * trace.
 */
package com.elsavo.app.v2.productdetailsv2

import android.content.Intent
import android.net.Uri
import com.elsavo.app.hpuikit.HPToastPOJO

class UrlOpenHandler(
    private val fragment: HPProductDetailsV2Fragment
) : Function1<String?, Unit> {

    override fun invoke(url: String?) {

        url?.let { link ->

            try {

                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(link)
                )

                fragment.startActivity(intent)

            } catch (e: Exception) {

                fragment.showToast(
                    HPToastPOJO("Something went wrong. Please try again.")
                )

                e.printStackTrace()
            }
        }
    }
}
