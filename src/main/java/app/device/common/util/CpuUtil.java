package app.device.common.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

public class CpuUtil {

    /** A stable key of this device: the digest of the CPU serial (or the hardware name and MAC). */
    public static String getCpuKey() {
        // Used when no Serial line is found or the file can't be read.
        String serial = Build.HARDWARE + MacUtil.getMac();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // The last Serial line wins: "Serial : 1a2b3c4d" yields "1a2b3c4d".
                if (line.startsWith("Serial")) serial = line.substring(line.indexOf(':') + 1).trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first 16 of the digest's 32 hex digits.
        return HashUtil.digest(serial).substring(0, 16);
    }
}
