/*
 * A checked exception that keeps the server's status code beside its message, so handlers can
 * branch on getCode().
 */
package app.entity;

/**
 * A response whose status is not success: carries the server's message and status code.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
