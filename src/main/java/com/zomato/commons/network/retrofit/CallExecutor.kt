package com.zomato.commons.network.retrofit

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Runs Retrofit callbacks on the main thread.
 */
class CallExecutor : Executor {

  private val handler = Handler(Looper.getMainLooper())

  override fun execute(command: Runnable) {
    handler.post(command)
  }
}
