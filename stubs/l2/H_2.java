// Stand-in for the background-work library's work request: its id `a`, the worker class and its input.
package l2;

import java.util.UUID;

public class H_2 {
    public final UUID a = UUID.randomUUID();
    public final Class<? extends Worker> worker;
    public final h_2 input;

    H_2(Class<? extends Worker> worker, h_2 input) {
        this.worker = worker;
        this.input = input;
    }
}
