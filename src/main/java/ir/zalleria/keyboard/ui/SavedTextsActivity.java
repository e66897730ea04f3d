/*
 * Lists saved texts in a RecyclerView with drag handling and lets the user add or edit one in a
 * dialog. onCreate takes the saved-text DAO from the shared database provider and wires the back
 * arrow and add button to ActionClickListener with modes 0 and 1. It then launches two coroutines
 * in the lifecycle scope, one loading the texts and one observing them, so both stop when the
 * activity is destroyed. showEditDialog serves both a new entry (null) and an existing one.
 */
package ir.zalleria.keyboard.ui;

import app.core.ActionClickListener;
import app.core.ClearSlotListener;
import app.core.DialogShowListener;
import app.core.KotlinHelpers;
import app.core.ObserveSavedTexts;
import app.core.SavedText;
import app.core.SavedTextAdapter;
import app.core.SavedTextDao;
import app.core.SavedTextsCallback;
import app.core.SavedTextsDragCallback;
import app.core.SavedTextsLoader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.data.db.AppDatabase;

public final class SavedTextsActivity extends AppCompatActivity {

    public SavedTextDao savedTextDao;
    public SavedTextAdapter adapter;

    public boolean pendingRefresh;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_texts);
        savedTextDao = AppDatabase.provider.getDatabase(this).savedTextDao();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
        // Both adapter callbacks are the same class, told apart only by mode 0 or 1.
        adapter = new SavedTextAdapter(this, new SavedTextsCallback(this, 0), new SavedTextsCallback(this, 1));
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        SavedTextsDragCallback callback = new SavedTextsDragCallback(this);
        // ItemTouchHelper takes its drag and swipe behaviour from the callback.
        new ItemTouchHelper(callback).attachToRecyclerView(recycler);
        ExtendedFloatingActionButton fab = findViewById(R.id.btnAdd);
        fab.setOnClickListener(new ActionClickListener(this, 1));
        KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), (scope, continuation) -> new SavedTextsLoader(this).load(continuation));
        // With the open_add extra, an empty add dialog opens at once, without waiting for the
        // loader coroutine.
        if (getIntent().getBooleanExtra("open_add", false)) {
            showEditDialog(null);
        }
        KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), (scope, continuation) -> new ObserveSavedTexts(this).run(continuation));
    }

    public final void showEditDialog(SavedText saved) {
        View view = LayoutInflater.from(this).inflate(R.layout.screen_saved_text_edit, null, false);
        EditText titleEdit = view.findViewById(R.id.editTitle);
        EditText contentEdit = view.findViewById(R.id.editContent);
        // A null entry, or a null title or content, leaves the field empty.
        String title = saved != null ? saved.getTitle() : null;
        titleEdit.setText(title != null ? title : "");
        String content = saved != null ? saved.getContent() : null;
        contentEdit.setText(content != null ? content : "");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A null entry gets the new-text title; an existing one gets the edit title.
        int titleRes = saved == null ? R.string.saved_new_title : R.string.saved_edit_title;
        // Title and neutral button are written straight into the dialog parameters
        builder.setTitle(titleRes);
        builder.setView(view);
        // The builder gives save no action. DialogShowListener, run once the dialog is shown,
        // receives both fields, the dialog and the entry.
        builder.setPositiveButton(R.string.save, null);
        // The clear-slot button exists only when editing an existing entry.
        if (saved != null) {
            ClearSlotListener clearListener = new ClearSlotListener(this, 1, saved);
            builder.setNeutralButton(R.string.saved_clear_slot, clearListener);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(titleEdit, contentEdit, dialog, saved, this));
        dialog.show();
    }
}
