package com.velvania.shopper.model

/** The outcome of a service call. */
sealed class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
    /**
     * Error is a Result<Nothing>, so because of out T it fits any Result<T>.
     */
    class Error(val message: String) : Result<Nothing>()
}
