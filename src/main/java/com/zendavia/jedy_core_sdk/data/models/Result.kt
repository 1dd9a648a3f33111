package com.zendavia.jedy_core_sdk.data.models

/**
 * State of a loading value: not started yet, loading, loaded with its data, or failed.
 */
sealed class Result<out T> {
    object Initial : Result<Nothing>()
    object Loading : Result<Nothing>()
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()

    /**
     * Null for every state but Success. A Success holding null also gives null.
     */
    val value: T?
        get() = (this as? Success<T>)?.data

    val succeeded: Boolean
        get() = this is Success

    val failed: Boolean
        get() = this is Error
}
