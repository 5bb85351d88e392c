/*
 * AppException subtype that only forwards a message and an optional cause to the base.
 */
package app.exception;

public final class ParseException extends AppException
{
    public ParseException(String message)
    {
        super(message);
    }

    public ParseException(String message , Throwable cause)
    {
        super(message , cause);
    }
}
