package ir.zalleria.keyboard.ui;

import app.core.KotlinHelpers;
import app.core.LoadAmountChips;
import app.core.NavigationClickListener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

import ir.zalleria.keyboard.R;

import kotlin.Result;
import kotlin.Unit;

public final class SupportActivity extends AppCompatActivity {

    public LinearLayout zibalCard;
    public LinearLayout paypalCard;
    public LinearLayout usdtCard;
    public LinearLayout amountChips;
    public TextView noneText;

    /**
     * The copied toast is shown whether or not the clipboard was reachable or the copy succeeded.
     */
    public final void copyToClipboard(String text) {
        Object systemService = getSystemService("clipboard");
        ClipboardManager clipboardManager;
        // A missing or unexpected clipboard service is treated as null and the copy is skipped.
        clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        if (clipboardManager != null) {
            Object exception;
            // Clipboard failures are caught and turned into a result value so a throwing copy
            // cannot crash the screen.
            try {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("typa", text));
                exception = Boolean.TRUE;
            } catch (Throwable th) {
                exception = KotlinHelpers.createFailure(th);
            }
            if (exception instanceof Result.Failure) {
                exception = Boolean.FALSE;
            }
            ((Boolean) exception).booleanValue();
        }
        Toast.makeText(this, R.string.copied, 0).show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_support);
        MaterialToolbar p = findViewById(R.id.toolbar);
        p.setNavigationIcon(R.drawable.ic_arrow_back);
        p.setNavigationOnClickListener(new NavigationClickListener(5, this));
        View p2 = findViewById(R.id.txtNone);
        noneText = (TextView) p2;
        View p3 = findViewById(R.id.cardZibal);
        zibalCard = (LinearLayout) p3;
        View p4 = findViewById(R.id.cardPaypal);
        paypalCard = (LinearLayout) p4;
        View p5 = findViewById(R.id.cardUsdt);
        usdtCard = (LinearLayout) p5;
        View p6 = findViewById(R.id.amountChips);
        amountChips = (LinearLayout) p6;
        // The amount chips are filled asynchronously within the activity lifecycle, so the job
        // stops when the activity is destroyed.
        KotlinHelpers.launch(KotlinHelpers.lifecycleScope(this), new LoadAmountChips(this));
    }

    /**
     * Opens the link in an external app; any failure, such as no app handling the link, shows a
     * generic error toast instead of crashing.
     */
    public final void openUrl(String url) {
        Object exception;
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            exception = Unit.INSTANCE;
        } catch (Throwable th) {
            exception = KotlinHelpers.createFailure(th);
        }
        if (KotlinHelpers.exceptionOrNull(exception) != null) {
            Toast.makeText(this, R.string.error_generic, 0).show();
        }
    }
}
