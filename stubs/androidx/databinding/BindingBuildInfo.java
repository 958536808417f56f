// Stand-in for androidx.databinding.BindingBuildInfo, the marker the data binding compiler puts on
// the class it generates for a module (the data binding runtime is not served here).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface BindingBuildInfo {
}
