package org.branotec.core.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

/**
 * Helpers for IP addresses given as text.
 */
public abstract class InetAddressUtils {

    // An IPv4 literal, or text that only an IPv6 literal can be, so that no name is looked up.
    private static final Pattern LITERAL = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)"
            + "|[0-9a-fA-F:]*:[0-9a-fA-F:.]*(%\\w+)?");

    /**
     * <p>getInetAddress</p>
     *
     * @param ipAddrString an IPv4 or IPv6 address as text
     * @return the address that the text names
     * @throws IllegalArgumentException if the text is no IP address
     */
    public static InetAddress getInetAddress(final String ipAddrString) {
        if (ipAddrString == null || !LITERAL.matcher(ipAddrString).matches()) {
            throw new IllegalArgumentException("Not an IP address: " + ipAddrString);
        }
        try {
            return InetAddress.getByName(ipAddrString);
        } catch (final UnknownHostException e) {
            throw new IllegalArgumentException("Not an IP address: " + ipAddrString, e);
        }
    }
}
