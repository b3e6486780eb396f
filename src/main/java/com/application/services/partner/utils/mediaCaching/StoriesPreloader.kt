/*
 * Warms caches for a story page before it is shown: preloadStory reads the page data and sends
 * each media URL to preloadImage, preloadLottie or the VideoPreloader. Images are downloaded on
 * the IO dispatcher inside the injected coroutineScope and stored in a companion-level MemoryCache
 * that every instance shares, which getCachedBitmap then reads. Lottie compositions are fetched
 * only when neither the helper's composition cache nor its raw-resource map holds the URL. context
 * and coroutineScope must be assigned before preloading; preloadStory checks this and logs
 * instead, while the preload methods themselves do not check.
 */
package com.application.services.partner.utils.mediaCaching

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.application.services.partner.data.model.stories.BackgroundMedia
import com.application.services.partner.data.model.stories.Story
import com.application.services.partner.data.model.stories.StoryPageType
import com.application.services.partner.data.model.stories.StoryPageType7Data
import com.application.services.partner.network.thumbnail.MemoryCache
import com.application.services.partner.utils.getBitmapFromUrl
import com.application.services.uikit.utils.LottieFailureListener
import com.application.services.uikit.utils.LottiePreloadHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoriesPreloader {

    private val lottiePreloadHelper by lazy {
        LottiePreloadHelper()
    }

    internal val videoPreloader by lazy {
        VideoPreloader()
    }

    lateinit var context: Context
    lateinit var coroutineScope: CoroutineScope
    lateinit var story: Story

    fun preloadStory(story: Story) {
        this.story = story

        // Both lateinit fields are checked here because preloadImage and the launched coroutines
        // read them directly and would throw UninitializedPropertyAccessException if either were
        // unset.
        if (this::context.isInitialized && this::coroutineScope.isInitialized) {
            when (val backGroundMedia = story.pageData?.getBackgroundMedia()) {
                is BackgroundMedia.Image -> {
                    preloadImage(backGroundMedia.imageUrl)
                }

                is BackgroundMedia.Lottie -> {
                    preloadLottie(backGroundMedia.lottieUrl)
                }

                is BackgroundMedia.Video -> {
                    // The thumbnail is fetched for every video background; the video itself is
                    // cached only when shouldPreload is set and videoUrl is non-null, inside a
                    // launched coroutine because cacheVideo suspends.
                    preloadImage(backGroundMedia.thumbnail)
                    if (backGroundMedia.shouldPreload) {
                        backGroundMedia.videoUrl?.let {
                            coroutineScope.launch {
                                videoPreloader.cacheVideo(it)
                            }
                        }
                    }
                }

                else -> Unit
            }

            story.pageData?.topImage?.imageUrl?.let {
                preloadImage(it)
            }

            when (story.pageType) {
                StoryPageType.STORY_PAGE_TYPE_5 -> {
                    (story.pageData)?.image?.imageUrl?.let {
                        preloadImage(it)
                    }
                }

                StoryPageType.STORY_PAGE_TYPE_7 -> {
                    // Prefer the Lottie animation; fall back to the static image
                    (story.pageData as StoryPageType7Data?)?.let { pageData ->
                        pageData.config?.lottieData?.url?.takeIf { it.isNotBlank() }?.let {
                            // preloadLottie returns Unit, so this let yields a non-null value and
                            // the static image is tried only when the Lottie url is null or blank;
                            // for example, lottieData.url = "" with config.url set preloads the
                            // image instead.
                            preloadLottie(it)
                        } ?: pageData.config?.url?.takeIf { it.isNotBlank() }?.let {
                            preloadImage(it)
                        }
                    }
                }

                else -> Unit
            }
        } else {
            Log.w(
                TAG,
                "preLoadStory: not initialized - context: ${this::context.isInitialized}, coroutineScope: ${this::coroutineScope.isInitialized}, story: ${story != null}"
            )
        }
    }

    /** The preloaded image for url from the shared memory cache, or null when it is not there. */
    fun getCachedBitmap(url: String?): Bitmap? = memoryCache.getBitmap(url)

    fun preloadImage(url: String?) {
        url?.let { value ->
            val memoryCache = memoryCache
            // Checking the cache first skips the download for a url that is already stored; a null
            // bitmap from a failed fetch leaves the cache untouched, so a later call tries again.
            if (memoryCache.getBitmap(value) == null) {
                coroutineScope.launch {
                    val bitmap = withContext(Dispatchers.IO) {
                        getBitmapFromUrl(context, value)
                    }
                    if (bitmap == null) return@launch

                    memoryCache.cache.put(value, bitmap)
                }
            }
        }
    }

    fun preloadLottie(url: String?) {
        val cacheVal = LottiePreloadHelper.cacheLazy.value
        // A null url skips the composition lookup and is treated as not cached.
        val composition = url?.let { cacheVal.compositions[url] }

        if (composition == null) {
            val rawResourceByUrl = LottiePreloadHelper.rawResourceByUrl.value
            val isNotPresent = rawResourceByUrl[url] == null

            if (isNotPresent) {
                lottiePreloadHelper.apply {
                    val context = this@StoriesPreloader.context

                    val lottieCompositionTask: LottieTask<LottieComposition> =
                        LottieCompositionFactory.fromUrl(context, url)

                    lottieCompositionTask.addListener(
                        LottieCacheListener(url)
                    )

                    lottieCompositionTask.addFailureListener(
                        LottieFailureListener()
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "StoriesCaching"

        /**
         * Held in the companion, so every StoriesPreloader instance, including the shared one,
         * reads and writes the same cache.
         */
        internal val memoryCache by lazy {
            MemoryCache()
        }

        fun getMemoryCache(): MemoryCache {
            return memoryCache
        }

        private val sharedInstance by lazy { StoriesPreloader() }

        /** The preloader the story pages share to read preloaded images. */
        fun getInstance(): StoriesPreloader = sharedInstance
    }
}
