/*
 * Checks that ByteBufferRewinder, built through its Factory, hands back the very buffer it wrapped
 * with its position reset to 0 and its limit kept: before the call the limit is 3 and the position
 * 2, and afterwards the first read yields byte 1.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ByteBufferRewinderTest {

    @Test
    public void rewindsTheSameBufferToTheStartAndKeepsItsLimit() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[]{1, 2, 3, 4});
        buffer.limit(3);
        buffer.get();
        buffer.get();

        ByteBuffer rewound = new ByteBufferRewinder.Factory().build(buffer).rewindAndGet();

        assertSame(buffer, rewound);
        assertEquals(0, rewound.position());
        assertEquals(3, rewound.limit());
        assertEquals(1, rewound.get());
    }
}
