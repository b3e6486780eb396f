/*
 * Wraps calls to the shared API service for the cart, account, search suggestion, communications,
 * masked call, payment, popup, product and user endpoints. Each HTTP outcome becomes either an
 * HPResponse or a Pair of JSON text and HPError. The typed methods build query and body maps, skip
 * null arguments, call ApiServiceFactory.service, and decode a successful body by re-encoding it
 * with the shared Gson and reading it back as the target class. The raw methods return the body as
 * JSON text instead, and getAccount, readAs, getAs, postAs, doGetV2 and notifyMe build on them. On
 * a failed status every method parses the error body into an HPError, or starts from a blank one,
 * then stamps the status, the mapped error code and the request URL. Exceptions go through
 * NetworkErrorMapper.errorFor, and each request is logged once through
 * NetworkErrorMapper.logError.
 */
package com.elsavo.app.v2.base

import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.AccountPOJO
import com.elsavo.app.v2.beans.AccountResponse
import com.elsavo.app.v2.beans.AutoSuggestSearchPOJO
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.CommunicationsPOJO
import com.elsavo.app.v2.beans.MaskedResponsePOJO
import com.elsavo.app.v2.beans.PaymentDetailsPOJO
import com.elsavo.app.v2.beans.PaymentStatusResponsePOJO
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.SignedInUserPOJO
import com.elsavo.app.v2.beans.UserConfigPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.headersToMap
import com.elsavo.network.ApiServiceFactory
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Base repository that issues API calls through the shared service and wraps the results
 * either as [HPResponse] or as a [Pair] of the raw JSON body and an [HPError].
 */
open class BaseHPRepository(
    val scope: CoroutineScope? = null
) {

    // ── Typed methods ─────────────────────────────────────────────────────────────

    /**
     * Add to cart — PUT.
     */
    @Suppress("LongParameterList")
    suspend fun addToCartV2(
        quantity: Int,
        productId: Int,
        source: String? = null,
        getCartSummary: Boolean? = null,
        referenceId: String? = null,
        referenceType: String? = null,
        pageNo: Int? = null,
        index: Int? = null,
        fromDetailPage: Boolean? = null,
        inputType: String? = null,
        trackingData: Any? = null,
        productTypeTags: List<String>? = null,
        cartParams: String? = null
    ): HPResponse<CartUpdatePOJO> {
        // source is held in a local val. Only a non-null value is written to the body below, so
        // leaving it out drops the Source key entirely rather than sending it as null.
        val resolvedSource = source
        return try {
            // Only Quantity and ProductId are present in every body. Each other key is added only
            // for a non-null argument. For example, addToCartV2(quantity = 2, productId = 45,
            // pageNo = 3) sends {Quantity: 2, ProductId: 45, PageNo: 3}. trackingData is typed
            // Any, so whatever object the caller passes is put into the map as it is.
            val body = hashMapOf<String, Any>()
            body["Quantity"] = quantity
            body["ProductId"] = productId
            if (resolvedSource != null) body["Source"] = resolvedSource
            if (getCartSummary != null) body["GetCartSummary"] = getCartSummary
            if (referenceId != null) body["ReferenceId"] = referenceId
            if (referenceType != null) body["ReferenceType"] = referenceType
            if (pageNo != null) body["PageNo"] = pageNo
            if (index != null) body["Index"] = index
            if (fromDetailPage != null) body["FromDetailPage"] = fromDetailPage
            if (inputType != null) body["InputType"] = inputType
            if (trackingData != null) body["TrackingData"] = trackingData
            if (productTypeTags != null) body["ProductTypeTags"] = productTypeTags

            // These are the query parameters of the PUT, kept apart from the JSON body. The map
            // stays empty when neither the postback value nor cartParams is set.
            val params = hashMapOf<String, Any>()
            // PostbackParams is sent only when OrderingStateAndCurlRecorder.cartPostbackParams is non-null, and the value is passed through
            // unchanged.
            OrderingStateAndCurlRecorder.cartPostbackParams?.let { params["PostbackParams"] = it }
            // cartParams is the caller's string, sent unchanged as the CartParams query parameter.
            if (cartParams != null) params["CartParams"] = cartParams

            // The headers argument is a fresh empty map, so this request adds no headers of its
            // own. Any exception thrown by the call, including a network failure, ends in the
            // catch at the bottom of the method.
            val raw = ApiServiceFactory.service.put(
                url = NetworkConstants.Endpoints.CART_V2,
                queryParams = params,
                body = body,
                headers = hashMapOf()
            )
            // Only a successful status is decoded as data. Every other status takes the else
            // branch, which still returns a response normally rather than throwing.
            if (raw.isSuccessful) {
                // The body is turned back into JSON and read again as the target type. A parse
                // failure is printed and rethrown, so the outer catch maps it into an error that
                // the caller and logError receive.
                val gson = GsonHolder.getGson()
                // The body is re-encoded with the shared Gson from GsonHolder, the same instance
                // that decodes it on the next lines, so both steps use one configuration.
                val jsonStr = gson.toJson(raw.body())
                // An anonymous TypeToken subclass captures the target type. For this non-generic
                // class it resolves to CartUpdatePOJO itself.
                val type = object : TypeToken<CartUpdatePOJO>() {}.type
                val data: CartUpdatePOJO? = try {
                    gson.fromJson(jsonStr, type)
                } catch (e: Exception) { e.printStackTrace(); throw e }
                // On success the response gets the decoded data and the response headers, which
                // headersToMap turns into a map.
                HPResponse(data = data, headers = raw.headers().headersToMap())
            } else {
                // The error body is read here as a string. When it is missing, a blank HPError is
                // used. A non-JSON error body is treated the same way, so the status is still
                // recorded below.
                val errorBody = raw.errorBody()?.string()
                val error = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                // For example, a 404 sets errorCodeInt to 404, sets errorCode to whatever
                // NetworkErrorMapper.errorCodeOf returns for 404, and records CART_V2 as
                // requestType. Any other fields parsed from the server's body are kept, and only
                // these three are overwritten.
                val code = raw.code()
                error.errorCode = NetworkErrorMapper.errorCodeOf(code)
                error.requestType = NetworkConstants.Endpoints.CART_V2
                error.errorCodeInt = code
                HPResponse(error = error, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            // Any exception from building the request, from the call or from the parse rethrown
            // above is caught here. errorFor builds the error from the endpoint and the exception,
            // and no headers are attached. The also block runs after the success branch, the HTTP
            // error branch and this one alike, so logError is called once per call whichever path
            // was taken.
            HPResponse(error = NetworkErrorMapper.errorFor(NetworkConstants.Endpoints.CART_V2, e))
        }.also { NetworkErrorMapper.logError(it.error, NetworkConstants.Endpoints.CART_V2) }
    }

    /** Sets [productId]'s quantity to [productQuantity] from the screen [errorTitle] names (the cart error screen's accept). */
    suspend fun addToCartV2(
        productQuantity: Int,
        productId: Int,
        errorTitle: String?,
        trackingData: Any?,
        params: String?
    ): HPResponse<CartUpdatePOJO> =
        addToCartV2(quantity = productQuantity, productId = productId, source = errorTitle, trackingData = trackingData, cartParams = params)

    /** Removes [productId] from the screen [errorTitle] names (the cart error screen's remove). */
    suspend fun deleteFromCartV2(productId: Int, errorTitle: String?, params: String?): HPResponse<CartUpdatePOJO> =
        deleteFromCartV2(productId = productId, source = errorTitle, cartParams = params)

    /**
     * Remove from cart — DELETE.
     */
    @Suppress("LongParameterList")
    suspend fun deleteFromCartV2(
        productId: Int,
        source: String? = null,
        getCartSummary: Boolean? = null,
        referenceId: String? = null,
        referenceType: String? = null,
        pageNo: Int? = null,
        index: Int? = null,
        fromDetailPage: Boolean? = null,
        inputType: String? = null,
        cartParams: String? = null
    ): HPResponse<CartUpdatePOJO> {
        // As in addToCartV2, source is copied into a local and added to the body only when it is
        // non-null.
        val resolvedSource = source
        return try {
            val body = hashMapOf<String, Any>()
            // Unlike the PUT, the product goes into a one-element list under the camel-case key
            // productIds, and there is no Quantity key, so deleteFromCartV2(45) sends {productIds:
            // [45]}. This method takes no trackingData or productTypeTags, so those keys never
            // appear in a delete.
            body["productIds"] = arrayListOf(productId)
            if (resolvedSource != null) body["Source"] = resolvedSource
            if (getCartSummary != null) body["GetCartSummary"] = getCartSummary
            if (referenceId != null) body["ReferenceId"] = referenceId
            if (referenceType != null) body["ReferenceType"] = referenceType
            if (pageNo != null) body["PageNo"] = pageNo
            if (index != null) body["Index"] = index
            if (fromDetailPage != null) body["FromDetailPage"] = fromDetailPage
            if (inputType != null) body["InputType"] = inputType

            val params = hashMapOf<String, Any>()
            // This is the same shared postback value that addToCartV2 reads, attached in the same
            // way, so both cart calls carry it on every request.
            OrderingStateAndCurlRecorder.cartPostbackParams?.let { params["PostbackParams"] = it }
            if (cartParams != null) params["CartParams"] = cartParams

            // This is a DELETE that carries a JSON body. Its endpoint matches addToCartV2, so the
            // error stamping, the catch and logError all label failures with CART_V2 as well.
            val raw = ApiServiceFactory.service.delete(
                url = NetworkConstants.Endpoints.CART_V2,
                queryParams = params,
                body = body,
                headers = hashMapOf()
            )
            if (raw.isSuccessful) {
                // This is the same re-encode and decode step as addToCartV2, with the same
                // print-and-rethrow when the parse fails.
                val gson = GsonHolder.getGson()
                val jsonStr = gson.toJson(raw.body())
                val type = object : TypeToken<CartUpdatePOJO>() {}.type
                val data: CartUpdatePOJO? = try {
                    gson.fromJson(jsonStr, type)
                } catch (e: Exception) { e.printStackTrace(); throw e }
                HPResponse(data = data, headers = raw.headers().headersToMap())
            } else {
                // Error handling matches addToCartV2: an absent or non-JSON error body becomes a
                // blank HPError before the status fields are stamped.
                val errorBody = raw.errorBody()?.string()
                val error = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                error.errorCode = NetworkErrorMapper.errorCodeOf(code)
                error.requestType = NetworkConstants.Endpoints.CART_V2
                error.errorCodeInt = code
                HPResponse(error = error, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.errorFor(NetworkConstants.Endpoints.CART_V2, e))
        }.also { NetworkErrorMapper.logError(it.error, NetworkConstants.Endpoints.CART_V2) }
    }

    // ── Raw methods → Pair<String?, HPError?> ─────────────────────────────────────

    /**
     * Generic DELETE returning the raw response body as a JSON [String].
     */
    suspend fun rawDelete(
        url: String,
        params: MutableMap<String, Any?> = HashMap(),
        body: Any? = Any(),
        headers: MutableMap<String, String>? = null
    ): Pair<String?, HPError?> {
        // The result is first built as an HPResponse<String>, so the raw methods share the branch
        // shape of the typed ones. It is flattened into a Pair only after logging.
        val response = try {
            // params and body are handed to the service as given, and a null headers argument
            // becomes an empty map. body defaults to a fresh Any() instance rather than null.
            val raw = ApiServiceFactory.service.delete(
                url = url,
                queryParams = params,
                body = body,
                headers = headers ?: HashMap()
            )
            if (raw.isSuccessful) {
                // There is no target type here. The body is only re-encoded to JSON text, and
                // callers such as readAs or getAccount parse it themselves.
                val jsonStr = GsonHolder.getGson().toJson(raw.body())
                HPResponse<String>(data = jsonStr, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val err = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                err.errorCode = NetworkErrorMapper.errorCodeOf(code)
                // requestType is the caller's url, so errors from different raw calls stay
                // distinguishable in the HPError and in the log.
                err.requestType = url
                err.errorCodeInt = code
                HPResponse<String>(error = err, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            // The exception is mapped with the url as its label, which matches the HTTP error
            // branch above.
            HPResponse<String>(error = NetworkErrorMapper.errorFor(url, e))
        }
        NetworkErrorMapper.logError(response.error, url)
        // Headers are dropped here, because the Pair holds only the body text and the error.
        // Callers tell success from failure by which side is non-null, and getAccount, for one,
        // tests the first element.
        return response.data to response.error
    }

    /**
     * Generic GET returning the raw response body as a JSON [String].
     */
    suspend fun rawGet(
        url: String,
        params: MutableMap<String, Any?> = HashMap(),
        headers: MutableMap<String, String>? = null
    ): Pair<String?, HPError?> {
        // This follows the same flow as rawDelete but sends no body. Query parameters and headers
        // are handled the same way.
        val response = try {
            val raw = ApiServiceFactory.service.get(
                url = url,
                queryParams = params,
                headers = headers ?: HashMap()
            )
            if (raw.isSuccessful) {
                // No typed parse happens here, so the text is returned as the service produced it,
                // and the caller's own parse is the first place its shape is checked.
                val jsonStr = GsonHolder.getGson().toJson(raw.body())
                HPResponse<String>(data = jsonStr, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val err = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                err.errorCode = NetworkErrorMapper.errorCodeOf(code)
                err.requestType = url
                err.errorCodeInt = code
                HPResponse<String>(error = err, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse<String>(error = NetworkErrorMapper.errorFor(url, e))
        }
        // Logging happens here, before the Pair is built. getAs and doGetV2, which reach the
        // network only through rawGet, therefore log each request exactly once.
        NetworkErrorMapper.logError(response.error, url)
        return response.data to response.error
    }

    /**
     * Generic POST returning the raw response body as a JSON [String].
     */
    suspend fun rawPost(
        url: String,
        params: MutableMap<String, Any?> = HashMap(),
        body: Any? = Any(),
        headers: MutableMap<String, String>? = null
    ): Pair<String?, HPError?> {
        val response = try {
            // This differs from rawDelete only in the HTTP verb given to the service. Query
            // parameters, body, headers and error stamping are handled the same way.
            val raw = ApiServiceFactory.service.post(
                url = url,
                queryParams = params,
                body = body,
                headers = headers ?: HashMap()
            )
            if (raw.isSuccessful) {
                val jsonStr = GsonHolder.getGson().toJson(raw.body())
                HPResponse<String>(data = jsonStr, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val err = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                err.errorCode = NetworkErrorMapper.errorCodeOf(code)
                err.requestType = url
                err.errorCodeInt = code
                HPResponse<String>(error = err, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse<String>(error = NetworkErrorMapper.errorFor(url, e))
        }
        // postAs and notifyMe reach the network through this method, so this is their only logging
        // call.
        NetworkErrorMapper.logError(response.error, url)
        return response.data to response.error
    }

    /**
     * Generic PUT returning the raw response body as a JSON [String].
     */
    suspend fun rawPut(
        url: String,
        params: MutableMap<String, Any?> = HashMap(),
        body: Any? = Any(),
        headers: MutableMap<String, String>? = null
    ): Pair<String?, HPError?> {
        val response = try {
            // This PUT handles its arguments the same way as rawPost, body default included.
            val raw = ApiServiceFactory.service.put(
                url = url,
                queryParams = params,
                body = body,
                headers = headers ?: HashMap()
            )
            if (raw.isSuccessful) {
                val jsonStr = GsonHolder.getGson().toJson(raw.body())
                HPResponse<String>(data = jsonStr, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val err = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                err.errorCode = NetworkErrorMapper.errorCodeOf(code)
                err.requestType = url
                err.errorCodeInt = code
                HPResponse<String>(error = err, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse<String>(error = NetworkErrorMapper.errorFor(url, e))
        }
        NetworkErrorMapper.logError(response.error, url)
        return response.data to response.error
    }

    /**
     * Generic PATCH returning the raw response body as a JSON [String], handled as [rawPut].
     */
    suspend fun rawPatch(
        url: String,
        params: MutableMap<String, Any?> = HashMap(),
        body: Any? = Any(),
        headers: MutableMap<String, String>? = null
    ): Pair<String?, HPError?> {
        val response = try {
            // Only the service method differs from rawPut. Parameters, body, error stamping and
            // logging follow the same flow.
            val raw = ApiServiceFactory.service.patch(
                url = url,
                queryParams = params,
                body = body,
                headers = headers ?: HashMap()
            )
            if (raw.isSuccessful) {
                val jsonStr = GsonHolder.getGson().toJson(raw.body())
                HPResponse<String>(data = jsonStr, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val err = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                err.errorCode = NetworkErrorMapper.errorCodeOf(code)
                err.requestType = url
                err.errorCodeInt = code
                HPResponse<String>(error = err, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse<String>(error = NetworkErrorMapper.errorFor(url, e))
        }
        NetworkErrorMapper.logError(response.error, url)
        return response.data to response.error
    }

    /**
     * Uploads [file] as the multipart part [partName] (its MIME type [mediaType]) with the text
     * fields [fields], returning the raw response body as a JSON [String], handled as [rawPost].
     */
    suspend fun rawUpload(
        url: String,
        file: java.io.File,
        mediaType: String?,
        partName: String = "file",
        fields: Map<String, String> = emptyMap(),
        params: MutableMap<String, Any?> = HashMap(),
        headers: MutableMap<String, String>? = null
    ): Pair<String?, HPError?> {
        val response = try {
            // Parts are built in order. Each entry of fields becomes a text form part, in the
            // map's iteration order, and the file part is appended last. For example, fields
            // mapOf("a" to "1") with the default partName gives the part "a" followed by the part
            // "file".
            val parts = ArrayList<okhttp3.MultipartBody.Part>()
            fields.forEach { (name, value) -> parts.add(okhttp3.MultipartBody.Part.createFormData(name, value)) }
            // The file part is named partName, carries the file's own name as its filename, and
            // streams the file's bytes. mediaType is parsed with toMediaTypeOrNull, so a null or
            // unparsable value leaves the part without a content type instead of throwing.
            parts.add(
                okhttp3.MultipartBody.Part.createFormData(
                    partName,
                    file.name,
                    file.asRequestBody(mediaType?.toMediaTypeOrNull())
                )
            )
            // The file is read when the request body is written during this call. A missing or
            // unreadable file therefore ends in the catch below and is mapped with the url like
            // any other exception.
            val raw = ApiServiceFactory.service.upload(
                url = url,
                queryParams = params,
                parts = parts,
                headers = headers ?: HashMap()
            )
            if (raw.isSuccessful) {
                val jsonStr = GsonHolder.getGson().toJson(raw.body())
                HPResponse<String>(data = jsonStr, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val err = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                err.errorCode = NetworkErrorMapper.errorCodeOf(code)
                err.requestType = url
                err.errorCodeInt = code
                HPResponse<String>(error = err, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse<String>(error = NetworkErrorMapper.errorFor(url, e))
        }
        NetworkErrorMapper.logError(response.error, url)
        return response.data to response.error
    }

    // ── Account ───────────────────────────────────────────────────────────────────

    suspend fun getAccount(
        source: String?,
        outletKeyword: String?
    ): Pair<AccountResponse?, HPError?> {
        // Only non-null arguments become query parameters. With both null, the GET is sent with no
        // parameters.
        val params = hashMapOf<String, Any?>()
        source?.let { params["source"] = it }
        outletKeyword?.let { params["outletKeyword"] = it }

        // rawGet makes the call, stamps the error and logs it. This method only decodes the
        // result.
        val (jsonStr, error) = rawGet(
            url = NetworkConstants.Endpoints.ACCOUNT,
            params = params
        )
        // Success is judged by the presence of body text, not by the error side. Whenever text
        // came back, the returned error is null.
        return if (jsonStr != null) {
            // The JSON is decoded as AccountPOJO, and only its response field is handed back, so
            // callers receive the inner AccountResponse rather than the wrapper.
            val pojo = GsonHolder.getGson().fromJson(jsonStr, AccountPOJO::class.java)
            Pair(pojo.response, null)
        } else {
            Pair(null, error)
        }
    }

    // ── Auto-Suggestions ──────────────────────────────────────────────────────────

    /**
     * Get auto-suggestions — GET.
     * Returns [HPResponse]`<AutoSuggestSearchPOJO>`, not raw JSON.
     */
    suspend fun getAutoSuggestions(query: String, source: String?): HPResponse<AutoSuggestSearchPOJO> {
        val resolvedSource = source
        return try {
            // query is sent on every call. source is added only when it holds a non-whitespace
            // character, so a source of three spaces is left out.
            val params = hashMapOf<String, Any>("query" to query)
            if (resolvedSource != null && resolvedSource.isNotBlank()) params["source"] = resolvedSource
            // This uses the same typed GET flow as the cart methods, with AUTO_SUGGESTIONS as the
            // label for the stamped error, errorFor and logError.
            val raw = ApiServiceFactory.service.get(
                url = NetworkConstants.Endpoints.AUTO_SUGGESTIONS,
                queryParams = params,
                headers = hashMapOf()
            )
            if (raw.isSuccessful) {
                val gson = GsonHolder.getGson()
                val jsonStr = gson.toJson(raw.body())
                val type = object : TypeToken<AutoSuggestSearchPOJO>() {}.type
                val data: AutoSuggestSearchPOJO? = try {
                    gson.fromJson(jsonStr, type)
                } catch (e: Exception) { e.printStackTrace(); throw e }
                HPResponse(data = data, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val error = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                error.errorCode = NetworkErrorMapper.errorCodeOf(code)
                error.requestType = NetworkConstants.Endpoints.AUTO_SUGGESTIONS
                error.errorCodeInt = code
                HPResponse(error = error, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.errorFor(NetworkConstants.Endpoints.AUTO_SUGGESTIONS, e))
        }.also { NetworkErrorMapper.logError(it.error, NetworkConstants.Endpoints.AUTO_SUGGESTIONS) }
    }

    // ── Communications ────────────────────────────────────────────────────────────

    /**
     * Get communications — GET.
     * Returns [HPResponse]`<CommunicationsPOJO>`, not raw JSON.
     */
    suspend fun getCommunications(
        source: String?,
        categoryId: Int? = null,
        subCategoryId: Int? = null,
        dishId: Int? = null,
        keyword: String? = null
    ): HPResponse<CommunicationsPOJO> {
        val resolvedSource = source
        return try {
            val params = hashMapOf<String, Any>()
            // source follows the same non-blank rule as getAutoSuggestions. The three ids and
            // keyword are added whenever they are non-null, so a blank keyword is still sent.
            if (resolvedSource != null && resolvedSource.isNotBlank()) params["source"] = resolvedSource
            if (categoryId != null) params["categoryId"] = categoryId
            if (subCategoryId != null) params["subCategoryId"] = subCategoryId
            if (dishId != null) params["dishId"] = dishId
            if (keyword != null) params["keyword"] = keyword

            // All five filters travel as query parameters and none is required, so a call with
            // every argument null sends an empty query.
            val raw = ApiServiceFactory.service.get(
                url = NetworkConstants.Endpoints.COMMUNICATIONS,
                queryParams = params,
                headers = hashMapOf()
            )
            if (raw.isSuccessful) {
                val gson = GsonHolder.getGson()
                val jsonStr = gson.toJson(raw.body())
                val type = object : TypeToken<CommunicationsPOJO>() {}.type
                val data: CommunicationsPOJO? = try {
                    gson.fromJson(jsonStr, type)
                } catch (e: Exception) { e.printStackTrace(); throw e }
                HPResponse(data = data, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val error = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                error.errorCode = NetworkErrorMapper.errorCodeOf(code)
                error.requestType = NetworkConstants.Endpoints.COMMUNICATIONS
                error.errorCodeInt = code
                HPResponse(error = error, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.errorFor(NetworkConstants.Endpoints.COMMUNICATIONS, e))
        }.also { NetworkErrorMapper.logError(it.error, NetworkConstants.Endpoints.COMMUNICATIONS) }
    }

    // ── Exotel Call ───────────────────────────────────────────────────────────────

    /**
     * Get Exotel call — GET.
     * Returns [HPResponse]`<MaskedResponsePOJO>`, not raw JSON.
     */
    suspend fun getExotelCall(phoneNumber: String?, orderNumber: String?): HPResponse<MaskedResponsePOJO> {
        return try {
            // Both values are optional query parameters. A null one is left out, and with both
            // null the request carries no parameters.
            val params = hashMapOf<String, Any>()
            if (phoneNumber != null) params["phoneNumber"] = phoneNumber
            if (orderNumber != null) params["orderNumber"] = orderNumber

            // Failures here are labelled with this method's endpoint constant in requestType,
            // errorFor and logError.
            val raw = ApiServiceFactory.service.get(
                url = NetworkConstants.Endpoints.EXOTEL_CALL,
                queryParams = params,
                headers = hashMapOf()
            )
            if (raw.isSuccessful) {
                val gson = GsonHolder.getGson()
                val jsonStr = gson.toJson(raw.body())
                val type = object : TypeToken<MaskedResponsePOJO>() {}.type
                val data: MaskedResponsePOJO? = try {
                    gson.fromJson(jsonStr, type)
                } catch (e: Exception) { e.printStackTrace(); throw e }
                HPResponse(data = data, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val error = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                error.errorCode = NetworkErrorMapper.errorCodeOf(code)
                error.requestType = NetworkConstants.Endpoints.EXOTEL_CALL
                error.errorCodeInt = code
                HPResponse(error = error, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.errorFor(NetworkConstants.Endpoints.EXOTEL_CALL, e))
        }.also { NetworkErrorMapper.logError(it.error, NetworkConstants.Endpoints.EXOTEL_CALL) }
    }

    // ── Order Payment Details ─────────────────────────────────────────────────────

    /** The same request for orders given by their numeric ids. */
    suspend fun getOrderPaymentDetails(
        orderIds: List<Int?>?,
        paymentMethodId: String?,
        paymentMethodType: String?,
        flagKey: String?,
        flag: Boolean?
    ): HPResponse<PaymentDetailsPOJO> = getOrderPaymentDetails(
        orderIds?.mapNotNullTo(ArrayList()) { it?.toString() }, paymentMethodId, paymentMethodType, flagKey, flag
    )

    /**
     * Get order payment details — POST.
     * Returns [HPResponse]`<PaymentDetailsPOJO>`, not raw JSON.
     */
    suspend fun getOrderPaymentDetails(
        orderIds: ArrayList<String>?,
        paymentMethodId: String?,
        paymentMethodType: String?,
        flagKey: String?,
        flag: Boolean?
    ): HPResponse<PaymentDetailsPOJO> {
        return try {
            val bodyParams = hashMapOf<String, Any>()
            // OrderIds is present in every request body. A null list is sent as an empty list, and
            // the numeric-id overload has already dropped null ids, turning [12, null, 7] into
            // ["12", "7"].
            bodyParams["OrderIds"] = orderIds ?: emptyList<String>()
            // flagKey names a body key chosen by the caller, and flag supplies its value, with
            // null read as false. For example, flagKey "K" with flag null adds K: false, while a
            // null flagKey adds nothing whatever flag holds.
            if (flagKey != null) bodyParams[flagKey] = flag ?: false
            // These two checks use isNotEmpty rather than the isNotBlank used by
            // getAutoSuggestions, so a whitespace-only id or type is still sent.
            if (paymentMethodId != null && paymentMethodId.isNotEmpty()) bodyParams["PaymentMethodIdStr"] = paymentMethodId
            if (paymentMethodType != null && paymentMethodType.isNotEmpty()) bodyParams["PaymentMethodType"] = paymentMethodType

            // Every value travels in the POST body, and the query map is empty.
            val raw = ApiServiceFactory.service.post(
                url = NetworkConstants.Endpoints.ORDER_PAYMENT_DETAILS,
                queryParams = hashMapOf<String, Any>(),
                body = bodyParams,
                headers = hashMapOf()
            )
            if (raw.isSuccessful) {
                val gson = GsonHolder.getGson()
                val jsonStr = gson.toJson(raw.body())
                val type = object : TypeToken<PaymentDetailsPOJO>() {}.type
                val data: PaymentDetailsPOJO? = try {
                    gson.fromJson(jsonStr, type)
                } catch (e: Exception) { e.printStackTrace(); throw e }
                HPResponse(data = data, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val error = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                error.errorCode = NetworkErrorMapper.errorCodeOf(code)
                error.requestType = NetworkConstants.Endpoints.ORDER_PAYMENT_DETAILS
                error.errorCodeInt = code
                HPResponse(error = error, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.errorFor(NetworkConstants.Endpoints.ORDER_PAYMENT_DETAILS, e))
        }.also { NetworkErrorMapper.logError(it.error, NetworkConstants.Endpoints.ORDER_PAYMENT_DETAILS) }
    }

    // ── Payment Status ─────────────────────────────────────────────────────────────

    /**
     * Get payment status — POST to the status URL formatted with [orderId].
     * Returns [HPResponse]`<PaymentStatusResponsePOJO>`, not raw JSON.
     */
    suspend fun getPaymentStatus(
        orderId: String,
        getPop: Boolean? = null,
        isPoll: Boolean? = null,
        sourcePage: String? = null
    ): HPResponse<PaymentStatusResponsePOJO> {
        // The URL is formatted before the try, so the same string serves as requestType, as
        // errorFor's label and as logError's label. orderId is substituted into the PAYMENT_STATUS
        // template through String.format.
        val url = NetworkConstants.Endpoints.PAYMENT_STATUS.format(orderId)
        return try {
            val resolvedSource = sourcePage

            val queryParams = hashMapOf<String, Any>()
            // getPop goes in the query, while IsPoll and SourcePage go in the body. Each is
            // omitted when null, and SourcePage is also omitted when blank.
            if (getPop != null) queryParams["getPop"] = getPop

            val bodyParams = hashMapOf<String, Any>()
            if (isPoll != null) bodyParams["IsPoll"] = isPoll
            if (resolvedSource != null && resolvedSource.isNotBlank()) bodyParams["SourcePage"] = resolvedSource

            // With every optional argument null, both the query map and the body map sent here are
            // empty.
            val raw = ApiServiceFactory.service.post(
                url = url,
                queryParams = queryParams,
                body = bodyParams,
                headers = hashMapOf()
            )
            if (raw.isSuccessful) {
                val gson = GsonHolder.getGson()
                val jsonStr = gson.toJson(raw.body())
                val type = object : TypeToken<PaymentStatusResponsePOJO>() {}.type
                val data: PaymentStatusResponsePOJO? = try {
                    gson.fromJson(jsonStr, type)
                } catch (e: Exception) { e.printStackTrace(); throw e }
                HPResponse(data = data, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val error = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                error.errorCode = NetworkErrorMapper.errorCodeOf(code)
                error.requestType = url
                error.errorCodeInt = code
                HPResponse(error = error, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.errorFor(url, e))
        }.also { NetworkErrorMapper.logError(it.error, url) }
    }

    // ── Popup Config ──────────────────────────────────────────────────────────────

    /**
     * Get popup config — GET.
     * Returns [HPResponse]`<PopupPOJO>`, not raw JSON.
     */
    suspend fun getPopupConfig(
        source: String? = null,
        templateId: Int? = null,
        type: String? = null,
        element: String? = null,
        checkoutParams: String? = null
    ): HPResponse<PopupPOJO> {
        return try {
            val params = hashMapOf<String, Any>()
            // Unlike getAutoSuggestions, source is sent here whenever it is non-null, blank or
            // not. getCheckoutDetails passes only source, so its request carries a single query
            // parameter.
            if (source != null) params["source"] = source
            if (type != null) params["type"] = type
            if (templateId != null) params["templateId"] = templateId
            if (element != null) params["element"] = element
            if (checkoutParams != null) params["checkoutParams"] = checkoutParams

            val raw = ApiServiceFactory.service.get(
                url = NetworkConstants.Endpoints.POPUP_CONFIG,
                queryParams = params,
                headers = hashMapOf()
            )
            if (raw.isSuccessful) {
                val gson = GsonHolder.getGson()
                val jsonStr = gson.toJson(raw.body())
                // The fully qualified TypeToken is the same class as the imported one and resolves
                // to PopupPOJO. Inside this branch the local val type shadows the method's type
                // parameter, so the query built above is not affected.
                val type = object : com.google.gson.reflect.TypeToken<PopupPOJO>() {}.type
                val data: PopupPOJO? = try {
                    gson.fromJson(jsonStr, type)
                } catch (e: Exception) { e.printStackTrace(); throw e }
                HPResponse(data = data, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val error = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                error.errorCode = NetworkErrorMapper.errorCodeOf(code)
                error.requestType = NetworkConstants.Endpoints.POPUP_CONFIG
                error.errorCodeInt = code
                HPResponse(error = error, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.errorFor(NetworkConstants.Endpoints.POPUP_CONFIG, e))
        }.also { NetworkErrorMapper.logError(it.error, NetworkConstants.Endpoints.POPUP_CONFIG) }
    }

    /** The popup to show before checkout ([getPopupConfig] for [source], such as "CHECKOUT"). */
    suspend fun getCheckoutDetails(source: String): HPResponse<PopupPOJO> = getPopupConfig(source = source)

    // ── Products ──────────────────────────────────────────────────────────────────

    /**
     * Get products — GET.
     * Returns [HPResponse]`<ProductPOJOV2>`, not raw JSON.
     */
    suspend fun getProducts(
        categoryIds: String? = null,
        searchSource: String? = null,
        query: String? = null,
        pageNo: Int = 1,
        extraParams: HashMap<String, Any>? = null,
        urlQuery: String? = null,
        productIds: String? = null,
        onOffer: String? = null,
        extraStringParams: HashMap<String, String>? = null,
        categoryPositionId: String? = null
    ): HPResponse<ProductPOJOV2> {
        // urlQuery is appended after a question mark only when it has non-whitespace content. The
        // first pattern below removes a pageNo pair that is followed by another pair, so
        // PRODUCTS?pageNo=2&x=1 becomes PRODUCTS?x=1.
        var productUrl = NetworkConstants.Endpoints.PRODUCTS +
            (if (!urlQuery.isNullOrBlank()) "?$urlQuery" else "")
        // Remove pageNo params from URL
        productUrl = productUrl.replace("pageNo=\\d*&".toRegex(), "")
        // This second pattern catches a pageNo that is last or follows another pair. For example,
        // "products?x=1&pageNo=3" becomes "products?x=1". A URL whose only pair is pageNo, such as
        // "products?pageNo=3", is handled by the third pattern.
        productUrl = productUrl.replace("&pageNo=\\d*".toRegex(), "")
        // Because it is anchored to the end, this pattern drops a pageNo that is the only pair, so
        // PRODUCTS?pageNo=3 becomes PRODUCTS. After the three replacements, the page number can
        // come only from the pageNo query parameter set below.
        productUrl = productUrl.replace("\\?pageNo=\\d*\$".toRegex(), "")
        return try {
            val params = hashMapOf<String, Any>()
            if (categoryIds != null) params["categoryIds"] = categoryIds
            if (searchSource != null) params["searchSource"] = searchSource
            if (query != null) params["query"] = query
            if (productIds != null) params["productIds"] = productIds
            if (onOffer != null) params["onOffer"] = onOffer
            // pageNo is sent on every call as a string, "1" when the caller gives none.
            params["pageNo"] = pageNo.toString()
            // extraParams and then extraStringParams are copied over the map, so a key in either
            // one replaces an entry set above, and extraStringParams wins over extraParams. For
            // example, extraStringParams {pageNo: "4"} overrides the pageNo argument.
            extraParams?.forEach { (k, v) -> params[k] = v }
            extraStringParams?.forEach { (k, v) -> params[k] = v }
            // This runs after both extra maps, so a non-blank categoryPositionId overrides any
            // entry they carried under that key, while a blank one leaves theirs in place.
            if (!categoryPositionId.isNullOrBlank()) params["categoryPositionId"] = categoryPositionId

            // The query pairs left in productUrl travel in the URL itself, and the params map is
            // sent alongside them.
            val raw = ApiServiceFactory.service.get(
                url = productUrl,
                queryParams = params,
                headers = hashMapOf()
            )
            if (raw.isSuccessful) {
                val gson = GsonHolder.getGson()
                val jsonStr = gson.toJson(raw.body())
                val type = object : TypeToken<ProductPOJOV2>() {}.type
                val data: ProductPOJOV2? = try {
                    gson.fromJson(jsonStr, type)
                } catch (e: Exception) { e.printStackTrace(); throw e }
                HPResponse(data = data, headers = raw.headers().headersToMap())
            } else {
                val errorBody = raw.errorBody()?.string()
                val error = errorBody
                    ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                    ?: HPError()
                val code = raw.code()
                error.errorCode = NetworkErrorMapper.errorCodeOf(code)
                // requestType records the stripped URL, so a logged error shows the urlQuery pairs
                // without pageNo.
                error.requestType = productUrl
                error.errorCodeInt = code
                HPResponse(error = error, headers = raw.headers().headersToMap())
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.errorFor(productUrl, e))
        }.also { NetworkErrorMapper.logError(it.error, productUrl) }
    }

    // ── Auth / User ───────────────────────────────────────────────────────────────

    /**
     * Sign in user — GET.
     * Returns [HPResponse]`<SignedInUserPOJO>`, not raw JSON.
     */
    suspend fun signInUserV2(): HPResponse<SignedInUserPOJO> = try {
        // This call has no query parameters and no headers. The whole method is one
        // expression-bodied try, and its also block logs every outcome under SIGN_IN_USER.
        val raw = ApiServiceFactory.service.get(
            url = NetworkConstants.Endpoints.SIGN_IN_USER,
            queryParams = hashMapOf<String, Any>(),
            headers = hashMapOf()
        )
        if (raw.isSuccessful) {
            val gson = GsonHolder.getGson()
            val jsonStr = gson.toJson(raw.body())
            val type = object : TypeToken<SignedInUserPOJO>() {}.type
            val data: SignedInUserPOJO? = try {
                gson.fromJson(jsonStr, type)
            } catch (e: Exception) { e.printStackTrace(); throw e }
            HPResponse(data = data, headers = raw.headers().headersToMap())
        } else {
            val errorBody = raw.errorBody()?.string()
            val error = errorBody
                ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                ?: HPError()
            val code = raw.code()
            error.errorCode = NetworkErrorMapper.errorCodeOf(code)
            error.requestType = NetworkConstants.Endpoints.SIGN_IN_USER
            error.errorCodeInt = code
            HPResponse(error = error, headers = raw.headers().headersToMap())
        }
    } catch (e: Exception) {
        HPResponse(error = NetworkErrorMapper.errorFor(NetworkConstants.Endpoints.SIGN_IN_USER, e))
    }.also { NetworkErrorMapper.logError(it.error, NetworkConstants.Endpoints.SIGN_IN_USER) }

    /**
     * Get user config — GET.
     * Returns [HPResponse]`<UserConfigPOJO>`, not raw JSON.
     */
    suspend fun userConfig(): HPResponse<UserConfigPOJO> = try {
        // This has the same shape as signInUserV2: there are no parameters, and a parse failure
        // is rethrown into the outer catch, which maps it into the error.
        val raw = ApiServiceFactory.service.get(
            url = NetworkConstants.Endpoints.USER_CONFIG,
            queryParams = hashMapOf<String, Any>(),
            headers = hashMapOf()
        )
        if (raw.isSuccessful) {
            val gson = GsonHolder.getGson()
            val jsonStr = gson.toJson(raw.body())
            val type = object : TypeToken<UserConfigPOJO>() {}.type
            val data: UserConfigPOJO? = try {
                gson.fromJson(jsonStr, type)
            } catch (e: Exception) { e.printStackTrace(); throw e }
            HPResponse(data = data, headers = raw.headers().headersToMap())
        } else {
            val errorBody = raw.errorBody()?.string()
            val error = errorBody
                ?.let { runCatching { GsonHolder.getGson().fromJson(it, HPError::class.java) }.getOrNull() }
                ?: HPError()
            // A failed status is labelled USER_CONFIG, and any fields parsed from the server's
            // body stay on the HPError beside the stamped codes.
            val code = raw.code()
            error.errorCode = NetworkErrorMapper.errorCodeOf(code)
            error.requestType = NetworkConstants.Endpoints.USER_CONFIG
            error.errorCodeInt = code
            HPResponse(error = error, headers = raw.headers().headersToMap())
        }
    } catch (e: Exception) {
        HPResponse(error = NetworkErrorMapper.errorFor(NetworkConstants.Endpoints.USER_CONFIG, e))
    }.also { NetworkErrorMapper.logError(it.error, NetworkConstants.Endpoints.USER_CONFIG) }

    // ── Typed raw methods ──────────────────────────────────────────────────────────

    /** The body of a raw call read as [type]; the error, if any, is kept beside it. */
    fun <T> readAs(response: Pair<String?, HPError?>, type: Class<T>): HPResponse<T> =
        HPResponse(
            data = response.first?.let { GsonHolder.getGson().fromJson(it, type) },
            error = response.second
        )

    /**
     * rawGet makes the request and logs it, then readAs decodes the body as type. A failed call
     * leaves data null and passes rawGet's error through. The result carries no headers, because
     * rawGet returns only the body text and the error.
     */
    suspend fun <T> getAs(
        url: String,
        type: Class<T>,
        params: MutableMap<String, Any?> = HashMap()
    ): HPResponse<T> = readAs(rawGet(url, params), type)

    /**
     * This is the POST counterpart of getAs, and body again defaults to a plain Any() instance.
     * notifyMe calls it with a map body and JsonObject as the target type.
     */
    suspend fun <T> postAs(
        url: String,
        type: Class<T>,
        params: MutableMap<String, Any?> = HashMap(),
        body: Any? = Any()
    ): HPResponse<T> = readAs(rawPost(url, params, body), type)

    /** A GET whose body is read as [T]. */
    suspend inline fun <reified T> doGetV2(
        url: String,
        params: Map<String, Any?> = HashMap()
    ): HPResponse<T> = getAs(url, T::class.java, HashMap(params))

    /**
     * Asks to be told when the out-of-stock product [productId] is back in stock (PLACEHOLDER path
     * "notify-me"; body ProductId and Source, the screen asking).
     */
    suspend fun notifyMe(productId: Int, source: String?): HPResponse<com.google.gson.JsonObject> =
        postAs(
            "notify-me",
            com.google.gson.JsonObject::class.java,
            body = hashMapOf<String, Any?>("ProductId" to productId, "Source" to source)
        )
}
