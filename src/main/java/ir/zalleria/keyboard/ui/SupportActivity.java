/*
 * Binds the toolbar, three card layouts, the amount-chip container and the none text. It then
 * fills them from a LoadAmountChips coroutine in the lifecycle scope. copyToClipboard and openUrl
 * are helpers that catch any failure rather than let it escape.
 */
package ir.zalleria.keyboard.ui;

import app.core.KotlinHelpers;
import app.core.LoadAmountChips;
import app.core.NavigationClickListener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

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

    public final void copyToClipboard(String text) {
        Object systemService = getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardManager clipboardManager;
        // If the service is missing or not a ClipboardManager, the copy is skipped.
        clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        if (clipboardManager != null) {
            Object result;
            try {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("typa", text));
                result = Boolean.TRUE;
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            // A failure is turned into false, and the boolean is then discarded, so the outcome
            // never reaches the caller.
            if (result instanceof Result.Failure) {
                result = Boolean.FALSE;
            }
            ((Boolean) result).booleanValue();
        }
        // The toast appears whether or not the copy happened.
        Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(5, this));
        noneText = findViewById(R.id.txtNone);
        zibalCard = findViewById(R.id.cardZibal);
        paypalCard = findViewById(R.id.cardPaypal);
        usdtCard = findViewById(R.id.cardUsdt);
        amountChips = findViewById(R.id.amountChips);
        // Every view field is assigned above, before the coroutine that uses this activity is
        // launched.
        KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), new LoadAmountChips(this));
    }

    public final void openUrl(String url) {
        Object result;
        try {
            // startActivity throws when no app can handle the intent. That failure, like any other
            // here, is caught and reported with a generic error toast.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        if (KotlinHelpers.exceptionOrNull(result) != null) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show();
        }
    }
}
