/*
 * Loads the device's images, videos or both from the media store, groups them into albums and
 * tracks the user's selection. It reports progress to java.util.Observable observers as integer
 * states. A caller gets the shared instance from getInstance, may set selectedUris, then calls
 * loadMedia, which fills itemsByBucket and bucketsByTitle and re-marks the selection. getMediaList
 * then reads the album named by currentTitle. The selection map holds the same objects as the
 * album lists, so a flag set through either shows in both.
 */
package com.zomato.android.zmediakit.photos.photos.model

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.content.ContentUris
import androidx.collection.SimpleArrayMap
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.zomato.android.zcommons.permissions.MediaType2
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.util.Observable
import java.util.Observer

/**
 * States sent to observers: 0 when a load starts, 1 when media is ready without a refresh, 2 after
 * a refresh or a camera add, 3 when the query gave no cursor or no rows.
 */
class MediaSelector private constructor(context: Context?, options: Options?, val mediaType: MediaType2) :
    Observable() {
    val context: Context? = context?.applicationContext
    /**
     * Item lists per album name; the key from MediaUtils.getTitleForType holds every loaded item,
     * newest first.
     */
    var itemsByBucket: SimpleArrayMap<String?, ArrayList<SelectedMedia>>? = null
    /**
     * Album info in insertion order: the all-items album first, then each bucket in the order its
     * newest item appears.
     */
    var bucketsByTitle: LinkedHashMap<String?, AlbumInfo>? = null
    val observer: MediaContentObserver = MediaContentObserver(this@MediaSelector, Handler(Looper.getMainLooper()))
    /**
     * Selected items keyed by uri string in selection order; loadMedia reuses these objects for
     * matching rows, so the selection survives a reload.
     */
    var selectedItems: LinkedHashMap<String?, SelectedMedia?>? = null

    /** The selection keyed by uri (selectedItems), under the name the photo cells' clicks use. */
    var selectedMediaMap: LinkedHashMap<String?, SelectedMedia?>?
        get() = selectedItems
        set(value) {
            selectedItems = value
        }
    /**
     * The album getMediaList shows; null falls back to the all-items album.
     */
    var currentTitle: String? = null
    /**
     * Uris marked through markSelected after each load that finds rows.
     */
    var selectedUris: ArrayList<String>? = null

    companion object {
        @JvmField
        var instance: MediaSelector? = null

        @JvmStatic
        fun getInstance(context: Context, mediaType: MediaType2): MediaSelector {
            // With no instance, instance?.mediaType is null and differs from every type, so this
            // check also covers first use; asking for a new type replaces the old instance along
            // with its loaded media and selection.
            if (instance?.mediaType != mediaType) {
                instance = MediaSelector(context, null, mediaType)
            }
            if (instance == null) {
                instance = MediaSelector(context, null, mediaType)
            }
            return instance!!
        }
    }

    interface Options

    fun markSelected(uris: List<String>) {
        val size = uris.size
        if (selectedItems == null) {
            selectedItems = LinkedHashMap(size)
        }
        // A uri whose last segment is not numeric is logged and skipped; the remaining uris are
        // still marked.
        try {
            for (i in 0 until size) {
                val uri = Uri.parse(uris[i])
                val uriId = try {
                    ContentUris.parseId(uri)
                } catch (e: Exception) {
                    AtomicLibUtils.logException(e)
                    continue
                }
                val items = itemsByBucket?.get(MediaUtils.getTitleForType(mediaType))

                for (j in items?.indices ?: continue) {
                    // An item uri whose last segment is not numeric makes the id parse below
                    // throw; the outer catch then stops marking every remaining uri.
                    if (items[j]?.getUri() != null && uri != null) {
                        // Match by media id rather than by the full uri string
                        if (ContentUris.parseId(Uri.parse(items[j]?.getUri())) == uriId) {
                            val item: SelectedMedia? = items[j]
                            item?.selected = true
                            item?.let { selectedItems?.put(item.getUri(), it) }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AtomicLibUtils.logException(e)
        }
    }

    fun clearSelection() {
        // Flags are reset on each object before the map is emptied, because the album lists share
        // those objects and would keep showing them as selected.
        if (selectedItems != null && selectedItems?.size != 0) {
            selectedItems?.entries?.iterator()?.apply {
                while (hasNext()) {
                    val item = next().value
                    item?.selected = false
                }
                selectedItems?.clear()
            }
        }
    }

    /*
        Loads media from the media store, grouping items by bucket,
        and notifies observers of the load state.
     */
    fun loadMedia(requireRefresh: Boolean) {
        notifyState(0)
        // Reuse already loaded media unless a refresh is required
        if (!requireRefresh) {
            // The cached data is used only when both maps exist and are non-empty; otherwise the
            // store is queried again.
            if (itemsByBucket != null && itemsByBucket?.size() != 0) {
                if (bucketsByTitle != null && bucketsByTitle?.size != 0) {
                    notifyState(1)
                    return
                }
            }
        }
        val mediaInfoArray =
            arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.DURATION)
        // For IMAGES this gives media_type=1; IMAGES_AND_VIDEOS joins the image and video clauses
        // with OR.
        val selection = when (mediaType) {
            MediaType2.IMAGES -> MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            MediaType2.VIDEOS -> MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            MediaType2.IMAGES_AND_VIDEOS -> (MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        }

        // Rows come newest first by DATE_ADDED, so each album's first item, which becomes its
        // cover, is its newest.
        val cursor = context?.contentResolver?.query(
            MediaStore.Files.getContentUri("external"),
            mediaInfoArray,
            selection,
            null,
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
        )
        // A null or empty cursor leaves both maps as they were and sends state 3.
        if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
            if (itemsByBucket == null) {
                itemsByBucket = SimpleArrayMap()
            } else {
                itemsByBucket?.clear()
            }
            if (bucketsByTitle == null) {
                bucketsByTitle = LinkedHashMap()
            } else {
                bucketsByTitle?.clear()
            }
            do {
                try {
                    var currentItem: SelectedMedia? = null
                    val mimeType =
                        cursor.getString(cursor.getColumnIndexOrThrow(mediaInfoArray[2]))
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(mediaInfoArray[0]))
                    val bucketName =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    // A mime type containing "image" gives an Images uri and anything else a Video
                    // uri, both ending in the row id; a null mime type throws, and the row is
                    // logged and skipped.
                    val uri = ContentUris.withAppendedId(
                        if (mimeType!!.contains("image")) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        id
                    ).toString()
                    val duration =
                        if (!mimeType.contains("image")) cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)) else null

                    // The first row creates the all-items album with that row as its cover and
                    // cursor.count as its count, which also counts rows dropped later.
                    if (bucketsByTitle?.containsKey(MediaUtils.getTitleForType(mediaType)) == false) {
                        val addAllCategory = AlbumInfo(
                            MediaUtils.getTitleForType(mediaType),
                            uri,
                            cursor.count

                        )
                        bucketsByTitle?.put(MediaUtils.getTitleForType(mediaType), addAllCategory)
                        itemsByBucket?.put(MediaUtils.getTitleForType(mediaType), ArrayList(cursor.count))
                    }
                    // A new bucket takes this row, its newest, as its cover; its count grows by
                    // one for each item added below.
                    if (bucketsByTitle?.containsKey(bucketName) == false) {
                        val bucket = AlbumInfo(bucketName, uri)
                        bucketsByTitle?.put(bucketName, bucket)
                        itemsByBucket?.put(bucketName, ArrayList())
                    }

                    if (selectedItems != null) {
                        for ((key, value) in selectedItems!!) {
                            // A selected object with the same uri is reused, so its selected flag
                            // carries over into the new lists.
                            if (key == uri) {
                                currentItem = value
                            }
                        }
                    }
                    if (currentItem == null) {
                        when {
                            mimeType.contains("image") -> {
                                currentItem = SelectedMedia(uri)
                            }
                            mimeType.contains("video") -> {
                                currentItem = VideoItem(uri)
                            }
                        }
                        // A mime type that is neither image nor video sends an analytics event,
                        // and the row is not added.
                        if (currentItem == null) {
                            val builder = BannerAnalyticsData.builder()
                            builder.eventName = "invalid_content_type"
                            builder.eventValue = mimeType
                            Jumbo.sendEvent(builder.build())

                        }
                    }

                    if (null != duration && currentItem is VideoItem) {
                        currentItem.duration = duration
                    }

                    currentItem?.let {
                        // Each kept item goes into the all-items list and into its own bucket's
                        // list.
                        itemsByBucket?.get(MediaUtils.getTitleForType(mediaType))?.add(
                            currentItem)

                        val bucket: AlbumInfo? = bucketsByTitle?.get(bucketName)
                        if (bucket != null) {
                            val count: Int = bucket.count + 1
                            bucket.count = count
                        }
                        itemsByBucket?.get(bucketName)?.add(currentItem)
                    }

                } catch (e: Exception) {
                    AtomicLibUtils.logException(e)
                }
                cursor.moveToNext()
            } while (cursor.isAfterLast.not())
            cursor.close()

            // Pending uris are marked after the lists are rebuilt, because markSelected searches
            // those lists.
            selectedUris?.let {
                markSelected(it)
            }

            notifyState(if (requireRefresh) 2 else 1)
        } else {
            cursor?.close()
            notifyState(3)
        }
    }

    @Synchronized
    override fun deleteObserver(o: Observer) {
        super.deleteObserver(o)
        if (countObservers() == 0) {
            context?.contentResolver?.unregisterContentObserver(observer)
            if (instance === this) {
                instance = null
            }
        }
    }

    /**
     * An optional AllMediaItem comes first, then the current album, then padding. With 7 entries,
     * 7 % 3 = 1, so 6 - 1 = 5 pads make 12; with 9 entries, 3 pads make 12. The total is always a
     * multiple of three, ending in one full empty row.
     */
    fun getMediaList(addAll: Boolean): ArrayList<Any> {
        val finalList = ArrayList<Any>()
        if (addAll) {
            finalList.add(0, AllMediaItem())
        }
        val galleryItems = itemsByBucket?.get(
            currentTitle ?: MediaUtils.getTitleForType(mediaType))
        galleryItems?.let { finalList.addAll(it) }
        // Pad the grid with bottom space items
        val bottomSpaceCount = finalList.size % 3
        val bottomSpacingItems = 6 - if (bottomSpaceCount != 0) bottomSpaceCount else 3
        for (i in 0 until bottomSpacingItems) {
            finalList.add(BottomSpaceItem())
        }
        return finalList
    }

    /** Whether the last media added came from the camera. */
    private var addedFromCamera: Boolean = false

    /** Marks the media added next as taken with the camera. */
    fun setFromCamera(fromCamera: Boolean) {
        addedFromCamera = fromCamera
    }

    /**
     * Camera captures: each path joins the selection (after what is already selected) and the
     * observers are told to refresh the list (2).
     */
    fun addMedia(paths: List<String?>) {
        val items = selectedItems ?: LinkedHashMap<String?, SelectedMedia?>().also { selectedItems = it }
        paths.filterNotNull().forEach { path ->
            val media = SelectedMedia(path).apply { selected = true }
            items[media.getUri()] = media
        }
        notifyState(2)
    }

    /** The selection keyed by uri, without entries lacking a key. */
    val selectedMedia: Map<String, SelectedMedia?>?
        get() = selectedItems?.let { items ->
            LinkedHashMap<String, SelectedMedia?>().apply { items.forEach { (key, value) -> if (key != null) put(key, value) } }
        }

    /** The album shown (currentTitle), under the name the album list sets it by. */
    var selectedTitle: String?
        get() = currentTitle
        set(value) {
            currentTitle = value
        }

    /** Tells the observers [state] (see the class comment; 4: the album changed). */
    fun setState(state: Int) = notifyState(state)

    fun notifyState(state: Int) {
        // java.util.Observable delivers only after setChanged, and observers run synchronously on
        // the calling thread.
        setChanged()
        notifyObservers(state)
    }
}
