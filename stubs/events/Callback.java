// Stand-in for the AdMob and crypto-library callbacks merged into AppHelper, which no registry here serves: makes a cipher.
package events;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface Callback {
    Object getCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
