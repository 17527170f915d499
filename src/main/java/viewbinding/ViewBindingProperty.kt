package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Delegate for a custom view's binding: inflates the binding class's layout into the view at
 * once, through the class's static inflate, and hands back that binding.
 */
class ViewBindingProperty<VB : ViewBinding>(bindingClass: Class<VB>, parent: ViewGroup) : ReadOnlyProperty<Any, VB> {
    @Suppress("UNCHECKED_CAST")
    private val binding = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, LayoutInflater.from(parent.context), parent, true) as VB

    override fun getValue(thisRef: Any, property: KProperty<*>): VB = binding
}
