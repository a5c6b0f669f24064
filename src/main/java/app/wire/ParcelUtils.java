package app.wire;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {

  public static final int PARCELABLE_VERSION = 0;

  static {
    ParcelUtils.class.getClassLoader();
  }

  /** Reads a bundle preceded by a presence flag; returns null when the flag is 0. */
  public static Parcelable readBundle(Parcel input) {
    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
    // A flag of 0 returns null and reads nothing more; any other value means a bundle follows.
    if (input.readInt() == 0) {
      return null;
    }
    return creator.createFromParcel(input);
  }
}
