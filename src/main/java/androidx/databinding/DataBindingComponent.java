package androidx.databinding;

/**
 * Hand-written in place of the interface the data-binding compiler generates for each app. No
 * layout here uses instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
