package androidx.databinding;

/**
 * The component that the data binding runtime hands to each binding. Every binding adapter of
 * this app is static, so the component declares no adapter getters.
 */
public interface DataBindingComponent {
}
