package app.core;

/**
 * Supplies the CoordinatorBehavior for the implementing type.
 */
public interface BehaviorHolder {

    CoordinatorBehavior getBehavior();
}
