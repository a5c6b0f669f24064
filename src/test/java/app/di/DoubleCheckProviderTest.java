/*
 * Checks that DoubleCheckProvider calls its delegate once even when it returns null, and that
 * wrapping an existing DoubleCheckProvider returns it unchanged.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import org.junit.Test;

public class DoubleCheckProviderTest {

    @Test
    public void callsTheDelegateOnceEvenForNullAndNeverWrapsTwice() {
        AtomicInteger calls = new AtomicInteger();
        Provider<Object> provider = DoubleCheckProvider.wrap(() -> {
            calls.incrementAndGet();
            return null;
        });
        assertNull(provider.get());
        assertNull(provider.get());
        // Two gets on the same provider made one delegate call, so a null result is cached too.
        assertEquals(1, calls.get());
        assertSame(provider, DoubleCheckProvider.wrap((DoubleCheckProvider<Object>) provider));
    }

    @Test(expected = IllegalStateException.class)
    public void aReentrantCallWithAnotherResultThrows() {
        // Two different results for one provider count as a reentrant conflict and throw.
        DoubleCheckProvider.reentrantCheck("first", "second");
    }
}
