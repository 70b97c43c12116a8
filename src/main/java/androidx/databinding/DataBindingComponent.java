package androidx.databinding;

/**
 * The component the generated bindings take (the build tools would generate it for the app); the app
 * declares no binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
