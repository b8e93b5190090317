// Stand-in for the renamed Kotlin lambda base class, handed on to kotlin-stdlib.
package kotlin.jvm.internal;

public abstract class j_2 extends Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
