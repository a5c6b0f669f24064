package app.wire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class WireTest {

    private static byte[] write(java.util.function.Consumer<FieldWriter> fields) {
        ArrayCodedOutput output = new ArrayCodedOutput();
        fields.accept(new CodedFieldWriter(output));
        return output.toByteArray();
    }

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void eachThirtyTwoBitWriterUsesItsOwnWireType() {
        assertArrayEquals(bytes(0x0D, 1, 0, 0, 0), write(w -> w.writeFixed32(1, 1)));
        assertArrayEquals(bytes(0x08, 3), write(w -> w.writeEnum(1, 3)));
        assertArrayEquals(bytes(0x08, 0x80, 0x80, 0x80, 0x80, 0x08), write(w -> w.writeUInt32(1, Integer.MIN_VALUE)));
        assertArrayEquals(bytes(0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01), write(w -> w.writeInt32(1, -1)));
        assertArrayEquals(bytes(0x08, 0x03), write(w -> w.writeSInt32(1, -2)));
    }

    @Test
    public void aNestedMessageIsWrittenAfterItsSize() {
        Schema schema = (message, writer) -> writer.writeBytes(1, ByteString.copyFromUtf8("hi"));
        BaseMessage message = new BaseMessage() { };
        assertArrayEquals(bytes(0x2A, 4, 0x0A, 2, 'h', 'i'), write(w -> w.writeMessage(5, message, schema)));
    }

    @Test
    public void utf8EncodesValidatesAndDecodesLazily() {
        String text = "aé€😀";
        byte[] out = new byte[Utf8Utils.encodedLength(text)];
        assertEquals(out.length, Utf8Utils.encodeUtf8(text, out, 0, out.length));
        assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), out);
        assertTrue(Utf8Utils.isValidUtf8(out, 0, out.length));
        assertFalse(Utf8Utils.isValidUtf8(bytes(0xC0, 0x80), 0, 2));
        assertFalse(Utf8Utils.isValidUtf8(bytes(0xED, 0xA0, 0x80), 0, 3));
        assertFalse(Utf8Utils.isValidUtf8(out, 0, out.length - 1));

        LazyStringList list = new LazyStringList();
        list.addAll(Arrays.asList("x"));
        list.list.add(out);
        list.list.add(bytes(0xFF));
        assertEquals(text, list.get(1));
        assertEquals(String.class, list.getRaw(1).getClass());
        list.get(2);
        assertEquals(byte[].class, list.getRaw(2).getClass());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void theUnmodifiableViewRefusesChanges() {
        new LazyStringList().unmodifiableView().add("x");
    }

    @Test
    public void theFirstFlagBitMarksProto2() {
        assertTrue(new RawMessageInfo(null, "\u0001", new Object[0]).isProto2());
        assertFalse(new RawMessageInfo(null, "\u0002", new Object[0]).isProto2());
    }
}
