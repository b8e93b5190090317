// Stand-in for the background-work library's work request builder: tags `d`, the work spec `c` with its input `e`, and a() to build.
package l2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class G_2 {
    public final Set<String> d = new HashSet<>();
    public final Spec c = new Spec();
    private final Class<? extends Worker> worker;

    G_2(Class<? extends Worker> worker) {
        this.worker = worker;
    }

    public x_2 a() {
        return new x_2(worker, c.e);
    }

    public static final class Spec {
        public h_2 e = new h_2(new HashMap<>());
    }
}
