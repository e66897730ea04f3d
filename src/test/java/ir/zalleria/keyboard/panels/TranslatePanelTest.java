/*
 * Drives the translate panel against an HTTP service whose base is read from the
 * typa.translate.base system property. One test starts a child JVM running
 * stubs/TranslateServer.java on port 18587, waits until it accepts connections, and checks that
 * the translation appears in the status line and, on a second press, replaces the editor's text.
 * The other points the property at a port with no server and expects the error message, with the
 * editor unchanged. tearDown clears the property so it does not leak into other tests.
 */
package ir.zalleria.keyboard.panels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import app.core.PanelType;
import app.core.TranslatePanel;
import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;

import java.io.File;
import java.io.IOException;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranslatePanelTest {
    private TypaImeService service;
    private EditText editor;

    @Before
    public void setUp() throws Exception {
        editor = new EditText(RuntimeEnvironment.getApplication());
        service = ImeTestSupport.start(editor);
    }

    @After
    public void tearDown() {
        System.clearProperty("typa.translate.base");
    }

    /** Runs the main looper until the status line changes from the working notice. */
    private TranslatePanel translate(TranslatePanel panel) throws InterruptedException {
        // The button first starts a translation; the loop then allows up to 200 rounds of 50 ms,
        // about 10 s, idling the main looper each round so posted UI updates run.
        panel.actionButton.performClick();
        String working = service.getString(R.string.panel_translate_working);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!panel.statusView.getText().toString().equals(working)) {
                break;
            }
            Thread.sleep(50);
        }
        // Returns even if the status never changed; the caller's assertion then reports the text
        // still shown.
        return panel;
    }

    /** The editor's Persian text goes to the stand-in service (TranslateServer); its English replaces the text. */
    @Test
    public void translatesTheEditorsTextAndPutsItInPlace() throws Exception {
        // The server runs as a single-file source program in a child JVM from the same Java home.
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        Process server = new ProcessBuilder(java, "stubs/TranslateServer.java", "18587").inheritIO().start();
        try {
            System.setProperty("typa.translate.base", "http://127.0.0.1:18587");
            // Polls up to 200 times, 50 ms apart, until the port accepts a connection; the test
            // goes on either way.
            for (int i = 0; i < 200; i++) {
                try (Socket socket = new Socket("127.0.0.1", 18587)) {
                    break;
                } catch (IOException notYet) {
                    Thread.sleep(50);
                }
            }
            editor.setText("سلام دنیا");
            service.showPanel(PanelType.TRANSLATE);
            TranslatePanel panel = (TranslatePanel) service.panelFrame.getChildAt(0);
            translate(panel);
            assertEquals("hello world", panel.statusView.getText().toString());

            // The second press on the action button puts the shown translation into the editor in
            // place of the source text.
            panel.actionButton.performClick();
            assertEquals("hello world", editor.getText().toString());
        } finally {
            // The child process is stopped even when an assertion fails.
            server.destroy();
        }
    }

    /** With no service to answer, the panel says so and the editor keeps its text. */
    @Test
    public void showsTheErrorWithoutAService() throws Exception {
        // Port 1 is expected to refuse connections, so the request fails instead of hanging.
        System.setProperty("typa.translate.base", "http://127.0.0.1:1");
        editor.setText("hello");
        service.showPanel(PanelType.TRANSLATE);
        TranslatePanel panel = (TranslatePanel) service.panelFrame.getChildAt(0);
        // Tapping the direction label switches it to English-to-Persian, matching the English
        // input.
        panel.directionLabel.performClick();
        assertEquals(service.getString(R.string.panel_translate_en_fa), panel.directionLabel.getText().toString());
        translate(panel);
        assertEquals(service.getString(R.string.panel_translate_error), panel.statusView.getText().toString());
        assertEquals("hello", editor.getText().toString());
    }
}
