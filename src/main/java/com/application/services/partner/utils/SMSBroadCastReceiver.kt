/*
 * Handles SMS Retriever broadcasts and forwards a one-time code. On SUCCESS with a listener set,
 * it finds the first run of six digits when autoReadZAuth is true, or seven otherwise, and passes
 * it to onMessageReceived. On TIMEOUT it calls onCancel. Other actions, a missing status and other
 * status codes are ignored.
 */
package com.application.services.partner.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher
import java.util.regex.Pattern

class SMSBroadCastReceiver(val autoReadZAuth: Boolean? = false) : BroadcastReceiver() {
    /**
     * Both properties share this one field; with it null, a successful message is dropped unread.
     */
    var listener : TextResultListener? = null

    /** The listener under the name the ZFB OTP screen sets it by. */
    var onOtpReceivedEvent: TextResultListener?
        get() = listener
        set(value) {
            listener = value
        }

    override fun onReceive(context: Context, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status

            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    listener?.let {
                        val text = extras!!.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
        
                        // The group (|^) can match empty, so find returns the first digit run of
                        // the needed length anywhere in the text. For example, "OTP 12345678"
                        // yields "123456" in six-digit mode and "1234567" otherwise. A null
                        // message is treated as empty and yields nothing.
                        val pattern : Pattern =
                                if(autoReadZAuth==true)
                                    Pattern.compile("(|^)\\d{6}")
                                else
                                    Pattern.compile("(|^)\\d{7}")
            
                        val matcher : Matcher = pattern.matcher(ListUtils2.nullToEmpty(text))
            
                        if(matcher.find()){
                            val otp = matcher.group(0)
                            otp?.let { it1 ->
                                it.onMessageReceived(it1)
                            }
                        }
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    if(listener!=null)
                        listener?.onCancel()
                }
            }
        }
    }


}
