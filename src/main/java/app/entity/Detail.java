/*
 * Serializable holder pairing a nullable Long id with a string named jsonStr; it has only plain
 * accessors and a toString that prints both fields, with jsonStr in single quotes.
 */
package app.entity;

public class Detail implements java.io.Serializable
{

    private static final long serialVersionUID = -2772984181873948986L;

    private Long id;
    private String jsonStr;

    public Detail()
    {

    }

    public Detail(Long id, String jsonStr)
    {
        this.id = id;
        this.jsonStr = jsonStr;
    }

    public Long getId()
    {
        return id;
    }

    public String getJsonStr()
    {
        return jsonStr;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setJsonStr(String jsonStr)
    {
        this.jsonStr = jsonStr;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("Detail{");
        sb.append("id=").append(id);
        sb.append(", jsonStr='").append(jsonStr).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
