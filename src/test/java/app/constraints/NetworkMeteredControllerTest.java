/*
 * Checks two things about NetworkMeteredController. It keeps only the work specs that ask for a
 * metered network. Its tracker's state changes reach a ConstraintMonitor callback as met or not
 * met. The monitor's callback records each report as text in events, in order.
 */
package app.constraints;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.WorkSpec;
import monitor.ConstraintCallback;
import monitor.ConstraintMonitor;
import monitor.ConstraintState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import work.NetworkType;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkMeteredControllerTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void tracksMeteredWorkAndReportsItMetOnlyOnAConnectedMeteredNetwork() {
        NetworkMeteredController controller = new NetworkMeteredController(RuntimeEnvironment.getApplication(), null);
        new ConstraintMonitor(new ConstraintCallback() {
            @Override
            public void onAllConstraintsMet(List<String> ids) {
                events.add("met " + ids);
            }

            @Override
            public void onAllConstraintsNotMet(List<String> ids) {
                events.add("not met " + ids);
            }
        }, Collections.singletonList(controller));
        // Only this spec sets a required network type; the "any" spec is built with its default
        // constraints.
        WorkSpec metered = new WorkSpec("metered");
        metered.constraints.requiredNetworkType = NetworkType.METERED;

        controller.replace(Arrays.asList(metered, new WorkSpec("any")));
        // The spec without a metered requirement is dropped, so the controller tracks just
        // "metered".
        assertEquals(Collections.singletonList("metered"), controller.workSpecIds);

        // Anything recorded before the tracker updates is dropped, so only the three state changes
        // below are compared.
        events.clear();
        controller.tracker.setState(new ConstraintState(true, false));
        controller.tracker.setState(new ConstraintState(true, true));
        controller.tracker.setState(new ConstraintState(false, true));
        // Only the second state, with both flags set, counts as met; clearing either flag reports
        // not met for the tracked id.
        assertEquals(Arrays.asList("not met [metered]", "met [metered]", "not met [metered]"), events);
    }
}
