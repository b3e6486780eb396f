/*
 * Captures a view into a bitmap and can share it as a PNG image. A zero-sized view is reported as
 * a failure, either to callback or through failureActionItemData. Otherwise the view is drawn,
 * detached from its parent while a live FragmentActivity hosts it, and success is reported. When
 * shouldShare is set, the image is written under filesDir/images and offered through a share
 * chooser.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.File
import java.io.FileOutputStream

class ScreenshotShareRunnable(
    private val view: View,
    private val context: Context,
    private val callback: ActionContext?,
    private val screenshotActionData: ScreenshotActionData,
    private val commonsKitTag: String,
    private val clickHandlerFunction: ((actionItemData: ActionItemData?, snippetItem: SnippetItem?, passedData: Any?) -> Unit)?,
    private val flowType: ClickActionFlowType

) : Runnable {

    override fun run() {
        if (view.height == 0 || view.width == 0) {
            if (callback == null) {
                // Without a callback the failure action is dispatched with a null activity, and a
                // null failure action does nothing.
                screenshotActionData.failureActionItemData?.let {
                    CommonsRegistry.clickActionHandlerFor(commonsKitTag)
                        ?.handleClickAction(it, null, callback, clickHandlerFunction, context, flowType)
                }
            } else {
                callback.onFailure(null, null)
            }
            return
        }
        // The bitmap matches the view's current size, for example 1080 by 600 pixels, at four
        // bytes per pixel.
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // The activity is kept only if it is a FragmentActivity that is neither finishing nor
        // destroyed.
        val activity = ((context as? FragmentActivity)?.let {
            it.takeIf {
                !(it.isFinishing or it.isDestroyed)
            }
        })
        // The view is removed only after drawing, so the bitmap already holds its content.
        activity?.let {
            (view.parent as? ViewGroup)?.removeView(view)
        }
        // Success is reported before any sharing, so later share errors never reach callback.
        callback?.onSuccess(null)
        if (screenshotActionData.shouldShare) {
            val root = context.filesDir.toString() + File.separator + "images"
            val sdIcon = File(root)
            val message = screenshotActionData.message ?: ""
            val trackingDataList = screenshotActionData.trackingDataList

            try {
                // The directory is created if missing, and if creation fails, the share is skipped
                // and a message is logged.
                if (sdIcon.exists() || sdIcon.mkdirs()) {
                    with(Intent(Intent.ACTION_SEND)) {
                        // createTempFile gives a unique name starting with images and ending in
                        // .png, so earlier shares are not overwritten.
                        val imagePath = File.createTempFile("images", ".png", sdIcon)
                        val fos = FileOutputStream(imagePath)

                        // PNG is lossless, so the quality value of 100 does not shrink the file.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.flush()
                        fos.close()
                        // The authority is the package name plus .fileprovider, which must match a
                        // FileProvider declared by the app, or getUriForFile throws and the catch
                        // below logs it.
                        val builder = FileProvider.getUriForFile(
                            context, context.packageName +
                                    ".fileprovider", imagePath)
                            .buildUpon()
                            .appendQueryParameter("displayName", "Image")

                        type = "image/*"
                        // The receiving app needs this read grant to open the content uri.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        putExtra(Intent.EXTRA_TEXT, message)
                        putExtra(Intent.EXTRA_STREAM, builder.build())
                        // Only the first tracking entry's title is stored, under the
                        // tracking_data_sharing preference key.
                        if (!trackingDataList.isNullOrEmpty()) {
                            val trackingDataTitle = trackingDataList[0].getTitle()
                            BasePreferencesManager.putString("tracking_data_sharing", trackingDataTitle)
                        }

                        if (!TextUtils.isEmpty(imagePath.path) || !TextUtils.isEmpty(message)) {
                            val chooser = Intent.createChooser(this, ResourceUtils.getString(R.string.toast_share_longpress), null)
                            if (context is Activity) {
                                // Activity contexts launch the chooser for a result with request
                                // code 572, while other contexts use a plain startActivity.
                                context.startActivityForResult(
                                    chooser,
                                    572
                                )
                            } else {
                                context.startActivity(chooser)
                            }
                        }
                    }
                } else {
                    SharedAppState.uiInitProvider?.logMessage("Mkdirs() returned false")
                }
            } catch (e: Exception) {
                // Any exception while writing or sharing is logged and swallowed.
                SharedAppState.uiInitProvider?.logThrowable(e)
            }
        }
    }
}
