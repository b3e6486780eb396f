package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/**
 * Not a data class, so equality is by reference and there is no copy or readable toString.
 */
class FileUploadData(val inputID: String, val fileId: String, val uriString: String, val mimeType: String, val key: String): Serializable {
    // The name the upload helper reads the input's id under.
    val inputId: String get() = inputID
}
