// Stand-in for the game's text formats.
package net.minecraft;

public enum ChatFormatting { DARK_GREEN, RED, YELLOW, WHITE, BLUE, GREEN, GOLD, AQUA, BOLD }
