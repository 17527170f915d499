package app.invite

import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type argument to String.
 */
class CheckVersionStringType : TypeToken<String>()
