/*
 * Fixed timeouts for the download client, read through getters: 15000 ms to connect and 30000 ms
 * on the socket.
 */
package net.pelnetia.SDK.util;

/**
 * Timeouts of the download client, in milliseconds.
 */
public class HttpConfig {
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int SOCKET_TIMEOUT = 30000;

    public static int getConnectTimeout() {
        return CONNECT_TIMEOUT;
    }

    public static int getSocketTimeout() {
        return SOCKET_TIMEOUT;
    }
}
