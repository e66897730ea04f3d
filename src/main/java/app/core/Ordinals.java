package app.core;

/**
 * Stand-in for the switch map javac makes over constraintlayout's ConstraintAttribute.AttributeType
 * (private to the class). StyleAttribute keeps the type as a code 1 to 8 (int, float, color, color
 * drawable, string, boolean, dimension, reference); its setValue cases are 0 to 7 in that order.
 */
public final class Ordinals {

  public static int of(int type) {
    // Code 1 maps to case 0; for example, dimension 7 maps to 6. Codes outside 1 to 8 give cases
    // outside 0 to 7.
    return type - 1;
  }

  private Ordinals() {}
}
