// Stand-in for Firebase Remote Config, which no registry here serves: activation. Fetched values newer than the activated ones become the activated
// ones, and the fetched cache is cleared; the result says whether anything changed.
package ra;

import j8.i_2;

public final class p_2 implements j8.a_2 {
    private final ua.c_2 config;
    private final i_2<va.e> fetched;
    private final i_2<va.e> activated;

    public p_2(ua.c_2 config, i_2<va.e> fetched, i_2<va.e> activated) {
        this.config = config;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Object d(i_2 task) {
        va.e newValues = fetched.isSuccessful() ? (va.e) fetched.getResult() : null;
        va.e current = activated.isSuccessful() ? (va.e) activated.getResult() : null;
        // Firebase activates on any differing fetch time, not only newer.
        if (newValues == null || (current != null && !newValues.fetchTime.after(current.fetchTime))) {
            return Boolean.FALSE;
        }
        config.e.c(newValues);
        config.d.c(null);
        return Boolean.TRUE;
    }
}
