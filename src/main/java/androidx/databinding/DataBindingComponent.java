package androidx.databinding;

/**
 * The binding component type the data binding runtime is compiled against. This app's layouts use
 * no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
