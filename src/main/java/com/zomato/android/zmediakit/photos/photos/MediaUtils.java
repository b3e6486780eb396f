/*
 * Helpers for the media picker: timestamped names for new captures, a byte stream copy, and
 * mappings from media-type strings to MediaType2 and from MediaType2 to a list title.
 */
package com.zomato.android.zmediakit.photos.photos;

import com.application.services.partner.screens.valueselection.ValueSelectionUtilKtKt;
import com.zomato.android.zmediakit.photos.photos.model.MediaConstants;
import com.zomato.android.zcommons.permissions.MediaType2;
import com.zomato.ui.atomiclib.init.AtomicLibUtils;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaUtils {

    /**
     * Only the exact prefix "Camera" gets .jpg and every other prefix gets .mp4, e.g. "Camera"
     * gives Camera_<yyyyMMdd_HHmmssSSS>.jpg. The time has millisecond precision, so two calls in
     * the same millisecond give the same name, and a null prefix throws at equals.
     */
    public static String generateFileName(String prefix) {

        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        String text = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(date);

        if (prefix.equals("Camera")) {
            return ValueSelectionUtilKtKt.concatStrings(prefix, "_", text, ".jpg");
        } else {
            return ValueSelectionUtilKtKt.concatStrings(prefix, "_", text, ".mp4");
        }
    }

    /**
     * Copies the source into the target in byte buffers, then closes both.
     */
    public static void copyStream(FileInputStream src, OutputStream target) {
        try {
            byte[] buffer = new byte[1024];
            int len1 = 0;
            // read returns -1 at end of stream, which ends the loop.
            while ((len1 = src.read(buffer)) > 0) {
                target.write(buffer, 0, len1);
            }
            // Both streams are closed here and again in finally, and errors from the second closes
            // are ignored.
            src.close();
            target.flush();
            target.close();

        } catch (Exception e) {
           // Failures are logged and swallowed, so callers get no sign that the copy stopped
           // short.
           AtomicLibUtils.logException(e);

        } finally {
            try {
                src.close();
            } catch (Exception ignored) {
            }
            try {
                target.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Null and any unrecognised string fall back to IMAGES; a String switch matches with equals,
     * so matching is case-sensitive.
     */
    public static MediaType2 parseMediaType(String mediaType) {
        if (mediaType == null) {
            mediaType = "media_type_image";
        }

        switch (mediaType) {
            case "media_type_image_and_video":
                return MediaType2.IMAGES_AND_VIDEOS;
            case "media_type_video":
                return MediaType2.VIDEOS;
            default:
                return MediaType2.IMAGES;
        }
    }

    /**
     * A null type is treated as IMAGES and gets the all-photos title.
     */
    public static String getTitleForType(MediaType2 type) {
        if (type == null) {
            type = MediaType2.IMAGES;
        }

        switch (type) {
            case VIDEOS:
                return MediaConstants.allVideos;
            case IMAGES_AND_VIDEOS:
                return MediaConstants.allMedia;
            default:
                return MediaConstants.allPhotos;
        }
    }

}
