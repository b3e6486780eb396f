package payments.zomato.paymentkit.security

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Runs a shell command and hands back its standard output line by line, for the root checks that
 * look for a rooting daemon among the running processes.
 */
class ExecShell {

    companion object {
        /**
         * Run through su: it only succeeds where su grants a shell.
         */
        val s0: Array<String> = arrayOf("id")

        /**
         * Lists the running processes.
         */
        val s1: Array<String> = arrayOf("ps")

        /**
         * Lists the system binaries folder, where an su binary is commonly installed.
         */
        val s2: Array<String> = arrayOf("ls", "/system/xbin")
    }

    /**
     * Null when the command cannot be started or its output cannot be read.
     */
    fun executeCommand(command: Array<String>): ArrayList<String>? {
        val lines = ArrayList<String>()
        return try {
            val process = Runtime.getRuntime().exec(command)
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                var line = reader.readLine()
                while (line != null) {
                    lines.add(line)
                    line = reader.readLine()
                }
            }
            lines
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Runs the command through su; true only when su starts it and it exits with 0.
     */
    fun executeCommandSU(command: Array<String>): Boolean {
        return try {
            val process = Runtime.getRuntime().exec(arrayOf("su", "-c", command.joinToString(" ")))
            process.waitFor() == 0
        } catch (e: IOException) {
            false
        } catch (e: InterruptedException) {
            false
        }
    }
}
