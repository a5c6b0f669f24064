// Stand-in for Firebase Remote Config, which no registry here serves: the settings (the minimum fetch interval).
package ua;

public final class h_2 {
    public final long minimumFetchIntervalInSeconds;

    public h_2(a_2 builder) {
        this.minimumFetchIntervalInSeconds = builder.a;
    }

    /** The settings builder. */
    public static final class a_2 {
        public long a = 43200L;
    }
}
