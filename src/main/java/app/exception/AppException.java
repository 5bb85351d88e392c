/*
 * Checked base exception for the app's error types; it keeps the message in its own field and
 * getMessage returns that value.
 */
package app.exception;

public class AppException extends Exception
{
    private final String mMessage;

    public AppException(String message)
    {
        super(message);

        this.mMessage = message;
    }

    public AppException(String message , Throwable cause)
    {
        super(message , cause);

        this.mMessage = message;
    }

    @Override
    public String getMessage()
    {
        return this.mMessage;
    }
}
