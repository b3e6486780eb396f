package com.zomato.karma.uniqueHash

import android.net.Uri

object UniqueHashUtil {
    /**
     * For example "com.example.app" gives the authority
     * "com.example.app.UniqueHashCheckerContentProvider".
     */
    fun getAuthorityFromPackageName(packageName: String): String {
        return "$packageName.UniqueHashCheckerContentProvider"
    }

    fun getUriForUniqueHash(uri: Uri): Uri {
        return Uri.parse("$uri/fetchUniqueHash")
    }

    fun getUriFromAuthority(authority: String): Uri {
        return Uri.parse("content://$authority")
    }

    fun getUriForUniqueHash(packageName: String): Uri {
        return getUriForUniqueHash(getUriFromAuthority(getAuthorityFromPackageName(packageName)))
    }
}
