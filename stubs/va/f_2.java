// Stand-in for Firebase Remote Config, which no registry here serves: the fetch itself. There is no server here, so a fetch finds no new values and
// succeeds with the container already fetched, if any.
package va;

import com.google.firebase.remoteconfig.internal.a_2;

public final class f_2 implements j8.a_2 {
    private final a_2 fetchHandler;

    public f_2(a_2 fetchHandler) {
        this.fetchHandler = fetchHandler;
    }

    @Override
    public Object d(j8.i_2 task) {
        return new a_2.a_3(task.isSuccessful() ? (e) task.getResult() : null);
    }
}
