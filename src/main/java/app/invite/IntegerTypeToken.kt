package app.invite

import p7.a_2

/**
 * Fixes a_2's type argument to Int, for showed achievement ids.
 */
class IntegerTypeToken : a_2<Int>()
