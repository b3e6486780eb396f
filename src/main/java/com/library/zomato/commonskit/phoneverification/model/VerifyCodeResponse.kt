/*
 * Code verification response with only the inherited fields; Container reads it from the
 * "response" key.
 */
package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyCodeResponse : PhoneVerificationBaseResponse() {
    companion object {
        class Container {
            @SerializedName("response") @Expose
            private var response: VerifyCodeResponse? = null
        }
    }
}
