/*
 * Runs a series of independent checks for signs that the Android device is rooted and reports
 * which check fired. Each check returns a RootResponseWrapper.Success. When a check finds
 * something, it also passes a rooted result to the optional callback before returning. isRooted
 * chains the checks in a fixed order and returns the first rooted result, so later checks run only
 * when all earlier ones came back negative. The checks read build tags, the file system, installed
 * packages, running processes and services, and command output, and no state is kept between
 * calls.
 */
package payments.zomato.paymentkit.security

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Stateless singleton: every check builds what it needs on each call, so checks can be called
 * directly, in any order and repeatedly.
 */
object SecurityHelpersHelper {
    /**
     * Detect test keys.
     *
     * @return [RootResponseWrapper.Success]
     */
    private fun detectTestKeys(
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        // Build.TAGS is a platform constant that can be null; a null value skips the block and
        // counts as not rooted.
        val buildTags = Build.TAGS
        buildTags?.let {
            // Substring match, so any tag string containing test-keys, such as
            // release-keys,test-keys, counts as rooted.
            if (it.contains("test-keys")) {
                // The callback receives an instance built with the same arguments as the returned
                // one, before the return; like every check here, it is invoked only on the rooted
                // path and never with a negative result.
                callback?.invoke(
                    RootResponseWrapper.Success(
                        isDeviceRooted = true,
                        rootedReasonCode =
                            RootDetectionRootedReasonCode.TEST_KEY_EXISTS
                    )
                )
                return RootResponseWrapper.Success(
                    isDeviceRooted = true,
                    rootedReasonCode =
                        RootDetectionRootedReasonCode.TEST_KEY_EXISTS
                )
            }
        }
        return RootResponseWrapper.Success(isDeviceRooted = false)
    }


    /**
     * Does package exist.
     *
     * @param PackagesList the packages list
     * @param context      the context
     * @return [RootResponseWrapper.Success]
     */
    private fun doesPackageExist(
        PackagesList: Array<String>,
        context: Context,
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        val packageManager = context.packageManager
        // Packages are tried in array order and the first installed one ends the loop; an empty
        // array yields not rooted, and duplicate names are simply looked up again.
        for (packageName in PackagesList) {
            try {
                // With flags 0 this only asks whether the package is known; absence is signalled
                // by NameNotFoundException, so reaching the next line means the package is
                // installed.
                packageManager.getPackageInfo(packageName, 0)
                callback?.invoke(
                    RootResponseWrapper.Success(
                        isDeviceRooted = true,
                        rootedReasonCode =
                            RootDetectionRootedReasonCode.PACKAGES_EXISTS
                    )
                )
                return RootResponseWrapper.Success(
                    isDeviceRooted = true,
                    rootedReasonCode =
                        RootDetectionRootedReasonCode.PACKAGES_EXISTS
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // Not installed, try the next package
            }
        }
        return RootResponseWrapper.Success(isDeviceRooted = false)
    }

    /**
     * Starts the given command, collects all of its standard output and returns true only when
     * that text contains daemonsu. Only IOException becomes false; any other exception reaches the
     * caller after the finally block has run.
     */
    private fun execCommands(programArray: List<String>): Boolean {
        val process = ProcessBuilder(programArray)
        var bufferedReader: InputStream? = null
        var outputStream: ByteArrayOutputStream? = null
        var proc: Process? = null
        return try {
            // A command that cannot be started throws IOException here, which yields false.
            proc = process.start()
            bufferedReader = proc.inputStream
            val buffer = ByteArray(1024 * 4) // 4K buffer
            outputStream = ByteArrayOutputStream()
            while (true) {
                // read may return fewer bytes than the buffer holds, so only the returned count is
                // copied; 10,000 bytes of output might arrive as 4096, 4096 and 1808, followed by
                // -1 at end of stream.
                val times = bufferedReader.read(buffer)
                if (times == -1) break
                outputStream.write(buffer, 0, times)
            }
            // Decoded with the platform default charset; standard error is never read, so text
            // written only there is not searched.
            val mName = String(outputStream.toByteArray())
            mName.contains("daemonsu")
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            // Both streams are closed in one try, so if the first close throws, the second is
            // skipped; the process is destroyed either way.
            try {
                bufferedReader?.close()
                outputStream?.close()
            } catch (e: Exception) {
                // Closing failures are ignored
            }
            proc?.destroy()
        }
    }

    /**
     * Check for binaries on path.
     *
     * @return [RootResponseWrapper.Success]
     */
    fun checkForBinariesOnPath(
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        // PATH entries are separated by colons; for /sbin:/system/bin the loop checks /sbin/su,
        // /sbin/busybox, /system/bin/su, then /system/bin/busybox, stopping at the first that
        // exists.
        val PATH: String = System.getenv("PATH")
        val BINARY_PATHS: Array<String> =
            PATH.split(":").toTypedArray()
        for (BINARY_PATH in BINARY_PATHS) {
            val file =
                File(BINARY_PATH, "su")
            // Both su and busybox report the same BINARIES_EXISTS code, so the result does not say
            // which binary or directory was found.
            if (file.exists()) {
                callback?.invoke(
                    RootResponseWrapper.Success(
                        isDeviceRooted = true,
                        rootedReasonCode =
                            RootDetectionRootedReasonCode.BINARIES_EXISTS
                    )
                )
                return RootResponseWrapper.Success(
                    isDeviceRooted = true,
                    rootedReasonCode =
                        RootDetectionRootedReasonCode.BINARIES_EXISTS
                )
            }
            val file1 =
                File(BINARY_PATH, "busybox")
            if (file1.exists()) {
                callback?.invoke(
                    RootResponseWrapper.Success(
                        isDeviceRooted = true,
                        rootedReasonCode =
                            RootDetectionRootedReasonCode.BINARIES_EXISTS
                    )
                )
                return RootResponseWrapper.Success(
                    isDeviceRooted = true,
                    rootedReasonCode =
                        RootDetectionRootedReasonCode.BINARIES_EXISTS
                )
            }
        }
        return RootResponseWrapper.Success(isDeviceRooted = false)
    }

    /**
     * Test for root packages.
     *
     * @param context the context
     * @return [RootResponseWrapper.Success]
     */
    fun checkPackages(
        context: Context,
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ) =
        doesPackageExist(
            SecureConstants.packagesList,
            context,
            callback
        )

    /**
     * Check if a file exists.
     *
     * @param filePath File path
     * @return [Boolean]
     */
    fun checkRootFileExists(filePath: String): Boolean {
        // Any exception from building the File or calling exists(), such as a SecurityException,
        // is reported as false rather than thrown.
        val exits: Boolean = try {
            val file = File(filePath)
            file.exists()
        } catch (e: Exception) {
            false
        }
        return exits
    }

    /**
     * Attempt to detect root file check.
     *
     * @return [RootResponseWrapper.Success]
     */
    fun checkRootMethod1(
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        // The three paths are checked left to right with short-circuit ||, so the first existing
        // path skips the rest; if none exists, the result is not rooted.
        if (checkRootFileExists("/system/app/Superuser.apk") || (checkRootFileExists(
                "/system/xbin/su"
            )) || (checkRootFileExists("/system/bin/su"))
        ) {
            callback?.invoke(
                RootResponseWrapper.Success(
                    isDeviceRooted = true,
                    rootedReasonCode =
                        RootDetectionRootedReasonCode.ROOT_METHOD_1
                )
            )
            return RootResponseWrapper.Success(
                isDeviceRooted = true,
                rootedReasonCode =
                    RootDetectionRootedReasonCode.ROOT_METHOD_1
            )
        }
        return RootResponseWrapper.Success(isDeviceRooted = false)
    }

    /**
     * Attempt to detect SuperSu method 2.
     *
     * @param context the context
     * @return [RootResponseWrapper.Success]
     */
    fun checkRootMethod2(
        context: Context,
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        val pm = context.packageManager
        // GET_META_DATA also loads each app's meta-data, though only packageName is read below.
        val list = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        // Look for SuperSU / Superuser package names among the installed applications
        for (packageInfo in list) {
            // Case-sensitive substring match, so com.example.supersu.app matches while the same
            // name in capitals would not; the first match returns.
            if (packageInfo.packageName.contains("supersu") ||
                packageInfo.packageName.contains("superuser")
            ) {
                callback?.invoke(
                    RootResponseWrapper.Success(
                        isDeviceRooted = true,
                        rootedReasonCode =
                            RootDetectionRootedReasonCode.ROOT_METHOD_2
                    )
                )
                return RootResponseWrapper.Success(
                    isDeviceRooted = true,
                    rootedReasonCode =
                        RootDetectionRootedReasonCode.ROOT_METHOD_2
                )
            }
        }
        return RootResponseWrapper.Success(isDeviceRooted = false)
    }

    /**
     * Check running processes.
     *
     * @param context the context
     * @return [RootResponseWrapper.Success], rooted if SuperSU has been detected
     */
    fun checkRootMethod3(
        context: Context,
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        // Unlike the early-return checks, this loop keeps scanning after a match, so the callback
        // fires once per matching process while result stays true.
        var result = false
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses may be null, which leaves result false and the reason code null.
        val procList = manager.runningAppProcesses
        if (procList != null) {
            for (i in procList.indices) {
                if (procList[i].processName.contains("supersu") ||
                    procList[i].processName.contains("superuser")
                ) {
                    result = true
                    callback?.invoke(
                        RootResponseWrapper.Success(
                            isDeviceRooted = true,
                            rootedReasonCode =
                                RootDetectionRootedReasonCode.ROOT_METHOD_3
                        )
                    )
                }
            }
        }
        // The reason code is set only when a match was found; otherwise it is explicitly null.
        return RootResponseWrapper.Success(
            isDeviceRooted = result,
            rootedReasonCode =
                if (result) {
                    RootDetectionRootedReasonCode.ROOT_METHOD_3
                } else {
                    null
                }
        )
    }

    /**
     * Attempt to detect daemonsu method 4.
     *
     * @return [RootResponseWrapper.Success]
     */
    fun checkRootMethod4(
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        val execShell = ExecShell()
        val o1 = execShell.executeCommand(ExecShell.s1)
        // A null output skips the scan and reports not rooted; otherwise the first entry
        // containing daemonsu returns immediately.
        o1?.let {
            for (line in o1) {
                if (line.contains("daemonsu")) {
                    callback?.invoke(
                        RootResponseWrapper.Success(
                            isDeviceRooted = true,
                            rootedReasonCode =
                                RootDetectionRootedReasonCode.ROOT_METHOD_4
                        )
                    )
                    return RootResponseWrapper.Success(
                        isDeviceRooted = true,
                        rootedReasonCode =
                            RootDetectionRootedReasonCode.ROOT_METHOD_4
                    )
                }
            }
        }
        return RootResponseWrapper.Success(isDeviceRooted = false)
    }

    /**
     * Attempt to detect SUCommand method 5.
     *
     * @return [RootResponseWrapper.Success]
     */
    fun checkRootMethod5(
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        val execShell = ExecShell()
        // This check rests entirely on the Boolean from executeCommandSU, and true is reported as
        // ROOT_METHOD_5.
        val b = execShell.executeCommandSU(ExecShell.s0)
        if (b) {
            callback?.invoke(
                RootResponseWrapper.Success(
                    isDeviceRooted = true,
                    rootedReasonCode =
                        RootDetectionRootedReasonCode.ROOT_METHOD_5
                )
            )
            return RootResponseWrapper.Success(
                isDeviceRooted = true,
                rootedReasonCode =
                    RootDetectionRootedReasonCode.ROOT_METHOD_5
            )
        }
        return RootResponseWrapper.Success(isDeviceRooted = false)
    }

    /**
     * Attempt to detect su method 6.
     *
     * @return [RootResponseWrapper.Success]
     */
    fun checkRootMethod6(
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        val ex = ExecShell()
        val o2 = ex.executeCommand(ExecShell.s2)
        o2?.let {
            for (line in o2) {
                // A prefix test, not contains: an entry such as /system/xbin/su does not match,
                // while any entry beginning with those two letters does.
                if (line.startsWith("su")) {
                    callback?.invoke(
                        RootResponseWrapper.Success(
                            isDeviceRooted = true,
                            rootedReasonCode =
                                RootDetectionRootedReasonCode.ROOT_METHOD_6
                        )
                    )
                    return RootResponseWrapper.Success(
                        isDeviceRooted = true,
                        rootedReasonCode =
                            RootDetectionRootedReasonCode.ROOT_METHOD_6
                    )
                }
            }
        }
        return RootResponseWrapper.Success(isDeviceRooted = false)
    }

    /**
     * Check running tasks method 7.
     *
     * @param context the context
     * @return [RootResponseWrapper.Success], rooted if SuperSU or Superuser has been detected
     */
    fun checkRootMethod7(
        context: Context,
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        var result = false
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks for at most 300 tasks.
        val procList = manager.getRunningTasks(300)
        for (i in procList.indices) {
            // flattenToString gives the package/class form; a missing base activity becomes an
            // empty string, which never matches.
            val name =
                (procList[i].baseActivity?.flattenToString()
                    ?: "")
            // Scanning continues after a match, so the callback can fire several times for one
            // call.
            if (name.contains("supersu") || name.contains("superuser")) {
                result = true
                callback?.invoke(
                    RootResponseWrapper.Success(
                        isDeviceRooted = true,
                        rootedReasonCode =
                            RootDetectionRootedReasonCode.ROOT_METHOD_7
                    )
                )
            }
        }
        return RootResponseWrapper.Success(
            isDeviceRooted = result,
            rootedReasonCode =
                if (result) {
                    RootDetectionRootedReasonCode.ROOT_METHOD_7
                } else {
                    null
                }
        )
    }

    /**
     * Attempt to execute commands method 8.
     *
     * @return [RootResponseWrapper.Success]
     */
    fun checkRootMethod8(
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        // Runs the listing through sh -c, so a shell parses the command string; checkRootMethod9
        // starts the same listing without a shell.
        val checkSuCommand1 = ArrayList<String>()
        checkSuCommand1.add("sh")
        checkSuCommand1.add("-c")
        checkSuCommand1.add("ls -l /system/xbin/")
        // execCommands searches the listing text for daemonsu, so this is rooted only if that name
        // appears in the /system/xbin listing; a command that fails to start gives false.
        val result = execCommands(checkSuCommand1)
        if (result) {
            callback?.invoke(
                RootResponseWrapper.Success(
                    isDeviceRooted = true,
                    rootedReasonCode =
                        RootDetectionRootedReasonCode.ROOT_METHOD_8
                )
            )
        }
        return RootResponseWrapper.Success(
            isDeviceRooted = result,
            rootedReasonCode =
                if (result) {
                    RootDetectionRootedReasonCode.ROOT_METHOD_8
                } else {
                    null
                }
        )
    }

    /**
     * Attempt to execute commands method 9.
     *
     * @return [RootResponseWrapper.Success]
     */
    fun checkRootMethod9(
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        val checkSuCommand = ArrayList<String>()
        checkSuCommand.add("ls")
        checkSuCommand.add("-l")
        checkSuCommand.add("/system/xbin/")
        // Same daemonsu search as checkRootMethod8, but ls is started directly by ProcessBuilder,
        // which resolves it through the process's PATH rather than through a shell.
        val result = execCommands(checkSuCommand)
        if (result) {
            callback?.invoke(
                RootResponseWrapper.Success(
                    isDeviceRooted = true,
                    rootedReasonCode =
                        RootDetectionRootedReasonCode.ROOT_METHOD_9
                )
            )
        }
        return RootResponseWrapper.Success(
            isDeviceRooted = result,
            rootedReasonCode =
                if (result) {
                    RootDetectionRootedReasonCode.ROOT_METHOD_9
                } else {
                    null
                }
        )
    }

    /**
     * Scans up to 300 running services for a process name containing fridaserver, supersu or
     * superuser and reports ROOT_PROCESSES_EXISTS. Like checkRootMethod3, it does not stop at the
     * first match, so the callback fires once per matching service.
     */
    fun checkRootProcesses(
        context: Context,
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        var result = false
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val procList = manager.getRunningServices(300)
        // A null or empty list leaves result false.
        if (procList != null) {
            for (i in procList.indices) {
                if (
                    procList[i].process.contains("fridaserver") ||
                    procList[i].process.contains("supersu") ||
                    procList[i].process.contains("superuser")
                ) {
                    result = true
                    callback?.invoke(
                        RootResponseWrapper.Success(
                            isDeviceRooted = true,
                            rootedReasonCode =
                                RootDetectionRootedReasonCode.ROOT_PROCESSES_EXISTS
                        )
                    )
                }
            }
        }
        return RootResponseWrapper.Success(
            isDeviceRooted = result,
            rootedReasonCode =
                if (result) {
                    RootDetectionRootedReasonCode.ROOT_PROCESSES_EXISTS
                } else {
                    null
                }
        )
    }

    /**
     * Runs the checks one by one in a fixed order and returns the first result whose
     * isDeviceRooted is true. The callback is forwarded to each check that runs, so it hears only
     * about checks that fired. It may be called several times when a multi-match check such as
     * checkRootMethod3 fires.
     */
    fun isRooted(
        context: Context,
        callback: (
            (RootResponseWrapper) -> Unit
        )? = null
    ): RootResponseWrapper.Success {
        // When the first check returns true i.e. found root binaries on path, return
        // root response wrapper without checking for more conditions.
        val checkForBinariesOnPathResponseWrapper =
            checkForBinariesOnPath(callback)
        // Each later check is reached only if every earlier one reported not rooted, so changing
        // the order changes which reason code the caller sees.
        if (checkForBinariesOnPathResponseWrapper.isDeviceRooted)
            return checkForBinariesOnPathResponseWrapper
        val checkPackagesResponseWrapper = checkPackages(
            context,
            callback
        )
        if (checkPackagesResponseWrapper.isDeviceRooted)
            return checkPackagesResponseWrapper
        val detectTestKeysResponseWrapper = detectTestKeys(callback)
        if (detectTestKeysResponseWrapper.isDeviceRooted)
            return detectTestKeysResponseWrapper
        // The two checks that start processes through execCommands, methods 8 and 9, come last and
        // run only after all the file, package, tag and process checks were negative.
        val checkRootProcessesResponseWrapper =
            checkRootProcesses(context, callback)
        if (checkRootProcessesResponseWrapper.isDeviceRooted)
            return checkRootProcessesResponseWrapper
        val checkRootMethod1ResponseWrapper = checkRootMethod1(callback)
        if (checkRootMethod1ResponseWrapper.isDeviceRooted)
            return checkRootMethod1ResponseWrapper
        val checkRootMethod2ResponseWrapper = checkRootMethod2(
            context,
            callback
        )
        if (checkRootMethod2ResponseWrapper.isDeviceRooted)
            return checkRootMethod2ResponseWrapper
        val checkRootMethod3ResponseWrapper = checkRootMethod3(
            context,
            callback
        )
        if (checkRootMethod3ResponseWrapper.isDeviceRooted)
            return checkRootMethod3ResponseWrapper
        val checkRootMethod4ResponseWrapper = checkRootMethod4(callback)
        if (checkRootMethod4ResponseWrapper.isDeviceRooted)
            return checkRootMethod4ResponseWrapper
        val checkRootMethod5ResponseWrapper = checkRootMethod5(callback)
        if (checkRootMethod5ResponseWrapper.isDeviceRooted)
            return checkRootMethod5ResponseWrapper
        val checkRootMethod6ResponseWrapper = checkRootMethod6(callback)
        if (checkRootMethod6ResponseWrapper.isDeviceRooted)
            return checkRootMethod6ResponseWrapper
        val checkRootMethod7ResponseWrapper = checkRootMethod7(
            context,
            callback
        )
        if (checkRootMethod7ResponseWrapper.isDeviceRooted)
            return checkRootMethod7ResponseWrapper
        val checkRootMethod8ResponseWrapper = checkRootMethod8(callback)
        if (checkRootMethod8ResponseWrapper.isDeviceRooted)
            return checkRootMethod8ResponseWrapper
        // The last check's result is returned as is, rooted or not, so when nothing fires the
        // caller gets not rooted with a null reason code.
        return checkRootMethod9(callback)
    }
}
