/*
 * A one-method listener; implementers get the list of ids the change touched.
 */
package app.common;

import java.util.List;

/**
 * Told when a change in the circuit could not be applied as is: two or more sources met in one
 * net (a short), and the offending wires were cut.
 */
public interface ChangeCallback {
    void onChanged(List<String> changedIds);
}
