/*
 * Supplies a Retrofit call adapter for methods that return Call<T>. get accepts only those return
 * types and picks the callback executor; an @SkipCallbackExecutor annotation on the method removes
 * it. The adapter's responseType tells Retrofit what to convert the body into. adapt wraps each
 * call in ExecutorCallWrapper, which sends async callbacks through the executor when there is one
 * and otherwise runs them directly. After each callback it reads a NetworkEventTag from the
 * request. Synchronous execution and the other Call methods pass straight through to the wrapped
 * call.
 */
package com.zomato.commons.network.metrics.adapters

import com.zomato.commons.network.metrics.models.NetworkEventTag
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

class NetworkEventCallAdapterFactory constructor(
    private val callbackExecutor: Executor? = null
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next registered factory for other return types.
        if (getRawType(returnType) !== Call::class.java) {
            return null
        }
        // A bare Call without a type argument fails here with an IllegalArgumentException.
        require(returnType is ParameterizedType) {
            "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>"
        }

        // With no executor, callbacks run on whatever thread the wrapped call delivers them on.
        var executor: Executor? = callbackExecutor
        for (element in annotations) {
            if (SkipCallbackExecutor::class.java.isInstance(element)) {
                executor = null
                break
            }
        }

        return NetworkEventCallAdapter(returnType, executor)
    }

    class NetworkEventCallAdapter(
        private val returnType: Type,
        private val callbackExecutor: Executor?
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type {
            // Returns the body type: Call<User> gives User, and Call<? extends User> gives its
            // upper bound, User.
            return getParameterUpperBound(0, returnType as ParameterizedType)
        }

        override fun adapt(call: Call<Any>): Any {
            return ExecutorCallWrapper(call, callbackExecutor)
        }
    }

    class ExecutorCallWrapper(
        private val delegate: Call<Any>,
        private val callbackExecutor: Executor? = null
    ) : Call<Any> {
        /**
         * A Call can run only once, so cloning makes a new wrapper around a clone of the delegate
         * with the same executor.
         */
        override fun clone(): Call<Any> {
            val delegateClone = delegate.clone()
            return ExecutorCallWrapper(delegate = delegateClone, callbackExecutor = callbackExecutor)
        }

        override fun enqueue(callback: Callback<Any>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // The elvis branch runs only when there is no executor, because execute
                    // returns Unit, which is never null.
                    callbackExecutor?.execute(Runnable { callback.onFailure(call, t) })
                        ?: callback.onFailure(call, t)

                    val tag = call.request()
                        .tag(NetworkEventTag::class.java)
                    val eventName = NetworkEventTag.DEFAULT_FLAGS
                    // Returns early when the request has no NetworkEventTag or its id is null or
                    // empty.
                    eventName.takeIf { !tag?.id.isNullOrEmpty() } ?: return
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    callbackExecutor?.execute(Runnable { callback.onResponse(call, response) })
                        ?: callback.onResponse(call, response)

                    val tag = call.request()
                        .tag(NetworkEventTag::class.java)
                    val eventName = NetworkEventTag.DEFAULT_FLAGS
                    eventName.takeIf { !tag?.id.isNullOrEmpty() } ?: return
                }
            })
        }

        override fun isExecuted(): Boolean = delegate.isExecuted
        /**
         * Runs synchronously on the caller's thread without the callback executor.
         */
        override fun execute(): Response<Any> = delegate.execute()
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
