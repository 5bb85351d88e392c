/*
 * The copy shares no objects with the source, but keeps only the fields JsonMapper writes.
 */
package app.node;

import app.model.ComponentBean;
import app.util.JsonMapper;

/**
 * Deep copies of the circuit model, through a JSON round trip.
 */
public final class NodeCopier {
    public static ComponentBean copy(ComponentBean bean) {
        return JsonMapper.fromJson(JsonMapper.toJson(bean), ComponentBean.class);
    }
}
