// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served by the
// registries reached here): a generated data binding is a ViewBinding with a root view, which is
// all that the Db base screens read from it.
package androidx.databinding;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
}
