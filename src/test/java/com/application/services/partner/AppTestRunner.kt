package com.application.services.partner

import android.app.Application
import android.app.Instrumentation
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.bumptech.glide.request.target.ViewTarget
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Named
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.android.internal.RoboMonitoringInstrumentation
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.TempDirectory

/**
 * Robolectric's runner, except that the app's own classes in kotlin.* packages (kotlin.jvm.internal.AppGlobals and SharedKitHelpers,
 * which hold the application context and the kits' shared state) load inside the sandbox with the rest of the
 * app. Robolectric leaves every kotlin.* class outside it, where android.content.Context is another class.
 * The app's process starts as on a device (see [AppTestEnvironment]).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass, INJECTOR) {

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration {
        val config = InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        return object : InstrumentationConfiguration(
            config.classNameTranslations, config.interceptedMethods, config.instrumentedPackages,
            config.instrumentedClasses, config.classesToNotAcquire, config.packagesToNotAcquire,
            config.classesToNotInstrument, config.packagesToNotInstrument, config.classesToNotInstrumentRegex,
        ) {
            override fun shouldAcquire(name: String): Boolean =
                APP_KOTLIN_CLASSES.any { name == it || name.startsWith("$it$") } || super.shouldAcquire(name)
        }
    }

    private companion object {
        val APP_KOTLIN_CLASSES = listOf("kotlin.jvm.internal.AppGlobals", "kotlin.jvm.internal.SharedKitHelpers")
        val INJECTOR = defaultInjector()
            .bind(AndroidSandbox.TestEnvironmentSpec::class.java, AndroidSandbox.TestEnvironmentSpec(AppTestEnvironment::class.java))
            .build()
    }
}

/**
 * Robolectric's test environment, except that the application's onCreate comes after what the system does when the
 * app's process starts (AppHost.start: the manifest's content providers, among them FirebaseInitProvider), as on a
 * device. Robolectric otherwise calls onCreate first and leaves the providers to the test.
 */
class AppTestEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    plugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {

    override fun pickInstrumentation(): Instrumentation {
        // The app's data dir is laid out in the test's temp dir after this. On a device it is /data/user/0/<package>, and
        // the app takes a "999" in its files' path for a cloned install (user 999) and refuses downloads; Robolectric's
        // temp dir ends in a random number that holds "999" now and then, so the test gets one whose path does not.
        while ("999" in RuntimeEnvironment.getTempDirectory().basePath.toString()) {
            val name = RuntimeEnvironment.getTempDirectory().basePath.fileName.toString()
            RuntimeEnvironment.setTempDirectory(TempDirectory(name.removePrefix("robolectric-").trimEnd { it.isDigit() }))
        }
        return appInstrumentation()
    }

    private fun appInstrumentation(): Instrumentation = object : RoboMonitoringInstrumentation() {
        override fun callApplicationOnCreate(app: Application) {
            AppHost.start(app)
            // A new process has Glide's static state fresh: a view load of an earlier test marks the tag id used, and
            // the app's onCreate (initImageLoader's setTagId) would throw and skip the rest of its start.
            ViewTarget::class.java.getDeclaredField("isTagUsedAtLeastOnce").apply { isAccessible = true }.setBoolean(null, false)
            super.callApplicationOnCreate(app)
            // The app's start ends with its background init (startBackgroundInit's pools, shut down by onCreate) done, so
            // that none of it runs on into the test, or into the next test's app.
            if (app is MerchantApp) listOf("singleThreadExecutor", "cachedThreadPool").forEach {
                (MerchantApp::class.java.getDeclaredField(it).apply { isAccessible = true }.get(app) as ExecutorService).awaitTermination(10, TimeUnit.SECONDS)
            }
        }
    }

    /**
     * The activities that a test leaves running have their view models cleared as the test ends, as an activity's end
     * clears them: else these keep observing the app's shared state (LiveConnectionManager's events, SettingsManager's
     * delivery alert) and act on it in the tests that follow.
     */
    override fun tearDownApplication() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        Stage.values().flatMap { monitor.getActivitiesInStage(it) }.filterIsInstance<ComponentActivity>()
            .forEach { it.viewModelStore.clear() }
        // What the main thread still holds runs before Robolectric drops it with the test's looper: a LiveData whose
        // posted value is dropped takes no later post (its value stays pending), and LiveConnectionManager's live on.
        // A task that fails here is one the test left behind, which Robolectric would have dropped; it fails no test.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        super.tearDownApplication()
    }
}
