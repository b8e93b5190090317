// Stand-in for the renamed Kotlin two-argument function type.
package B8;

public interface Function2 {
    Object invoke(Object first, Object second);
}
