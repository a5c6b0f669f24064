// Stand-in for Firebase Remote Config, which no registry here serves: a success continuation that ends a chain with no result.
package ua;

public final class a_2 implements j8.h_2 {
    public static final a_2 q = new a_2();

    @Override
    public j8.i_2 e(Object result) {
        return j8.l_2.e(null);
    }
}
