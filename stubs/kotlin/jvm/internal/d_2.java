// Stand-in for the renamed Kotlin class reference: the Java class behind it.
package kotlin.jvm.internal;

public final class d_2 {
    private final Class<?> jClass;

    public d_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public Class<?> a() {
        return jClass;
    }
}
