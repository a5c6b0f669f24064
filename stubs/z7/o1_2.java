// Stand-in for Google User Messaging Platform (consent), which no registry here serves: runs consent updates, at once here.
package z7;

import java.util.concurrent.Executor;

public final class o1_2 {
    public final Executor c = Runnable::run;
}
