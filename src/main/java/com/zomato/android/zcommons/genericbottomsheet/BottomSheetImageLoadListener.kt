/*
 * Drives the sheet's background images from the image loader's callbacks. onLoadingStarted marks
 * the background transparent and schedules a 300 ms fallback that turns transparency off and binds
 * the sheet. onLoadingComplete cancels anything still queued on uiHandler, sizes and shows the top
 * and bottom background images, then binds the sheet.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.graphics.Bitmap
import android.view.View
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

class BottomSheetImageLoadListener(val sheet: BaseGenericBottomSheet) : ZImageLoader.ImageLoadingListener {

    override fun onLoadingComplete(imageUri: View?, image: Bitmap?) {
        sheet.uiHandler.removeCallbacksAndMessages(null)
        sheet.view ?: return
        val data = sheet.sheetData
        // The top image is used only while transparency is still on, that is, when the 300 ms
        // fallback has not run yet.
        val topImageData = data?.topBgImage?.takeIf { sheet.isTransparentBackground }
        if (topImageData != null) {
            sheet.topBgImage.visibility = View.VISIBLE
            // Height follows the screen width and the aspect ratio, which defaults to 1; a 1080 px
            // width with ratio 2 gives 540 px.
            val height = (ViewUtils2.screenWidth / (topImageData.aspectRatio
                ?: 1f)).toInt()
            ViewUtils.setViewHeight(sheet.topBgImage, height)
            sheet.topBgImage.setImageBitmap(image)
        } else {
            sheet.topBgImage.visibility = View.GONE
        }
        data?.bottomBgImage?.let {
            val height = (ViewUtils2.screenWidth / (it.aspectRatio
                ?: 1f)).toInt()
            ViewUtils.setViewHeight(sheet.bottomBgImage, height)
            ViewUtils2.bindImage(sheet.bottomBgImage, it)
        } ?: run { sheet.bottomBgImage.visibility = View.GONE }
        sheet.bindData()
    }

    /**
     * Does nothing, so the fallback queued in onLoadingStarted still binds the sheet after 300 ms.
     */
    override fun onLoadingFailed(
        imageUri: View?,
        failException: Exception?,
        reasons: List<Throwable>?
    ) {
    }

    override fun onLoadingStarted(imageUri: View?) {
        sheet.isTransparentBackground = true
        // Clears earlier queued tasks so that only one fallback stays pending.
        sheet.uiHandler.removeCallbacksAndMessages(null)
        sheet.uiHandler.postDelayed(BottomSheetDelayedTask(sheet, 1), 300)
    }
}
