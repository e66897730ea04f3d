/*
 * Robolectric tests of the service's voice input. Without RECORD_AUDIO, startVoiceInput starts
 * VoicePermissionActivity. With the permission, it starts a recognizer whose intent asks for
 * fa-IR. Results fed through Robolectric's ShadowSpeechRecognizer then end up in the editor.
 */
package ir.zalleria.keyboard.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.widget.EditText;

import ir.zalleria.keyboard.ui.VoicePermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class VoiceInputTest {
    private TypaImeService service;
    private EditText editor;

    @Before
    public void setUp() throws Exception {
        editor = new EditText(RuntimeEnvironment.getApplication());
        service = ImeTestSupport.start(editor);
    }

    /** Without the microphone permission, voice input opens the activity that asks for it. */
    @Test
    public void asksForThePermissionFirst() {
        service.startVoiceInput();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoicePermissionActivity.class.getName(), started.getComponent().getClassName());
    }

    /** With it, the recognizer listens in Persian and what it recognizes is typed into the editor. */
    @Test
    public void commitsTheRecognizedText() {
        // Granted on the shadow application before voice input starts, so the service's permission
        // check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        service.startVoiceInput();
        // The most recently created recognizer is the one startVoiceInput just made.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("fa-IR", recognizer.getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE"));

        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("سلام دنیا", "سلام")));
        // Two alternatives are sent, and the assertion below expects only the first one in the
        // editor.
        recognizer.triggerOnResults(results);
        // The editor started empty, so its text equals exactly what was committed.
        assertEquals("سلام دنیا", editor.getText().toString());
    }
}
