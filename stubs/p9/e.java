// Stand-in for Google User Messaging Platform (consent), which no registry here serves: the parameters of a consent request.
package p9;

public final class e {
    public final boolean tagForUnderAgeOfConsent;

    public e(a_2 builder) {
        this.tagForUnderAgeOfConsent = builder.a;
    }

    /** The parameters builder: a is tagForUnderAgeOfConsent. */
    public static final class a_2 {
        public boolean a;
    }
}
