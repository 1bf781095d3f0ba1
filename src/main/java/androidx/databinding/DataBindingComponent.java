package androidx.databinding;

/**
 * The component that bindings receive. The app's binding adapters are all static, so it carries
 * no members.
 */
public interface DataBindingComponent {
}
