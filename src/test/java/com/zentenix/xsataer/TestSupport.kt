package com.zentenix.xsataer

import java.net.ServerSocket
import org.robolectric.shadows.ShadowLooper
import stub.server.BackendServer

/** Runs the main looper until [condition] holds; network results arrive on other threads. */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        // The condition is checked before the deadline, so a condition that already holds passes
        // even with a zero timeout.
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(10)
    }
}

fun startServer(): BackendServer = BackendServer.startShared()

/** Runs [block] with the app pointed at a closed port, as when the network is down. */
fun offline(block: () -> Unit) {
    val url = System.getProperty("BASE_URL")
    // Port 0 lets the OS pick a free port. Closing the socket leaves nothing listening there, so
    // connections are refused.
    System.setProperty("BASE_URL", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
    try {
        block()
    } finally {
        // Restored in finally so that a failing block does not leave later tests offline.
        System.setProperty("BASE_URL", url)
    }
}
