package app.invite

import p7.a_2

/**
 * Fixes a_2's type argument to String.
 */
class CheckVersionStringType : a_2<String>()
