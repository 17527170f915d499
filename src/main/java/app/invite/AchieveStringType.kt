package app.invite

import p7.a_2

/**
 * Fixes a_2's type argument to String.
 */
class AchieveStringType : a_2<String>()
