package com.ly.tool.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * @param block 执行体
 * @param onError 异常回调
 */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError:(Throwable) -> Unit = {}
) {
    // The handler only sees throwables the catch below lets through, such as Errors; Exceptions
    // are caught inside and reported once, except a cancellation, which is no failure.
    viewModelScope.launch(CoroutineExceptionHandler { _, exception -> onError(exception) }) {
        try {
            block()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            onError(e)
        }
    }
}
