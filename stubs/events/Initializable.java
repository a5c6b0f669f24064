// Stand-in for the AdMob and crypto-library callbacks merged into AppHelper, which no registry here serves: told to set up.
package events;

import android.content.Context;

public interface Initializable {
    void onSetup(boolean setupRequired, Context context, SetupScope scope);
}
