// Stand-in for Google User Messaging Platform (consent), which no registry here serves: the consent information. No consent is required here, so ads may be requested.
package z7;

public final class j1_2 {
    public final Object c = new Object();
    public boolean d;
    public final o1_2 b = new o1_2();

    /** Whether ads may be requested. */
    public boolean a() {
        // Always true here, unlike UMP, where this depends on the consent status.
        return true;
    }
}
