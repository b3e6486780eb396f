package com.zomato.chatsdk.chatuikit.init

import android.app.Application
import android.content.Context
import com.zomato.chatsdk.chatuikit.init.providers.ChatUiKitProvider
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Holds the application and provider set at startup; every getter here throws until both are
 * assigned.
 */
object ChatUiKitAccessor {

    @JvmField
    var application: Application? = null
    @JvmField
    var provider: ChatUiKitProvider? = null

    @Throws(ChatUiKitInitializationException::class)
    fun getProvider() : ChatUiKitProvider {
        try {
            // The null check is done by catching the NullPointerException from !!, turning a
            // missing provider into an initialization error.
            return provider!!
        } catch (e : NullPointerException){
            // There is no provider yet to report the failure to
            throw ChatUiKitInitializationException("Please initialize Chat UI Kit in Application Class..")
        }
    }

    /** The provider (getProvider), under the name the audio player reads its layout flags by. */
    @Throws(ChatUiKitInitializationException::class)
    fun getUiKitProvider(): ChatUiKitProvider = getProvider()

    @Throws(ChatUiKitInitializationException::class)
    fun getApplication() : Application {
        try {
            return application!!
        } catch (e : NullPointerException){
            // Reports through the provider before throwing, so if the provider is also unset this
            // call throws the initialization error first.
            reportException(e,true)
            throw ChatUiKitInitializationException("Please initialize Chat UI Kit in Application Class..")
        }
    }

    fun reportException(e : Exception, isFatal : Boolean){
        getProvider().logException(e, isFatal)
    }

    /**
     * Returns the raw float dimension, unlike the pixel helpers below, which round.
     */
    fun getDimension2(resId : Int) : Float{
        return getApplication().resources.getDimension(resId)
    }

    fun getPixelSize(resId : Int) : Int{
        return getApplication().resources.getDimensionPixelSize(resId)
    }

    /**
     * Offset truncates to an int, while pixel size rounds and keeps a non-zero dimension at least
     * one pixel.
     */
    fun getPixelOffset(resId : Int) : Int{
        return getApplication().resources.getDimensionPixelOffset(resId)
    }

    fun getStringResource(resId : Int) : String{
        return getApplication().resources.getString(resId)
    }

    fun getStatusBarHeight(context: Context) : Int{
        return getProvider().getStatusBarHeight(context)
    }

    /**
     * The primary color is whatever the provider gives as its accent color.
     */
    // The property form most screens read.
    @get:JvmName("primaryColorValue")
    val primaryColor: ColorData get() = getPrimaryColor()

    fun getPrimaryColor() : ColorData{
        return getProvider().getAccentColor()
    }

    /**
     * The kit's primary color resolved for the context; when it cannot be resolved, the theme's
     * primary color is used.
     */
    fun getColor(context: Context) : Int{
        return ViewUtils2.resolveColorData(context, getPrimaryColor())
            ?: ViewUtils2.getThemeColor(R.attr.themeColor500, context)
    }

    /**
     * The application context; throws like getApplication until the kit is initialized.
     */
    fun getContext() : Context{
        return getApplication()
    }

}
