// Stand-in for the client's world: its day time in ticks.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public long dayTime;

    public long m_46468_() {
        return dayTime;
    }
}
