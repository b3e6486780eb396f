/*
 * Repeatedly requests a download URL until it reports content, holding the loading flag meanwhile.
 * It then publishes the URL as a download event or, if the URL never serves content, shows a
 * failure toast.
 */
package com.elsavo.app.v2.productdetailsv2

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.elsavo.app.hpuikit.HPToastPOJO
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.delay

// Polls the download URL until it serves content or the retries run out.
suspend fun downloadUrlPollCoroutine(
    vm: HPProductDetailsV2VM,
    it: String
) {
    vm.loading.value = true
    // The counter allows up to 10 attempts, each preceded by a 1.5 s delay, so the wait tops out
    // near 15 s plus connection time.
    var retries = 10

    retries--
    delay(1500L)
    var isPdfUrlActive = false

    while (!isPdfUrlActive) {
        var openConnection: HttpURLConnection? = null
        try {
            val url = URL(it)
            openConnection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            openConnection.requestMethod = "GET"
            openConnection.connect()
            // An unknown length comes back as -1 and an empty body as 0, so both count as not
            // ready.
            if (openConnection.contentLength > 0) {
                isPdfUrlActive = true
                break
            }
        } catch (e: IOException) {
            // A failed attempt counts as not ready yet and uses up a retry.
        } finally {
            openConnection?.disconnect()
        }

        if (retries <= 0) {
            break
        }
        retries--
        delay(1500L)
    }

    if (!isPdfUrlActive) {
        vm.loading.value = false
        vm.toast.value = HPToastPOJO("Something went wrong, please try again")
        return
    }
    vm.loading.value = false
    vm.downloadUrlEvent.value = it
}
