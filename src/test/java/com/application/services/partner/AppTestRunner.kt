package com.application.services.partner

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, except that the app's own classes in kotlin.* packages (kotlin.jvm.internal.k_2 and v,
 * which hold the application context and the kits' shared state) load inside the sandbox with the rest of the
 * app. Robolectric leaves every kotlin.* class outside it, where android.content.Context is another class.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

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
        val APP_KOTLIN_CLASSES = listOf("kotlin.jvm.internal.k_2", "kotlin.jvm.internal.v")
    }
}
