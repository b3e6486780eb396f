/*
 * Reads a stored hash from this app's content provider, falls back to a server fetch, saves the
 * result in preferences, then collects the hashes exposed by the other listed packages and pushes
 * them with the advertising ID. startUniqueHashChecking runs the steps in this order on one IO
 * coroutine: own local lookup, fetchHash, saveHash, lookups for each shared package, then
 * pushHash. Each step reports success through notifyEvent or failure through notifyError on the
 * bridge, and most failures become null or a logged error instead of a throw.
 */
package com.zomato.karma.uniqueHash

import android.database.Cursor
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.karma.KarmaSdk
import com.zomato.karma.KarmaSdkBridge
import com.zomato.karma.network.UniqueHashAPIService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class UniqueHashCheckerImpl(private val karmaSdkBridge: KarmaSdkBridge,
                                     private val service: UniqueHashAPIService) : UniqueHashChecker {
    /**
     * Receives anything thrown inside the launched coroutine that the methods do not catch
     * themselves, such as an exception from saveHash, so it is logged instead of crashing the
     * process.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            KarmaSdk.logAndPrintException(exception)
        }
    }

    /**
     * Returns null when the lookup throws. AdvertisingIdClient blocks and must not run on the main
     * thread, so it is only called from the IO coroutine.
     */
    private fun getAdvertisingId(): String? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(karmaSdkBridge.context).id
        } catch (e: Exception) {
            karmaSdkBridge.logAndPrintException(e)
            null
        }
    }

    /**
     * Asks the provider of the given package for the timestamp and value columns. The result is
     * null when the resolver is missing or the query returns no cursor.
     */
    private fun getCursorForPackageName(packageName: String): Cursor? {
        val uri = UniqueHashUtil.getUriForUniqueHash(packageName)
        return karmaSdkBridge.context.contentResolver?.query(
            uri,
            arrayOf(
                "unique_hash_timestamp_column",
                "unique_hash_encrypted_value_column"
            ), null, null, null
        )
    }

    private fun getUniqueHashFromCursor(cursor: Cursor): String? {
        return try {
            // getColumnIndexOrThrow throws when the column is absent, and that case is reported as
            // a cursor error with null returned.
            cursor.getString(cursor.getColumnIndexOrThrow("unique_hash_encrypted_value_column"))
        } catch (e: Exception) {
            notifyError(UNIQUE_HASH_CURSOR_ERROR, e.message)
            null
        }
    }

    /**
     * Error and event reports both substitute 0 for a missing userId and send the tenant with each
     * report.
     */
    private fun notifyError(type: String, error: String?) {
        karmaSdkBridge.notifyEventErrors(
            UNIQUE_HASH_ERROR,
            type, karmaSdkBridge.userId ?: 0L, karmaSdkBridge.tenant, error.orEmptyString()
        )
    }

    private fun notifyEvent(event: String, value: String?) {
        karmaSdkBridge.notifyEvent(
            UNIQUE_HASH_TRACKING,
            event, karmaSdkBridge.userId ?: 0L, karmaSdkBridge.tenant, value.orEmptyString()
        )
    }

    override suspend fun fetchHash(): UniqueHashData? {
        return try {
            val uniqueHashResponse = service.fetchUniqueHash(
                gatewayIdentifier = karmaSdkBridge.gatewayIdentifier,
                serviceType = karmaSdkBridge.serviceType,
                tenant = karmaSdkBridge.tenant
            )
            val uniqueHashData = uniqueHashResponse.body()
            // Both a successful status and a non-null body are required, so a 2xx response with an
            // empty body is treated as a fetch failure.
            if (uniqueHashResponse.isSuccessful && uniqueHashData != null) {
                notifyEvent("fetch_remote_hash", uniqueHashData.uniqueHash)
                uniqueHashData
            } else {
                notifyError(UNIQUE_HASH_FETCH_ERROR, uniqueHashResponse.message())
                null
            }
        } catch (e: Exception) {
            notifyError(UNIQUE_HASH_FETCH_ERROR, e.message)
            karmaSdkBridge.logAndPrintException(e)
            null
        }
    }

    override suspend fun getLocalHashForPackage(packageName: String): UniqueHashData? =
        withContext(Dispatchers.IO) {
            val cursor: Cursor? = getCursorForPackageName(packageName)
            // This is false for a null cursor and for an empty one, so both cases share the same
            // error path.
            val moveToFirst = cursor?.moveToFirst() == true
            if (!moveToFirst) {
                cursor?.close()
                notifyError(UNIQUE_HASH_CURSOR_ERROR, UNIQUE_HASH_CURSOR_ERROR_MESSAGE)
                null
            } else {
                // The cursor cannot be null here, because moveToFirst could only return true on a
                // non-null cursor.
                val localHash = getUniqueHashFromCursor(cursor!!)
                // The cursor is closed on every branch before returning, and a blank value counts
                // as missing.
                if (localHash.isNullOrBlank()) {
                    cursor.close()
                    notifyError(UNIQUE_HASH_CURSOR_ERROR, UNIQUE_HASH_CURSOR_ERROR_MESSAGE)
                    null
                } else {
                    cursor.close()
                    notifyEvent("fetch_local_hash", "$packageName - $localHash")
                    UniqueHashData(localHash)
                }
            }
        }

    override suspend fun pushHash(uniqueHashBody: UniqueHashBody) {
        try {
            val uniqueHashPushResponse: Response<Unit> =
                service.pushUniqueHash(
                    gatewayIdentifier = karmaSdkBridge.gatewayIdentifier,
                    serviceType = karmaSdkBridge.serviceType,
                    uniqueHashBody = uniqueHashBody
                )
            if (!uniqueHashPushResponse.isSuccessful) {
                notifyError(UNIQUE_HASH_PUSH_ERROR, uniqueHashPushResponse.message())
            }
            // This runs even after a failed push, so the event always records the code, message
            // and body that were sent.
            notifyEvent(
                "push_hash",
                "${uniqueHashPushResponse.code()} - ${uniqueHashPushResponse.message()} - $uniqueHashBody"
            )
        } catch (e: Exception) {
            notifyError(UNIQUE_HASH_PUSH_ERROR, e.message)
            karmaSdkBridge.logAndPrintException(e)
        }
    }

    override suspend fun saveHash(uniqueHash: UniqueHashData?) {
        // The keys match the provider column names. A null hash is stored as null, while the
        // timestamp is written regardless.
        BasePreferencesManager.putString("unique_hash_encrypted_value_column", uniqueHash?.uniqueHash)
        BasePreferencesManager.putLong(System.currentTimeMillis(), "unique_hash_timestamp_column")
        notifyEvent("save_hash_locally", uniqueHash?.uniqueHash.toString())
    }

    override fun startUniqueHashChecking() {
        GlobalScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // The network is only used when this app's own provider yields no usable hash.
            var uniqueHash = getLocalHashForPackage(karmaSdkBridge.appPackageName)
            if (uniqueHash == null) {
                uniqueHash = fetchHash()
            }
            if (uniqueHash == null) {
                return@launch
            }
            saveHash(uniqueHash)
            val encryptedIdList =
                karmaSdkBridge.sharedAppPackageNameList.map {
                    getLocalHashForPackage(it)
                }.filter { !it?.uniqueHash.isNullOrBlank() } + listOf(uniqueHash)
            // This also drops a remotely fetched hash whose value is null, so the pushed list can
            // be empty.
            val encryptedIdListString = encryptedIdList.mapNotNull { it?.uniqueHash }
            val body = UniqueHashBody(
                deviceId = getAdvertisingId(),
                tenant = karmaSdkBridge.tenant,
                hashValues = encryptedIdListString
            )
            pushHash(uniqueHashBody = body)
        }
    }

    companion object {
        const val UNIQUE_HASH_ERROR = "unique_hash_error"
        const val UNIQUE_HASH_CURSOR_ERROR = "unique_hash_cursor_error"
        const val UNIQUE_HASH_CURSOR_ERROR_MESSAGE = "Cursor is null or empty"
        const val UNIQUE_HASH_TRACKING = "unique_hash_tracking"
        const val UNIQUE_HASH_FETCH_ERROR = "unique_hash_fetch_error"
        const val UNIQUE_HASH_PUSH_ERROR = "unique_hash_push_error"
    }
}
