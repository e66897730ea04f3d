package app.core;

/**
 * The step of a date converter +/- button.
 */
public interface StepListener extends ValueSupplier {
}
