package model;

import work.NetworkType;

/** A piece of work: its id and the constraints it must meet to run. */
public final class WorkSpec {
    public String id;
    /**
     * Made with every spec, so it is never null; callers set its fields.
     */
    public final Constraints constraints = new Constraints();

    public WorkSpec(String id) {
        this.id = id;
    }

    /** What the work needs from the device; a null network type asks for no network. */
    public static final class Constraints {
        public NetworkType requiredNetworkType;
    }
}
