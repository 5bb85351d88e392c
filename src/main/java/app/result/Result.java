/*
 * A contract only: implementers report success and a numeric code.
 */
package app.result;

/**
 * The outcome of an operation: whether it succeeded, and its code.
 */
public interface Result {
    boolean isSuccess();

    int getCode();
}
