/*
 * One class with several unrelated roles. Each role reads the untyped target field as a different
 * type, and mode records which constructor built the instance. As an accessibility command,
 * perform treats target as a SwipeDismissBehavior, slides a dismissible view sideways by its own
 * width and sets its alpha to 0. As a Gson ObjectConstructor, construct treats target as a
 * no-argument Constructor. Mode 10 maps ASCII digit and letter codes to the characters of a styled
 * alphabet, and mode 7 prints target as a Field. The casts are unchecked, so each method needs an
 * instance whose target has the matching type.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class StyleAlphabet implements AccessibilityViewCommand, ObjectConstructor {

    public Object target;
    public int mode;

    public StyleAlphabet() {
        mode = 3;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        boolean dismissToLeft = false;
        if (((SwipeDismissBehavior) this.target).canSwipeDismissView(view)) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
            int direction = SwipeDismissAccess.swipeDirection((SwipeDismissBehavior) this.target);
            // Direction 0 in RTL or direction 1 in LTR moves the view left by its width; any other
            // pairing, such as direction 0 in LTR, moves it right.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                dismissToLeft = true;
            }
            int width = view.getWidth();
            if (dismissToLeft) {
                width = -width;
            }
            ViewCompat.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) this.target).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final Object construct() {
        try {
            // The constructor is called with an empty argument array, so it must take no
            // parameters.
            return ((Constructor) this.target).newInstance(new Object[0]);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        } catch (InstantiationException e2) {
            throw new RuntimeException("Failed to invoke constructor '"
                    + ReflectionHelper.constructorToString((Constructor) this.target) + "' with no args", e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException("Failed to invoke constructor '"
                    + ReflectionHelper.constructorToString((Constructor) this.target) + "' with no args", e3.getCause());
        }
    }

    /** Mode 10: the style's characters by the code of the plain character they stand for. */
    public final HashMap<Integer, String> getCharMap() {
        return (HashMap<Integer, String>) this.target;
    }

    /** Maps each character of {@code sources} to the code point at the same position in {@code replacements}. */
    public final void mapCharacterSets(String sources, String replacements) {
        // A null replacement set adds nothing, so those source characters stay unmapped.
        if (replacements == null) {
            return;
        }
        ArrayList replacementList = new ArrayList();
        int offset = 0;
        while (offset < replacements.length()) {
            // The split is by code point, so a character outside the BMP, stored as two chars,
            // becomes one list entry and lines up with one source letter.
            int next = Character.charCount(replacements.codePointAt(offset)) + offset;
            String substring = replacements.substring(offset, next);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            replacementList.add(substring);
            offset = next;
        }
        int length = sources.length();
        int index = 0;
        for (int position = 0; position < length; position++) {
            char source = sources.charAt(position);
            // Sources beyond the replacement count are left out and surplus replacements are
            // ignored; 26 letters with 20 replacements map only A to T.
            if (index < replacementList.size()) {
                ((HashMap) this.target).put(Integer.valueOf((int) source), replacementList.get(index));
            }
            index++;
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 7:
                return ((Field) target).toString();
            default:
                return super.toString();
        }
    }

    public StyleAlphabet(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public StyleAlphabet(SwipeDismissBehavior behavior) {
        mode = 6;
        behavior.getClass();
        // Both values are clamped to the range 0 to 1, so 0.1 and 0.6 pass through unchanged.
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        behavior.setSwipeDirection(0);
    }

    public StyleAlphabet(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(1, materialButtonToggleGroup);
        mode = 1;
    }

    public StyleAlphabet(String digits, String upper, String lower) {
        mode = 10;
        target = new HashMap<>();
        // All three calls fill one map keyed by ASCII code, so '0' is key 48, 'A' is key 65 and
        // 'a' is key 97, and no key collides.
        mapCharacterSets("0123456789", digits);
        mapCharacterSets("ABCDEFGHIJKLMNOPQRSTUVWXYZ", upper);
        mapCharacterSets("abcdefghijklmnopqrstuvwxyz", lower);
    }

}
