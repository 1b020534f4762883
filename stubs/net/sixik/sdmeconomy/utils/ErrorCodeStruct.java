// Stand-in for the economy mod's result with a value.
package net.sixik.sdmeconomy.utils;

public class ErrorCodeStruct<T> {
    public final ErrorCodes codes;
    public final T value;

    public ErrorCodeStruct(ErrorCodes codes, T value) {
        this.codes = codes;
        this.value = value;
    }
}
