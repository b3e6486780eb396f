package androidx.databinding;

/**
 * The app's data binding component, which the data binding compiler would generate: the binding
 * classes take it in their constructors and call no binding adapter through it, so it declares none.
 */
public interface DataBindingComponent {
}
