/*
 * Callback for calls whose outcome is ignored: both the response hook and the failure hook do
 * nothing.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

class NoOpApiCallback : APICallback<Any>() {
    override fun onResponseImpl(call: Call<Any>, response: Response<Any>) {}

    override fun onFailureImpl(
        call: Call<Any>,
        t: Throwable
    ) {
    }
}
