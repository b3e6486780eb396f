package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import java.io.File

object ChatCacheDirUtils {

    /**
     * The directory is created on every call; mkdirs returning false is not checked, so the File
     * may point to a directory that does not exist.
     */
    fun getChatCacheDir(): File {
        val cacheDir = ChatCoreManager.context?.cacheDir
        val dir = File(cacheDir, "chat_cached_files")

        try {
            dir.mkdirs()
        } catch (e: Exception) {
            // file accessing error.
            ChatEventTracker.trackEventWithDetails("CACHE_DIR_ACCESS_ERROR", e.toString())
        }

        return dir
    }

    /**
     * Only '/' is removed, so "a/b.png" becomes "ab.png" and different inputs can map to the same
     * file.
     */
    fun getCacheFile(fileName: String): File {

        val dir = getChatCacheDir()

        // drop path separators so the file stays inside the cache dir
        val name = buildString {
            for (c in fileName) {
                if (c != '/')
                    append(c)
            }
        }

        return File(dir, name)
    }

    /** Cached files older than this are dropped by [cleanUpCache]. */
    private const val CACHE_MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000

    /**
     * Cache housekeeping: deletes the cached files last written more than [CACHE_MAX_AGE_MS] ago.
     * An unreadable directory deletes nothing.
     */
    fun cleanUpCache() {
        val oldestKept = System.currentTimeMillis() - CACHE_MAX_AGE_MS
        try {
            getChatCacheDir().listFiles()?.forEach { file ->
                if (file.isFile && file.lastModified() < oldestKept) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            ChatEventTracker.trackEventWithDetails("CACHE_DIR_ACCESS_ERROR", e.toString())
        }
    }
}
