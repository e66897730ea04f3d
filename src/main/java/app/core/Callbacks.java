/*
 * Three no-argument callbacks for cancel, confirm and reset actions.
 */
package app.core;

public interface Callbacks {
    void onCancel();

    void onConfirm();

    void onReset();
}
