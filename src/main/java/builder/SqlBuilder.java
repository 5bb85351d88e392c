package builder;

/**
 * Text built piece by piece: {@code SqlBuilder.of("粉丝").append(3).toString()} gives "粉丝3".
 */
public class SqlBuilder {
    private final StringBuilder text;

    private SqlBuilder(String start) {
        text = new StringBuilder(start);
    }

    public static SqlBuilder of(String start) {
        return new SqlBuilder(start);
    }

    public SqlBuilder append(Object part) {
        text.append(part);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
