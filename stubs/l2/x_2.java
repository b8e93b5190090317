// Stand-in for the background-work library's one-time work request.
package l2;

public final class x_2 extends H_2 {
    x_2(Class<? extends Worker> worker, h_2 input) {
        super(worker, input);
    }
}
