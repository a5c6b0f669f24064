package monitor;

import java.util.List;

/** Told which pieces of work have all their constraints met, or no longer have. */
public interface ConstraintCallback {
    /**
     * Receives the ids of work whose constraints are now all met.
     */
    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
