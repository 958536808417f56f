// Stand-in for androidx.databinding.InverseBindingListener (the data binding runtime is not served here).
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
