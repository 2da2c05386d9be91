package com.zentenix.xsataer

import org.robolectric.shadows.ShadowLooper
import stub.server.BackendServer

/** Runs the main looper until [condition] holds; network results arrive on other threads. */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(10)
    }
}

fun startServer(): BackendServer = BackendServer.startShared()
