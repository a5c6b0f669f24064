// Stand-in for Firebase Remote Config, which no registry here serves: a success continuation that passes the result on.
package fd;

public final class j_2 implements j8.h_2 {
    public static final j_2 r = new j_2();

    @Override
    public j8.i_2 e(Object result) {
        return j8.l_2.e(result);
    }
}
