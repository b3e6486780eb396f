/*
 * Serves a read-only, single-row cursor holding a saved timestamp and hash string from
 * BasePreferencesManager, but only for queries whose URI matches this app's unique-hash URI from
 * UniqueHashUtil. Any other URI yields null. Insert, update, delete and getType do nothing, so
 * preferences are the only state.
 */
package com.zomato.karma.uniqueHash

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import com.zomato.commons.helpers.BasePreferencesManager

class UniqueHashCheckerContentProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    private fun createCursorForQuery(projection: Array<String>?): Cursor {
        // Columns outside the projection are not filled; a null projection gives all columns.
        val cursor = MatrixCursor(projection ?: arrayOf(TIMESTAMP_COLUMN, HASH_COLUMN))
        val timestamp = BasePreferencesManager.getLong(TIMESTAMP_COLUMN, 0L)
        // Missing values fall back to 0 and an empty string, so the cursor always holds exactly
        // one row.
        val hash = BasePreferencesManager.getString(HASH_COLUMN, "")
        val row = cursor.newRow()
        row.add(TIMESTAMP_COLUMN, timestamp).add(HASH_COLUMN, hash)
        return cursor
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        val packageName = context?.packageName ?: ""
        val expectedUri = UniqueHashUtil.getUriForUniqueHash(packageName).toString()
        // The whole URI must match as an exact string, so an extra path segment or query parameter
        // returns null.
        return if (uri.toString() == expectedUri) {
            return createCursorForQuery(projection)
        } else {
            return null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Nothing? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun getType(uri: Uri): Nothing? = null

    companion object {
        const val NAME = "UniqueHashCheckerContentProvider"
        /**
         * Each column name is also the preference key its value is read from.
         */
        const val TIMESTAMP_COLUMN = "unique_hash_timestamp_column"
        const val HASH_COLUMN = "unique_hash_encrypted_value_column"
    }
}
