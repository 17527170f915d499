package app.http

/** Response/Request result */
class Result<T>(val data: T?, val error: Exception?)
