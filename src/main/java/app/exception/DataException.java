/*
 * AppException that also carries an arbitrary Object, possibly null, stored as given and returned
 * by getData, with or without a cause.
 */
package app.exception;

public final class DataException extends AppException
{
    private final Object mData;

    public DataException(String message , Object data)
    {
        super(message);
        this.mData = data;
    }

    public DataException(String message , Throwable cause , Object data)
    {
        super(message , cause);
        this.mData = data;
    }

    public Object getData()
    {
        return this.mData;
    }
}
