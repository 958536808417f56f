// Stand-in for androidx.viewbinding.ViewBinding (the view binding runtime is not served here).
package androidx.viewbinding;

public interface ViewBinding {
    android.view.View getRoot();
}
