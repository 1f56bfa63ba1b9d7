package androidx.databinding;

/** The per-app component interface; every binding adapter here is static, so it has no members. */
public interface DataBindingComponent {
}
