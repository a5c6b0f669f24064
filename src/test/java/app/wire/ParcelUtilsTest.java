/*
 * Checks ParcelUtils.readBundle against a parcel holding a present-flag, a bundle and then a zero
 * flag.
 */
package app.wire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelUtilsTest {

    @Test
    public void readsAFlaggedBundleAndNullForAZeroFlag() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        Parcel parcel = Parcel.obtain();
        // The flag 1 before the bundle marks it as present.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        // A zero flag with nothing after it stands for a null bundle.
        parcel.writeInt(0);
        // Reading starts from the beginning, so the rewind is needed after the writes.
        parcel.setDataPosition(0);

        Bundle read = (Bundle) ParcelUtils.readBundle(parcel);
        assertEquals("value", read.getString("key"));
        // The second read consumes the zero flag and returns null.
        assertNull(ParcelUtils.readBundle(parcel));
        parcel.recycle();
    }
}
