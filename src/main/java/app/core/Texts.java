package app.core;

/** The string concatenation of the Kotlin runtime, in three parts, under the name the root guide uses. */
public final class Texts {
    private Texts() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
