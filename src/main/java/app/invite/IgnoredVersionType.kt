package app.invite

import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type argument to String, for ignored-version entries.
 */
class IgnoredVersionType : TypeToken<String>()
