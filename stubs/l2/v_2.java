// Stand-in for the background-work library's one-time work request builder.
package l2;

public final class v_2 extends G_2 {
    public v_2(Class<? extends Worker> worker) {
        super(worker);
    }
}
