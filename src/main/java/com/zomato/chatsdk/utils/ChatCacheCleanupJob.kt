/*
 * Caps the chat cache directory at its 50 most recently modified files, deleting the oldest
 * surplus and reporting the file count and any failures to ChatEventTracker.
 */
package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import java.io.File

object ChatCacheCleanupJob {

    fun cleanUp() {
        // Locks on the ChatCacheDirUtils object, so it excludes any other code synchronizing on
        // that same object.
        synchronized(ChatCacheDirUtils) {
            val dir = ChatCacheDirUtils.getChatCacheDir()
            val files = try {
                dir.listFiles()
            } catch (e: Exception) {
                // file accessing error.
                ChatEventTracker.trackEventWithDetails("CACHE_DIR_ACCESS_ERROR", e.toString())
                null
            }

            files?.let {
                val filesCount = files.size

                ChatEventTracker.trackEventWithDetails("EXISTING_CACHE_FILES", filesCount.toString())
                val maxNumOfFiles=50
                if(filesCount>maxNumOfFiles) {
                    // oldest files first, so the surplus at the front gets deleted
                    files.sortWith(compareBy (File::lastModified))

                    try {
                        // With 53 files, take(3) deletes the three oldest; an exception stops the
                        // loop, leaving the rest of the surplus for a later run.
                        for (file in files.take(filesCount - maxNumOfFiles)) {
                            file.delete()
                        }
                    } catch (e: Exception) {
                        ChatEventTracker.trackEventWithDetails("CACHE_CLEAN_UP_ERROR", filesCount.toString(), maxNumOfFiles.toString(), e.toString())
                    }
                }
            }
        }
    }
}
