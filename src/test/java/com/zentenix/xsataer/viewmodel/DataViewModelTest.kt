/*
 * Checks that after getAllData and a drained main looper, dataResult holds 1, so a value posted to
 * the main thread is counted.
 */
package com.zentenix.xsataer.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DataViewModelTest {
    @Test
    fun getAllDataPublishesTheResult() {
        val viewModel = DataViewModel()
        viewModel.getAllData()
        ShadowLooper.idleMainLooper()
        assertEquals(1, viewModel.dataResult.value)
    }
}
