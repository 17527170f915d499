package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding that a screen names as a type argument of its generic base class, by
 * calling that binding class's static inflate.
 */
object BindingInflater {

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateForActivity(activity: Any, inflater: LayoutInflater): VB =
        bindingClass(activity)!!.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as VB

    /**
     * Inflates against the container without attaching; null when the class names no binding.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateForFragment(fragment: Any, inflater: LayoutInflater, container: ViewGroup?): VB? =
        bindingClass(fragment)?.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )?.invoke(null, inflater, container, false) as VB?

    /**
     * The first ViewBinding type argument found walking up from the object's class.
     */
    private fun bindingClass(obj: Any): Class<*>? {
        var cls: Class<*>? = obj.javaClass
        while (cls != null) {
            (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            cls = cls.superclass
        }
        return null
    }
}
