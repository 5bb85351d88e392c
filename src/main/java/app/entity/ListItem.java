/*
 * Serializable record of a list entry holding a nullable id, a name, a user id, two Long
 * timestamps and a primitive detailId. Accessors read and write the fields directly with no checks
 * or conversions.
 */
package app.entity;

public class ListItem implements java.io.Serializable
{
    private static final long serialVersionUID = -2772984181873948985L;

    private Long id;

    private String name;

    /**
     * 详情ID
     */
    private long detailId;

    private String userid;

    private Long createTime;

    private Long modifiedTime;

    /**
     * Leaves every field null except detailId, which as a primitive long starts at 0 and can never
     * be null.
     */
    public ListItem()
    {

    }

    /**
     * All arguments are stored as given; a null Long is kept, but detailId must be a real number.
     */
    public ListItem(Long id, String name, long detailId, String userid, Long createTime,
                    Long modifiedTime)
    {
        this.id = id;
        this.name = name;
        this.detailId = detailId;
        this.userid = userid;
        this.createTime = createTime;
        this.modifiedTime = modifiedTime;
    }

    public Long getCreateTime()
    {
        return createTime;
    }

    public long getDetailId()
    {
        return detailId;
    }

    public Long getId()
    {
        return id;
    }

    public Long getModifiedTime()
    {
        return modifiedTime;
    }

    public String getName()
    {
        return name;
    }

    public String getUserid()
    {
        return userid;
    }

    public void setCreateTime(Long createTime)
    {
        this.createTime = createTime;
    }

    public void setDetailId(long detailId)
    {
        this.detailId = detailId;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setModifiedTime(Long modifiedTime)
    {
        this.modifiedTime = modifiedTime;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    @Override
    public String toString()
    {
        // Output begins with "List{" rather than the class name; text fields are single-quoted,
        // numbers printed as is, and null fields appear as null.
        return "List{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", detailId=" + detailId +
                ", userid='" + userid + '\'' +
                ", createTime=" + createTime +
                ", modifiedTime=" + modifiedTime +
                '}';
    }
}
