/*
 * Turns chat attachments into upload data and runs a few small chat helpers. Images, videos, audio
 * and PDFs become MediaMetaData, and a list of MediaUploadData becomes preview items. Typing
 * status is published over MQTT. For media, provider columns are read through readMetaDataFromUri,
 * or a fresh record comes from createMetaData for files captured into the app's own storage. The
 * creators then fill in dimensions and sizes; images and PDFs are also copied into a private temp
 * directory through createTempFile. Everything lives in the companion object and reads global
 * state from ChatSdkInitializer, ChatSdkConfig and ChatCoreManager when each call runs.
 */
package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttSuperPayload
import com.zomato.chatsdk.chatcorekit.network.response.TypingEventData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.AttachmentType
import com.zomato.chatsdk.chatuikit.data.AudioItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.image.BitmapLoader
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.V3Type60ClickHandler
import com.application.services.uikit.utils.AppContextHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.UUID

class MediaUtils2 {
    companion object {
        /**
         * Shared instance that the one-argument createImageMetaData passes to its two-argument
         * form.
         */
        val instance: MediaUtils2 = MediaUtils2()
        val mediaHelper: V3Type60ClickHandler? = null
        val fileHelper = AppContextHolder

        /** Marks a bound bubble with the chat client it is shown for. */
        fun applyClientConfig(data: com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet.BindData?, clientId: Int) {
            data?.clientId = clientId
        }

        /**
         * Any status other than TYPING, idle included, is sent as "end". Nothing is sent while the
         * MQTT client is missing or disconnected, or when the topic is empty, so those events are
         * dropped and not queued.
         */
        fun publishTypingStatus(status: BaseInputSnippet.TypingStatus, conversationTopic: String) {
            val typingStatus = when (status) {
                BaseInputSnippet.TypingStatus.TYPING -> "start"
                else -> "end"
            }
            val client = ZMqttClientHolder.client
            if (client?.isConnected() == true) {
                if (conversationTopic.isNotEmpty()) {
                    val mqttTimestamp = System.currentTimeMillis().toString()

                    // The sender's user id, client id and name are read from the chat SDK at send
                    // time, so listeners can tell who is typing.
                    val data = TypingEventData(
                        type = typingStatus,
                        userId = ChatCoreManager.getChatSdk().getUserId(),
                        clientId = ChatCoreManager.getChatSdk().getClientId(),
                        name = ChatCoreManager.getChatSdk().getUserName()
                    )
                    // The payload is serialized twice. The typing event, wrapped with the
                    // "typingEvents" type, becomes a JSON string, and that string is then the data
                    // field of an outer JSON object stamped with the send time in millis.
                    val eventData = MqttMessageData(data, "typingEvents")
                    val messageData = ChatJsonUtils.toJson(eventData)

                    val mqttSuperPayload = MqttSuperPayload(timestamp = mqttTimestamp, data = messageData)
                    val payload = ChatJsonUtils.toJson(mqttSuperPayload)
                    // The client is read from the holder again here; a null payload from
                    // serialization sends nothing.
                    payload?.let { ZMqttClientHolder.client?.publishAll(payload, listOf(conversationTopic)) }
                }
            }
        }

        /**
         * Pops the fragment back stack only when the fragment has an activity that is neither
         * finishing nor destroyed; otherwise it does nothing.
         */
        fun popBackStackIfActive(fragment: Fragment) {
            (fragment.activity
                ?.takeIf {
                    !it.isFinishing
                        && !it.isDestroyed
                })?.supportFragmentManager?.popBackStack()
        }

        /**
         * Builds one preview item per input file, in input order, and marks as selected the item
         * whose input index equals selectedIndex. An index outside the list selects none. With a
         * null context the result is empty.
         */
        fun createMediaItems(context: Context?, fileList: List<MediaUploadData>, selectedIndex: Int, messageType: AttachmentType?): ArrayList<LocalMediaItem> {
            val resultList = ArrayList<LocalMediaItem>()

            if (context == null) {
                return resultList
            }

            // A file whose item throws while being built is logged and left out, so the result can
            // be shorter than fileList and later positions move up, while selection still follows
            // the input index.
            fileList.forEachIndexed { index, file ->

                val isSelected = (index == selectedIndex)
                val uriMap = file.uriString

                val uri = Uri.parse(uriMap)
                val mimeType = FileUtils.getMimeType(context, uri)
                // The type is chosen by MIME prefix, checked in order. For example "image/png"
                // gives IMAGE, "video/mp4" gives VIDEO and "application/pdf" gives PDF, while a
                // null MIME type or "text/plain" falls through to FILE.
                val mediaType = when {
                    mimeType != null && mimeType.startsWith("image") -> MediaType2.IMAGE
                    mimeType != null && mimeType.startsWith("video") -> MediaType2.VIDEO
                    mimeType != null && mimeType.startsWith("audio") -> MediaType2.AUDIO
                    mimeType != null && mimeType.startsWith("application/pdf") -> MediaType2.PDF
                    else -> MediaType2.FILE
                }
                var item: LocalMediaItem? = null
                try {
                    when (mediaType) {
                        // Audio takes its display name from the last segment of the raw uri string
                        // and gets a duration from the video-duration helper. Other types resolve
                        // their name through getFileName.
                        MediaType2.AUDIO -> item = AudioItemData(
                            fileId = file.fileId,
                            isSelected = isSelected,
                            mediaType = mediaType,
                            uri = file.uriString,
                            duration = FileUtils.getVideoDuration(context, uri),
                            fileName = TextData2(File(uriMap).name),
                            uploadStatus = file.attachment
                        )
                        else -> item = LocalMediaItemData(
                            fileId = file.fileId,
                            uri = file.uriString,
                            isSelected = isSelected,
                            duration = if (mediaType == MediaType2.VIDEO) {
                                // Only videos get a duration; images, PDFs and other files get 0.
                                FileUtils.getVideoDuration(context, uri)
                            } else 0L,
                            fileName = TextData2(getFileName(uri)),
                            uploadStatus = file.attachment,
                            mediaType = mediaType,
                            uploadSource = messageType,
                            selectedImageBorderColor = ChatSdkConfig.chatMeta?.photoPicker?.selectionColor
                        )
                    }
                } catch (e: Exception) {
                    ChatEventTracker.logException(message = e, isFatal = true)
                }

                if (item != null) {
                    resultList.add(item)
                }

            }

            return resultList
        }

        /**
         * Builds an id by taking the MD5 of the current millis joined with a random UUID.
         */
        fun generateRandomId(): String {
            val toHash = System.currentTimeMillis().toString() + "" + UUID.randomUUID().toString()
            var hash: String
            try {
                val digest = java.security.MessageDigest
                    .getInstance("MD5")
                digest.update(toHash.toByteArray())
                val messageDigest = digest.digest()
                val hexString = StringBuffer()
                // Each byte is written as hex without padding, so byte 0x0a becomes "a" and not
                // "0a". The id is therefore between 16 and 32 characters long.
                for (i in messageDigest.indices) hexString.append(Integer.toHexString(0xFF and messageDigest[i].toInt()))
                hash = hexString.toString()
            } catch (exception: NoSuchAlgorithmException) {
                exception.printStackTrace()
                // If MD5 is unavailable, a plain random UUID string is used as the id.
                hash = UUID.randomUUID().toString()
            }
            return hash
        }

        /**
         * Audio metadata takes its duration from the caller and its size from treating uriString
         * as a plain file path. A missing file gives size 0, because File.length returns 0; any
         * exception is logged and gives null.
         */
        fun createAudioMetaData(recordDuration: Long, uriString: String): MediaMetaData? {
            val application = ChatSdkInitializer.application
            try {
                val fileUri = uriString.toUri()
                val audioMetaData = createMetaData("aac")
                audioMetaData.duration = recordDuration.toInt()
                audioMetaData.size = File(uriString).length()
                return audioMetaData
            } catch (e: Exception) {
                ChatEventTracker.logException(message = e, isFatal = true)
            }
            return null
        }

        internal fun getGalleryTypeFromSettings(@Suppress("UNUSED_PARAMETER") mediaUtils: MediaUtils2): ChatMediaChooseType {
            return resolveGalleryType(ChatSdkConfig.libraryButton?.mediaTypes)
        }

        /**
         * Maps the configured media types to a picker mode. If both "image" and "video" are
         * listed, the first entry decides the order, so ["video","image"] gives VIDEOS_AND_PHOTOS
         * and ["image","video"] gives PHOTOS_AND_VIDEOS. Otherwise "image" gives PHOTOS and
         * "video" gives VIDEOS. A null list, an empty list or other types fall back to PHOTOS.
         */
        fun resolveGalleryType(mediaTypes: List<String>?): ChatMediaChooseType = when {
            mediaTypes?.containsAll(listOf("image", "video")) == true ->
                if (mediaTypes.getOrNull(0) == "video") ChatMediaChooseType.VIDEOS_AND_PHOTOS
                else ChatMediaChooseType.PHOTOS_AND_VIDEOS
            mediaTypes?.containsAll(listOf("image")) == true -> ChatMediaChooseType.PHOTOS
            mediaTypes?.containsAll(listOf("video")) == true -> ChatMediaChooseType.VIDEOS
            else -> ChatMediaChooseType.PHOTOS
        }

        /**
         * Starts a record for media the app created itself. imagePath is a millis-based name such
         * as "<millis>.mp4", and the modified time equals the created time.
         */
        fun createMetaData(extension: String): MediaMetaData {
            val data = MediaMetaData(
                imagePath = createTimestampedName(extension),
            )
            data.apply {
                createdAt = System.currentTimeMillis()
                modifiedAt = createdAt
            }
            return data
        }

        /**
         * A content uri gets its name from the provider's DISPLAY_NAME column; a missing row or
         * column gives null. Any other scheme goes through toFile, which only accepts file uris,
         * so other schemes throw, are logged and give null.
         */
        fun getFileName(uri: Uri): String? {
            try {
                val result: String?
                if (uri.scheme == "content") {
                    val cursor: Cursor? = ChatSdkInitializer.application.contentResolver.query(uri, null, null, null, null)
                    cursor.use {
                        if (cursor != null && cursor.moveToFirst()) {
                            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (index != -1) {
                                result = cursor.getString(index)
                            } else {
                                return null
                            }
                        } else {
                            return null
                        }
                    }
                }else {
                    result = uri.toFile().name
                }
                return result
            } catch (e: Exception) {
                ChatEventTracker.logException(message = e, isFatal = true)
            }
            return null
        }

        /**
         * Fills only the columns the provider reports and leaves the others unset. When the query
         * finds no row, or throws, an empty record is returned, with the exception logged.
         */
        fun readMetaData(contentResolver: ContentResolver, uri: Uri): MediaMetaData {
            val metaData = MediaMetaData()
            try {
                val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
                cursor.use {
                if (cursor != null && cursor.moveToFirst()) {
                    var index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index != -1) {
                        metaData.displayName = cursor.getString(index)
                    }
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                    if (index != -1) {
                        // DATE_ADDED and DATE_MODIFIED are in seconds and are scaled to millis, so
                        // 1,000 becomes 1,000,000.
                        metaData.createdAt = cursor.getLong(index) * 1000
                    }
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
                    if (index != -1) {
                        metaData.modifiedAt = cursor.getLong(index) * 1000
                    }
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                    if (index != -1) {
                        metaData.size = cursor.getLong(index)
                    }
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH)
                    if (index != -1) {
                        metaData.width = cursor.getInt(index)
                    }
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT)
                    if (index != -1) {
                        metaData.height = cursor.getInt(index)
                    }
                    metaData.imagePath = uri.toString()
                    cursor.close()
                }
                }
            } catch (e: Exception) {
                ChatEventTracker.logException(message = e, isFatal = true)
            }
            return metaData
        }

        /**
         * Works like readMetaData, except that imagePath starts as a timestamped name with the
         * given extension. That name stays only if no row is found; otherwise it is replaced by
         * the uri string.
         */
        fun readMetaDataFromUri(contentResolver: ContentResolver, uri: Uri, extension: String): MediaMetaData {
            val imageMetaData = MediaMetaData(
                imagePath = createTimestampedName(extension)
            )
            try {
                val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
                cursor.use {
                if (cursor != null && cursor.moveToFirst()) {
                    var index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index != -1) {
                        imageMetaData.displayName = cursor.getString(index)
                    }
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                    if (index != -1) {
                        imageMetaData.createdAt = cursor.getLong(index) * 1000
                    }
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
                    if (index != -1) {
                        imageMetaData.modifiedAt = cursor.getLong(index) * 1000
                    } else {
                        index = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                        if (index != -1) {
                            // Fallback for document providers that lack DATE_MODIFIED; this column is
                            // already in milliseconds.
                            imageMetaData.modifiedAt = cursor.getLong(index)
                        }
                    }
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                    if (index != -1) {
                        imageMetaData.size = cursor.getLong(index)
                    }
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH)
                    if (index != -1) {
                        imageMetaData.width = cursor.getInt(index)
                    }
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT)
                    if (index != -1) {
                        imageMetaData.height = cursor.getInt(index)
                    }
                    imageMetaData.imagePath = uri.toString()
                    // When an exception is thrown mid-read, use still closes the cursor; the catch only logs.
                    cursor.close()
                }
                }
            } catch (e: Exception) {
                ChatEventTracker.logException(message = e, isFatal = true)
            }
            return imageMetaData
        }

        /**
         * Returns the temp_chat_media folder under the app's files directory, creating it if
         * needed; null only when there is no files directory.
         */
        fun getTempMediaDir(): File? {
            val dir = File(ChatSdkInitializer.application.filesDir ?: return null, "temp_chat_media")
            dir.mkdirs()
            return dir
        }

        /**
         * The extension is trimmed first, so " jpeg " gives "<id>.jpeg".
         */
        fun createTempFileName(extension: String): String =
            "${generateRandomId()}.${extension.trim()}"

        /**
         * Returns a File in the temp directory only if the name, once resolved, stays inside it.
         * For example "a.pdf" passes, while "../a.pdf" resolves to the parent folder and gives
         * null. An empty name resolves to the directory itself, which passes the check.
         */
        fun createTempFile(fileName: String): File? {
            val dir = getTempMediaDir()
            if (dir == null) return null
            val base = dir.canonicalFile
            val file = File("${dir.path}${File.separator}$fileName")
            val path = file.canonicalPath
            return if (path == base.path || path.startsWith(base.path + File.separator)) file else null
        }

        fun createTimestampedName(extension: String): String =
            "${System.currentTimeMillis()}.$extension"

        /**
         * The upload path joins the token and the message id, for example token "t" and id "m"
         * give "t/m.jpeg"; the video and PDF forms differ only in extension.
         */
        fun buildImagePath(messageId: String, idToken: String): String =
            "$idToken/$messageId.jpeg"

        fun buildVideoPath(messageId: String, idToken: String): String =
            "$idToken/$messageId.mp4"

        fun buildPdfPath(name: String, idToken: String): String =
            "$idToken/$name.pdf"

        /**
         * True only when both the user id and the client id match the current chat SDK session.
         */
        fun isOwnMessage(clientId: Int?, userId: String): Boolean {
            return userId == ChatCoreManager.getChatSdk().getUserId() && clientId == ChatCoreManager.getChatSdk().getClientId()
        }

        /**
         * Whether the moment [time] (epoch millis) has not passed yet; null without a time.
         */
        fun isNotAfter(time: Long?): Boolean? = time?.let { System.currentTimeMillis() <= it }

        fun isInternalFile(uri: String): Boolean {
            val filesDir = ChatSdkInitializer.application.filesDir
            return uri.startsWith(filesDir.path)
        }

        /**
         * Reads video width and height through the content resolver. If the source cannot be
         * opened, the retriever is released and the error rethrown. Missing metadata becomes an
         * empty string, so parsing fails, the failure is logged and the value stays 0.
         */
        fun getMediaDimensions(uri: Uri): Pair<Int, Int> {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(ChatSdkInitializer.application, uri)
            } catch (e: Exception) {
                mmr.release()
                throw e
            }
            var width = 0
            var height = 0
            try {
                width = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).orEmpty())
                height = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).orEmpty())
            } catch (e: NumberFormatException) {
                ChatEventTracker.logException(message = e, isFatal = true)
            }
            // release is skipped if a non-number error throws before it.
            mmr.release()
            return Pair(width, height)
        }

        /**
         * Same as getMediaDimensions, but opens a plain file path instead of a uri.
         */
        fun getVideoDimensions(path: String): Pair<Int, Int> {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(path)
            } catch (e: Exception) {
                mmr.release()
                throw e
            }
            var width = 0
            var height = 0
            try {
                width = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).orEmpty())
                height = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).orEmpty())
            } catch (e: NumberFormatException) {
                ChatEventTracker.logException(message = e, isFatal = true)
            }
            mmr.release()
            return Pair(width, height)
        }

        // The form the senders call, with the shared instance.
        fun createImageMetaData(uri: String): MediaMetaData? = createImageMetaData(instance, uri)

        /**
         * Re-encodes an image as JPEG in the temp directory and returns its metadata. Internal
         * files are camera captures read straight from disk, and the source file is deleted after
         * decoding. Other uris are read through the content resolver, with provider metadata kept.
         * Width, height and size always describe the re-encoded file. Any exception is logged and
         * gives null.
         */
        fun createImageMetaData(mediaUtils: MediaUtils2, uri: String): MediaMetaData? {
            val requestLimit = ChatSdkConfig.maxMessageLength
            val context = ChatSdkInitializer.application
            try {
                val isInternal = isInternalFile(uri)
                val isFileScheme = uri.startsWith("file://")
                val cleanPath = if (isFileScheme) uri.replace("file://", "") else uri
                val parsedUri = cleanPath.toUri()

                val fileFromUri = if (isInternal) File(parsedUri.toString()) else null
                // This stream is opened before the source file is deleted and is used only to read
                // EXIF further down.
                val inputStream = if (isInternal) fileFromUri?.inputStream() else context.contentResolver.openInputStream(parsedUri)

                var scaledBitmap: Bitmap
                val imageMetaData: MediaMetaData

                if (fileFromUri != null) {
                    val scaleUri = Uri.fromFile(fileFromUri)
                    // The decoded bitmap is bounded by BitmapLoader using
                    // ChatSdkConfig.typingDelayMs as its limit.
                    scaledBitmap = BitmapLoader.loadConstrainedBitmap(scaleUri, context, ChatSdkConfig.typingDelayMs)
                    imageMetaData = createMetaData("jpeg")
                    fileFromUri.delete()
                } else {
                    scaledBitmap = BitmapLoader.loadConstrainedBitmap(parsedUri, context, ChatSdkConfig.typingDelayMs)
                    imageMetaData = readMetaDataFromUri(context.contentResolver, parsedUri, "jpeg")
                }

                // Rotation from the EXIF orientation; the stream is closed only when reading it succeeded
                var predictedRotation = 0
                var exif: ExifInterface? = null
                try {
                    exif = inputStream?.let { ExifInterface(it) }
                    val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1) ?: -1
                    // Only the three pure rotations are handled; any other orientation, including
                    // mirrored ones, or no tag at all, gives 0.
                    predictedRotation = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> 0
                    }
                    try {
                        inputStream?.close()
                    } catch (_: IOException) {
                    }
                } catch (_: IOException) {
                    predictedRotation = 0
                }
                if (predictedRotation != 0) {
                    val matrix = Matrix().apply { postRotate(predictedRotation.toFloat()) }
                    // Rotating by 90 or 270 swaps the sides, so a 1200x800 bitmap becomes 800x1200
                    // before it is saved.
                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
                }

                // Location comes from the EXIF already parsed in the rotation step.
                exif?.let {
                    val latLong: DoubleArray? = it.latLong
                    if (latLong != null) {
                        imageMetaData.latitude = latLong[0]
                        imageMetaData.longitude = latLong[1]
                    }
                }

                // Without a display name (a camera image) a generated JPEG name is used, so the
                // path is never the temp directory itself.
                val newFile = createTempFile(imageMetaData.displayName ?: createTempFileName("jpeg"))
                // A null file means the name resolved outside the temp directory, and then the
                // whole call returns null.
                if (newFile != null) {
                    val fileOutputStream = FileOutputStream(newFile)
                    // The configured maxMessageLength is passed as JPEG quality, kept within the
                    // 0 to 100 range Bitmap.compress accepts; the stream is closed after writing.
                    fileOutputStream.use { scaledBitmap.compress(Bitmap.CompressFormat.JPEG, requestLimit.coerceIn(0, 100), it) }
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    // Decoding only the bounds reads the saved file's size without loading its
                    // pixels, so the stored width and height match what was written.
                    BitmapFactory.decodeFile(newFile.path, options)
                    val dims = Pair(options.outWidth, options.outHeight)
                    imageMetaData.apply {
                        width = dims.first; height = dims.second
                        size = newFile.length()
                        outputImagePath = newFile.toURI().toString()
                        // Images from internal storage are tagged as camera captures; all others
                        // are tagged as gallery picks.
                        source = if (isInternal) "Camera" else "Gallery"
                    }
                } else return null

                return imageMetaData
            } catch (e: Exception) {
                ChatEventTracker.logException(message = e, isFatal = true)
            }
            return null
        }

        /**
         * Builds video metadata without copying the file; outputImagePath stays the caller's uri
         * string. Internal captures start from a fresh record and take their dimensions and size
         * from the file path. Picked videos start from provider columns. Any exception, including
         * a failed retriever open, is logged and gives null.
         */
        fun createVideoMetaData(recordingDuration: Long, uriString: String): MediaMetaData? {
            val context: Context = ChatSdkInitializer.application
            try {
                val isCapturedInternalVideo = isInternalFile(uriString)
                val videoUri = uriString.toUri()
                val originalVideoMetaData = if (isCapturedInternalVideo) {
                    createMetaData("mp4")
                } else {
                    readMetaDataFromUri(context.contentResolver, videoUri, "mp4")
                }
                if (isCapturedInternalVideo) {
                    val dims = getVideoDimensions(videoUri.path!!)
                    originalVideoMetaData.width = dims.first
                    originalVideoMetaData.height = dims.second
                    originalVideoMetaData.size = File(uriString).length()
                }
                // The retriever fallback runs only when both width and height are missing or 0. A
                // record with one side known is kept as it is.
                if ((originalVideoMetaData.height == null || originalVideoMetaData.height == 0)
                    && (originalVideoMetaData.width == null || originalVideoMetaData.width == 0)
                ) {
                    val dims = getMediaDimensions(videoUri)
                    originalVideoMetaData.width = dims.first
                    originalVideoMetaData.height = dims.second
                }
                // The duration comes from the caller, not from the file, and is narrowed to Int.
                originalVideoMetaData.duration = recordingDuration.toInt()
                originalVideoMetaData.outputImagePath = uriString
                originalVideoMetaData.source = if (isCapturedInternalVideo) "Camera" else "Gallery"
                return originalVideoMetaData
            } catch (e: Exception) {
                ChatEventTracker.logException(message = e, isFatal = true)
            }
            return null
        }

        /**
         * Copies a picked PDF into the temp directory under its display name and returns provider
         * metadata. Both imagePath and outputImagePath point at the copy's file URI.
         */
        fun createPdfMetaData(uriString: String): MediaMetaData? {
            val context = ChatSdkInitializer.application
            try {
                val uri = uriString.toUri()
                val pdfMetaData = readMetaDataFromUri(context.contentResolver, uri, "pdf")
                // A null display name becomes an empty name, which createTempFile resolves to the
                // temp directory itself.
                val newFile = createTempFile(pdfMetaData.displayName ?: "") ?: return null
                val inputStream = ChatSdkInitializer.application.contentResolver.openInputStream(uri)
                val outputStream = FileOutputStream(newFile)
                if (inputStream != null) {
                    try {
                        // Both streams are closed by use, and the copy runs in 1024-byte chunks. A
                        // copy failure is only logged, and the metadata is returned either way.
                        inputStream.use { input -> outputStream.use { fileOut -> input.copyTo(fileOut, bufferSize = 1024) } }
                    } catch (e: Exception) {
                        ChatEventTracker.logException(message = e, isFatal = true)
                    }
                } else {
                    // When the provider gives no stream, the output is closed, leaving an empty
                    // file at the copy's path.
                    outputStream.close()
                }
                pdfMetaData.outputImagePath = newFile.toURI().toString()
                pdfMetaData.imagePath = newFile.toURI().toString()
                return pdfMetaData
            } catch (e: Exception) {
                ChatEventTracker.logException(message = e, isFatal = true)
            }
            return null
        }
    }
}
