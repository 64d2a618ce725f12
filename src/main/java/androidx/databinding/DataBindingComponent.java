// Written here in place of the interface that Android's build generates for data binding; the app
// has no binding adapters, so it is empty.
package androidx.databinding;

/**
 * Declares nothing. Bindings only pass it on to ViewDataBinding.
 */
public interface DataBindingComponent {
}
