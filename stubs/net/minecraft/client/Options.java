// Stand-in for the client's options: the hide-GUI flag (F1).
package net.minecraft.client;

public class Options {
    public boolean f_92063_;
}
