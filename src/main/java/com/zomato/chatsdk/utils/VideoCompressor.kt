/*
 * Transcodes the video at metaData.imagePath into outputFile with a LiTr MediaTransformer,
 * re-encoding video as H.264 at a width capped at ChatSdkConfig.thumbnailWidth and decoding and
 * re-encoding audio tracks. transcode builds the target video format, opens the source and a muxer
 * target, builds one TrackTransform per track that has a MIME type, and starts the transform.
 * Results come back through a TransformationListener that forwards to TranscodeCallback.
 * Completion, error and cancellation each release the transformer, and setup failures are routed
 * through the same listener.onError.
 */
package com.zomato.chatsdk.utils

import android.media.MediaFormat
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.core.net.toUri
import androidx.core.net.toFile
import com.linkedin.android.litr.MediaTransformer
import com.linkedin.android.litr.TrackTransform
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.analytics.TrackTransformationInfo
import com.linkedin.android.litr.io.MediaExtractorMediaSource
import com.linkedin.android.litr.io.MediaMuxerMediaTarget
import com.linkedin.android.litr.io.MediaRange
import com.linkedin.android.litr.render.GlVideoRenderer
import com.linkedin.android.litr.render.PassthroughSoftwareRenderer
import com.linkedin.android.litr.codec.MediaCodecDecoder
import com.linkedin.android.litr.codec.MediaCodecEncoder
import com.linkedin.android.litr.exception.MediaSourceException
import com.linkedin.android.litr.exception.MediaTargetException
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.init.ChatSdkInitializer
import java.io.File

object VideoCompressor {

    /**
     * onTransformerReady is invoked from the listener's onStarted with the live transformer; the
     * other three methods report exactly one terminal outcome.
     */
    interface TranscodeCallback {

        fun onSuccess(metaData: MediaMetaData)

        fun onCancel()

        fun onError(error: Throwable)

        fun onTransformerReady(transformer: MediaTransformer)
    }

    fun transcode(
        metaData: MediaMetaData,
        outputFile: File,
        requestId: String,
        callback: TranscodeCallback,
    ) {
        // A new transformer is created on every call and is owned by the listener, which releases
        // it on completion, error or cancellation.
        val transcoder = MediaTransformer(ChatSdkInitializer.getApplication())
        val videoWidth = metaData.width
        val videoHeight = metaData.height
        // Wider videos are scaled to the cap keeping aspect ratio, e.g. 1920x1080 with a cap of
        // 720 gives 720 / 1920.0 * 1080 = 405, so 720x405. Narrower videos keep their size. A
        // missing width or height makes the if yield null, and the elvis supplies the fallback
        // size.
        val thumbnailSize =
            if (videoWidth != null && videoHeight != null) {
                val maxThumbnailWidth = ChatSdkConfig.thumbnailWidth
                if (videoWidth > maxThumbnailWidth) {
                    maxThumbnailWidth to
                        (maxThumbnailWidth / (videoWidth * 1.0) * videoHeight)
                            .toInt()
                } else {
                    videoWidth to videoHeight
                }
            } else {
                null
            }
                ?:
                  // Falls back to a 2:3 (width:height) size
                  ChatSdkConfig.thumbnailWidth to ChatSdkConfig.thumbnailWidth * 3 / 2

        val videoFormat =
            MediaFormat().apply {
                setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)
                // size must be even
                setInteger(
                    MediaFormat.KEY_WIDTH,
                    thumbnailSize.first.let { if (it % 2 != 0) it + 1 else it },
                )
                // Odd dimensions are rounded up by one, so 405 becomes 406; the bitrate below
                // still uses the unrounded values.
                setInteger(
                    MediaFormat.KEY_HEIGHT,
                    thumbnailSize.second.let { if (it % 2 != 0) it + 1 else it },
                )
                // Bitrate is width * height * 30 * 0.25, e.g. 720 * 405 * 30 * 0.25 = 2,187,000
                // bits per second.
                setInteger(
                    MediaFormat.KEY_BIT_RATE,
                    (thumbnailSize.first * thumbnailSize.second * 30 * 0.25f).toInt(),
                )
                // The I-frame interval is in seconds, so at 30 fps there is a key frame every 150
                // frames.
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)
                setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            }

        val sourceUri = Uri.parse(metaData.imagePath)
        val targetUri = Uri.fromFile(File(outputFile.path))
        val options = MediaTransformer.GRANULARITY_DEFAULT
        val listener =
            object : TransformationListener {

                override fun onError(requestId: String, throwable: Throwable?, stats: List<TrackTransformationInfo>?) {
                    // A null throwable is replaced by an Exception whose message is the request
                    // id, so onError always gets a non-null error.
                    callback.onError(throwable ?: Exception(requestId))
                    transcoder.release()
                }

                override fun onProgress(requestId: String, progress: Float) {
                    // No-op
                }

                override fun onCompleted(requestId: String, stats: List<TrackTransformationInfo>?) {
                    // The source is deleted only when MediaUtils2.isInternalFile accepts its path,
                    // and this must run before imagePath is overwritten with the output location.
                    metaData.imagePath?.let {
                        if (MediaUtils2.isInternalFile(it)) {
                            it.toUri().toFile().delete()
                        }
                    }
                    metaData.imagePath = outputFile.toURI().toString()
                    metaData.outputImagePath = metaData.imagePath
                    // Width and height come from the target format, so they are the even-rounded
                    // values such as 720x406, not the computed pair.
                    metaData.width = videoFormat.getInteger(MediaFormat.KEY_WIDTH)
                    metaData.height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT)
                    metaData.size = outputFile.length()
                    callback.onSuccess(metaData)
                    transcoder.release()
                }

                override fun onStarted(requestId: String) {
                    callback.onTransformerReady(transcoder)
                }

                override fun onCancelled(requestId: String, stats: List<TrackTransformationInfo>?) {
                    callback.onCancel()
                    transcoder.release()
                }
            }
        // The range from 0 to Long.MAX_VALUE takes the whole source, with no trimming.
        val mediaRange = MediaRange(0L, Long.MAX_VALUE)
        // Declared outside the try so the MediaTargetException handler can release a source that
        // was already opened.
        var mediaSource: MediaExtractorMediaSource? = null
        try {

            val listOfTracks: ArrayList<TrackTransform>

            mediaSource = MediaExtractorMediaSource(ChatSdkInitializer.getApplication(), sourceUri, mediaRange)
            val mediaExtractor = mediaSource

            // Reads the MIME of the target video format set above; the result picks the muxer
            // output format argument and whether audio is re-encoded to Opus.
            val isVp8 =
                if (videoFormat.containsKey(MediaFormat.KEY_MIME)) {
                    TextUtils.equals(videoFormat.getString(MediaFormat.KEY_MIME), MediaFormat.MIMETYPE_VIDEO_VP9) ||
                        TextUtils.equals(
                            videoFormat.getString(MediaFormat.KEY_MIME),
                            MediaFormat.MIMETYPE_VIDEO_VP8,
                        )
                } else {
                    false
                }
            val mediaTarget =
                MediaMuxerMediaTarget(
                    ChatSdkInitializer.getApplication(),
                    targetUri,
                    mediaExtractor.trackCount,
                    mediaSource.orientationHint,
                    if (isVp8) 1 else 0,
                )
            // Tracks without a MIME type are logged and skipped, so the list can be shorter than
            // trackCount. Tracks that are neither video nor audio still get a TrackTransform, with
            // no codec or format set here.
            listOfTracks = ArrayList(mediaExtractor.trackCount)
            for (index in 0 until mediaExtractor.trackCount) {
                val inputTrackFormat = mediaExtractor.getTrackFormat(index)
                val inputTrackMimeType =
                    if (inputTrackFormat.containsKey(MediaFormat.KEY_MIME)) {
                        inputTrackFormat.getString(MediaFormat.KEY_MIME)
                    } else {
                        null
                    }
                if (inputTrackMimeType == null) {
                    Log.e(
                        "b",
                        "Mime type is null for track $index",
                    )
                    continue
                }
                val decoder = MediaCodecDecoder()
                val encoder = MediaCodecEncoder()
                val builder = TrackTransform.Builder(mediaSource, index, mediaTarget)
                // Each output track keeps its source index, matching a muxer created with the
                // source's track count.
                builder.setTargetTrack(index)
                when {
                    inputTrackMimeType.startsWith("video") -> {
                        builder.setDecoder(decoder)
                        builder.setRenderer(GlVideoRenderer(null))
                        builder.setEncoder(encoder)
                        builder.setTargetFormat(videoFormat)
                    }
                    inputTrackMimeType.startsWith("audio") -> {
                        builder.setDecoder(decoder)
                        builder.setEncoder(encoder)
                        builder.setRenderer(
                            PassthroughSoftwareRenderer(encoder))
                        // Audio keeps its input format unless isVp8 holds, in which case it
                        // becomes Opus with the input's sample rate and channel count.
                        builder.setTargetFormat(if (isVp8) MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_OPUS, inputTrackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE), inputTrackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)) else inputTrackFormat)
                    }
                }

                listOfTracks.add(
                    builder.build(),
                )
            }
            // The outcome is not returned here; it reaches the caller only through the listener's
            // callbacks.
            transcoder.transform(
                requestId,
                listOfTracks,
                listener,
                options,
            )
        } catch (exception: MediaSourceException) {
            // A source failure goes through the listener's onError, which reports it and releases
            // the transformer.
            listener.onError(requestId, exception, null)
        } catch (exception: MediaTargetException) {
            // A target failure happens after the source is opened, so the source is released
            // before reporting.
            mediaSource?.release()
            listener.onError(requestId, exception, null)
        }
    }
}
