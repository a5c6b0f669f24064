// Stand-in for Firebase Remote Config, which no registry here serves: a fetch refused because fetches came too often.
package ua;

public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
