// Stand-in for the economy mod's result codes.
package net.sixik.sdmeconomy.utils;

public enum ErrorCodes {
    SUCCESS, NOT_ACCESS, CURRENCY_EXISTS, CURRENCY_NOT_FOUND, PLAYER_NOT_FOUND, NOT_ENOUGH;

    public boolean isSuccess() {
        return this == SUCCESS;
    }

    public boolean isNotAccess() {
        return this == NOT_ACCESS;
    }
}
