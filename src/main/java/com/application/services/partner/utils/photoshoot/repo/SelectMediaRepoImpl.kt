/*
 * Pages through the device's shared image store, newest modification first, turning each row into
 * a content URI string wrapped as a list item. Each call runs one fresh query. The three index
 * fields carry the paging position from one call to the next, so one instance should serve one
 * list. The fields are plain vars with no locking, so overlapping calls on one instance would
 * share them unguarded. Any exception returns null, while a missing cursor or an exhausted list
 * returns an empty list.
 */
package com.application.services.partner.utils.photoshoot.repo

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.application.services.partner.MerchantApp
import com.application.services.partner.utils.photoshoot.ui.model.PhotoItemRVData
import com.application.services.partner.utils.photoshoot.ui.model.PhotoMultiSelectItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectMediaRepoImpl(private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
                          private val context: Context = MerchantApp.getInstance()
) : SelectMediaRepository {

    /**
     * The window of cursor rows for the next call: startIndex is the first row to read and
     * endIndex is one past the last. isAtEnd is set when a pass starts with endIndex already equal
     * to the image count.
     */
    private var startIndex = 0
    private var endIndex = 0
    private var isAtEnd = false

    override suspend fun fetchGalleryPhotos(
        pageSize: Int,
        isFromSellerOnboarding: Boolean,
        mediaIdsFromAlbum: ArrayList<String>?,
        scrolledToBottom: Boolean
    ) = withContext(dispatcher) {
        val files = ArrayList<ListItem>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_MODIFIED
        )
        val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                sortOrder
            )
        } catch (e: Exception) {
            // A failed query yields null, which callers can tell apart from the empty list
            // returned when the resolver gives no cursor.
            l0.J(TAG, "Error occured", e)
            return@withContext null
        }
        if (cursor == null) {
            return@withContext files
        }
        // Once a pass has found the end, calls without the bottom flag skip reading entirely and
        // return an empty list, closing the cursor first.
        if (isAtEnd && !scrolledToBottom) {
            try {
                cursor.close()
            } catch (e: Exception) {
                l0.J(TAG, "Error occured", e)
                return@withContext null
            }
            return@withContext files
        }
        try {
            val totalImages = cursor.count
            if (scrolledToBottom) {
                // reset start & end index
                startIndex = 0
                endIndex = 0
                isAtEnd = false
            }
            isAtEnd = endIndex == totalImages
            // Starting at row 0 with rows left, the whole store is read in one pass: 50 images
            // with pageSize 20 give rows 0 to 49. Otherwise endIndex is raised only when below
            // pageSize, to at most the count, so a count of 0 keeps it at 0 and sets isAtEnd at
            // once.
            if (startIndex == 0 && endIndex < totalImages) endIndex = totalImages
            else if (endIndex < pageSize) endIndex = minOf(pageSize, totalImages)
            for (i in startIndex..<endIndex) {
                cursor.moveToPosition(i)
                val id = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val imageId = cursor.getLong(id)
                // Items are identified by the content URI string built from _ID; the DATA and
                // DATE_MODIFIED columns are not read per row.
                val uri =
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId)
                val urlString = uri.toString()
                // For seller onboarding an item starts selected when mediaIdsFromAlbum holds the
                // same URI string; a null list selects none.
                if (isFromSellerOnboarding) {
                    files.add(
                        PhotoMultiSelectItemRVData(
                            imagePath = urlString,
                            isSelected = mediaIdsFromAlbum?.contains(urlString) == true,
                        )
                    )
                } else {
                    files.add(PhotoItemRVData(urlString))
                }
            }
            // After the 50-image pass, startIndex and endIndex are both 50, so the next call reads
            // nothing and sets isAtEnd. With fewer than pageSize rows left, endIndex jumps to the
            // count; otherwise it advances by pageSize.
            startIndex = endIndex
            if (pageSize <= totalImages && endIndex < totalImages) {
                endIndex = if (totalImages - endIndex <= pageSize) totalImages
                else endIndex + pageSize
            } else {
                // page size exceeds the image count or all images are already loaded
                endIndex = totalImages
            }
        } catch (e: Exception) {
            // A failure while reading discards the rows already collected: the cursor is closed
            // quietly and null is returned.
            l0.J(TAG, "Error occured", e)
            runCatching { cursor.close() }
            return@withContext null
        }
        // A failed close also returns null, even though every row was read.
        try {
            cursor.close()
        } catch (e: Exception) {
            l0.J(TAG, "Error occured", e)
            return@withContext null
        }
        return@withContext files
    }

    companion object{
        private const val TAG = "SelectMediaRepoImpl"
    }
}
