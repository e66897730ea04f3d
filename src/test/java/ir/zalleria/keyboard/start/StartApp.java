/*
 * Starts a helper server in a child JVM once for the class, then renders the launcher activity's
 * window and the input method's view into PNG files under target. save measures a view at 1080
 * wide; when the view has no height yet, it leaves the height unspecified so the content chooses
 * it. It then lays the view out and draws it into an ARGB bitmap. Native graphics mode makes
 * Robolectric draw real pixels.
 */
package ir.zalleria.keyboard.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import ir.zalleria.keyboard.core.TypaImeService;
import ir.zalleria.keyboard.ui.MainActivity;

import java.io.FileOutputStream;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's starts in its host, run by README's start command (not part of the test suite): with the
 * stand-in server of stubs/ running on this machine, Robolectric starts the launcher activity and
 * creates the input method service; a screenshot of each is saved as target/main.png and
 * target/keyboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Set by the class-level start hook and read by the stop hook.
     */
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        String java = System.getProperty("java.home") + "/bin/java";
        server = new ProcessBuilder(java, "stubs/ThemeServer.java").inheritIO().start();
        // Waits up to 200 × 100 ms, about 20 s, for port 8585 to accept; if it never does, the
        // tests run anyway.
        for (int i = 0; i < 200; i++) {
            try (Socket socket = new Socket("127.0.0.1", 8585)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void launcherActivity() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work posted during setup before the screenshot is taken.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        save(activity.getWindow().getDecorView(), "target/main.png");
    }

    @Test
    public void inputMethodService() throws Exception {
        TypaImeService service = Robolectric.setupService(TypaImeService.class);
        // onCreateInputView builds the keyboard view without a window, so save has to give it a
        // size.
        save(service.onCreateInputView(), "target/keyboard.png");
    }

    private static void save(View view, String file) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight() > 0 ? view.getHeight() : 0,
                        view.getHeight() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The bitmap takes its size from the layout; a view that measures to zero height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // For PNG, which is lossless, the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
