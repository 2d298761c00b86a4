package net.pelnetia.SDK.util;

/**
 * Runs a shell command (e.g. chmod on a downloaded file).
 */
public class ShellUtils {
    /**
     * Runs the command and waits for it; returns its exit code, or -1 when it could not be run.
     */
    public static int exec(String[] command) {
        try {
            Process process = Runtime.getRuntime().exec(command);
            return process.waitFor();
        } catch (Exception e) {
            return -1;
        }
    }
}
