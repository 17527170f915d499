/*
 * Wraps reflective class loading, method lookup and invocation so that each returns null instead
 * of throwing. Expected misses, such as a class or method not found or access and invocation
 * failures, return null quietly. Any other Throwable is passed to CrashReporter. Whenever
 * CrashReporter.isReported is true for this class, every helper returns null at once. The
 * ItemChangeListener callbacks all do nothing, so subclasses override only what they need.
 */
package app.reflect

import admodel.Ad
import admodel.AdType
import app.listener.ItemChangeListener
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import concurrency.Symbol

//用于加载类，反射方法和反射调用。
open class ReflectionHelper : ItemChangeListener {
    override fun onItemChanged(ad: Ad, adType: AdType) {
    }

    override fun onItemAdded(ad: Ad) = Unit

    override fun onItemRemoved(ad: Ad) {
    }

    override fun onRefresh() {
    }

    override fun onError(ad: Ad, code: Int, message: String) = Unit

    override fun onProgress(progress: Double) {
    }

    companion object {
        @JvmField
        val NULL_MARKER = Symbol("NULL")

        @JvmStatic
        fun loadClass(className: String): Class<*>? {
            // Once CrashReporter counts this class as reported, the helpers stop doing any
            // reflective work.
            if (crash.guard.CrashReporter.isReported(ReflectionHelper::class.java)) return null
            try {
                return Class.forName(className)
            } catch (e: ClassNotFoundException) {
                return null
            } catch (t: Throwable) {
                crash.guard.CrashReporter.reportCrash(t, ReflectionHelper::class.java)
            }
            return null
        }

        @JvmStatic
        fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
            if (crash.guard.CrashReporter.isReported(ReflectionHelper::class.java)) return null
            try {
                // Finds methods of any visibility, but only those declared on clazz itself and not
                // inherited ones.
                return clazz.getDeclaredMethod(methodName, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                return null
            } catch (t: Throwable) {
                crash.guard.CrashReporter.reportCrash(t, ReflectionHelper::class.java)
            }
            return null
        }

        @JvmStatic
        fun findMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
            if (crash.guard.CrashReporter.isReported(ReflectionHelper::class.java)) return null
            try {
                // getMethod, unlike findDeclaredMethod, searches public methods, including
                // inherited ones.
                return clazz.getMethod(methodName, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                return null
            } catch (t: Throwable) {
                crash.guard.CrashReporter.reportCrash(t, ReflectionHelper::class.java)
            }
            return null
        }

        @JvmStatic
        fun invokeMethod(clazz: Class<*>, method: Method, receiver: Any?, vararg args: Any?): Any? {
            if (crash.guard.CrashReporter.isReported(ReflectionHelper::class.java)) return null
            try {
                // cast makes a receiver of the wrong type throw ClassCastException, which reaches
                // the Throwable branch and is reported. A null receiver is passed on unchanged, as
                // static methods need.
                val target = if (receiver != null) clazz.cast(receiver) else receiver
                return method.invoke(target, *args)
            } catch (e: IllegalAccessException) {
                return null
            } catch (e: InvocationTargetException) {
                return null
            } catch (t: Throwable) {
                crash.guard.CrashReporter.reportCrash(t, ReflectionHelper::class.java)
            }
            return null
        }
    }

}
