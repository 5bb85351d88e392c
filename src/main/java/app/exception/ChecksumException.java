/*
 * AppException carrying a message plus an MD5 string, stored as given and returned by getMD5;
 * there is no cause constructor.
 */
package app.exception;

public final class ChecksumException extends AppException
{
    private final String mMD5;

    public ChecksumException(String message , String md5)
    {
        super(message);

        this.mMD5 = md5;
    }

    public String getMD5()
    {
        return this.mMD5;
    }
}
