/*
 * Initializes the Facebook SDK through androidx.startup, depending on no other initializer.
 */
package com.library.zomato.commonskit.initializers

import android.content.Context
import androidx.startup.Initializer
import com.facebook.FacebookSdk

class FacebookInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        FacebookSdk.sdkInitialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // An empty list means no other initializer has to run before this one.
        return mutableListOf()
    }
}
