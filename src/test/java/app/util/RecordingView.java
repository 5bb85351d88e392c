/*
 * Records, through a dynamic proxy of BaseView, every call made on the view: each method name goes
 * into calls, followed by a "name:argument" entry when the first argument is a String, and every
 * call returns null.
 */
package app.util;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import view.BaseView;

/** Test helper: a BaseView that records the names (and String arguments) of the calls it gets. */
public class RecordingView {
    public final List<String> calls = new ArrayList<>();

    public BaseView proxy() {
        return (BaseView) Proxy.newProxyInstance(BaseView.class.getClassLoader(), new Class<?>[]{BaseView.class},
                (p, m, args) -> {
                    calls.add(m.getName());
                    if (args != null && args.length > 0 && args[0] instanceof String) {
                        calls.add(m.getName() + ":" + args[0]);
                    }
                    return null;
                });
    }
}
