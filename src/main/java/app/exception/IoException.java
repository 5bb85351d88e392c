/*
 * Checked AppException subtype with no extra fields, taking a message and an optional cause.
 */
package app.exception;

public final class IoException extends AppException
{
    public IoException(String message)
    {
        super(message);
    }

    public IoException(String message , Throwable cause)
    {
        super(message , cause);
    }
}
