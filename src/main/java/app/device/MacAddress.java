/*
 * Finds the Wi-Fi interface's hardware address and formats it as colon-separated upper-case hex.
 * The interface name comes from the wifi.interface system property when that starts with "wlan",
 * otherwise it is "wlan0". A missing interface, a null or all-zero address, or any exception ends
 * in null.
 */
package app.device;

import android.os.SystemProperties;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * MAC address helpers.
 */
public final class MacAddress {

    public static String getWifiMacAddress() {
        try {
            String interfaceName = "wlan0";
            String value = SystemProperties.get("wifi.interface", interfaceName);
            if (value.startsWith("wlan")) {
                interfaceName = value;
            }

            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                String name = intf.getName();
                // The first interface whose name matches, ignoring case, decides the result even
                // when formatting gives null; later interfaces are not tried.
                if (name == null || name.equalsIgnoreCase(interfaceName)) {
                    String mac = formatMacAddress(intf);
                    return mac;
                }
            }
        } catch (Throwable ignored) {
        }


        return null;
    }

    public static String formatMacAddress(NetworkInterface intf) throws SocketException {
        byte[] mac = intf.getHardwareAddress();
        if (mac == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        int total = 0;
        for (byte b : mac) {
            // OR-ing every byte leaves total at 0 only when all bytes are 0. Example: bytes 0x00,
            // 0x1A, 0xFF build "00:1A:FF:" and end as "00:1A:FF"; %02X prints a negative byte as
            // its unsigned value, so 0xFF stays two digits.
            total |= b;
            sb.append(String.format(Locale.US, "%02X:", b));
        }

        // A MAC address of all zeroes means it failed to read
        if (total == 0) {
            return null;
        }

        // Remove the last colon
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }
}
