package com.zomato.chatsdk.utils

import java.io.File

// Orders files by last-modified time, oldest first
internal object FileLastModifiedComparator : (File, File) -> Int {
    /**
     * Equal timestamps compare as 0, so the files' relative order then depends on the sort used.
     */
    override fun invoke(file1: File, file2: File) = file1.lastModified().compareTo(file2.lastModified())
}
