/*
 * AppException subtype carrying just a message and, optionally, the cause passed to the base.
 */
package app.exception;

public final class TimeoutException extends AppException
{
    public TimeoutException(String message)
    {
        super(message);
    }

    public TimeoutException(String message , Throwable cause)
    {
        super(message , cause);
    }
}
