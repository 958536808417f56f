/*
 * A mapping operator over the source u_2 that stores the mapper, maximum concurrency and scheduler
 * for use at subscription time.
 */
package pd;

import bd.l_2;
import jd.o_2;
import oj.u_2;
import oj.v_2;
import yd.j_2;

public final class a0_2<T, R> extends l_2<R> {

    public final u_2<T> s;
    public final o_2<? super T, ? extends u_2<? extends R>> t;
    public final int u;
    public final j_2 v;

    public a0_2(u_2<T> source, o_2<? super T, ? extends u_2<? extends R>> mapper,
                             int maxConcurrency, j_2 scheduler) {
        this.s = source;
        this.t = mapper;
        this.u = maxConcurrency;
        this.v = scheduler;
    }

    @Override
    public void n6(v_2<? super R> observer) {
        // Stop here when the helper has already served the subscriber
        if (m3_2.b(s, observer, t)) {
            return;
        }
        // Otherwise, the observer and the three stored settings go to x_2.P8, and its result is
        // passed to the source's h.
        s.h(x_2.P8(observer, t, u, v));
    }
}
