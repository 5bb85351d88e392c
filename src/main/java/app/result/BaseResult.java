/*
 * Result base: getCode gives -99 when isSuccess is true, otherwise -100.
 */
package app.result;

public abstract class BaseResult implements Result
{
    @Override
    public int getCode()
    {
        if (this.isSuccess()) return -99;
        else return -100;
    }
}
