// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the SDK's background executor; it runs work at once.
package t7;

import java.util.concurrent.Executor;

public final class c30 {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
