// Stand-in for androidx.databinding.DataBindingComponent: the component that the data binding
// compiler would generate; no binding adapter here is an instance method, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
