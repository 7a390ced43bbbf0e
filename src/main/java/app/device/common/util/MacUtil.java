package app.device.common.util;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtil {

    /** The device's MAC as 12 upper-case hex digits (eth0 first, then wlan0, then any); never null. */
    public static String getMac() {
        try {
            // Three passes: eth0, then wlan0, then null, meaning any interface with a 6-byte
            // address.
            for (String name : new String[]{"eth0", "wlan0", null}) {
                for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    byte[] hw = ni.getHardwareAddress();
                    if (hw != null && hw.length == 6 && (name == null || name.equals(ni.getName()))) {
                        StringBuilder sb = new StringBuilder();
                        // Two upper-case hex digits per byte: 00 1A 2B 3C 4D 5E gives
                        // "001A2B3C4D5E".
                        for (byte b : hw) sb.append(String.format("%02X", b));
                        return sb.toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "000000000000";
    }
}
