// Stand-in for the game's packet buffer: ints written and read in order over a JDK ByteBuffer.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeInt(int value) {
        buffer.putInt(value);
    }

    public int readInt() {
        if (readerIndex + 4 > buffer.position()) throw new IndexOutOfBoundsException("read past the written bytes");
        int value = buffer.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }
}
