/*
 * Checked AppException subtype adding nothing; only its type distinguishes it, with optional
 * cause.
 */
package app.exception;

public final class AuthException extends AppException
{
    public AuthException(String message)
    {
        super(message);
    }

    public AuthException(String message , Throwable cause)
    {
        super(message , cause);
    }
}
