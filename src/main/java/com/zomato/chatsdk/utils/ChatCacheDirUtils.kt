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

}
