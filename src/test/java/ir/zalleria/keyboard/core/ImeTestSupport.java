package ir.zalleria.keyboard.core;

import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.lang.reflect.Field;

/** Binds the service to an editor as Android does when the editor takes focus. */
public final class ImeTestSupport {
    private ImeTestSupport() {
    }

    public static void bind(TypaImeService service, EditText editor) throws Exception {
        Field field = InputMethodService.class.getDeclaredField("mStartedInputConnection");
        field.setAccessible(true);
        field.set(service, editor.onCreateInputConnection(new EditorInfo()));
    }
}
