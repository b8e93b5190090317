// Stand-in for the renamed Kotlin two-argument function type: kotlin-stdlib's own Function2.
package B8;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
