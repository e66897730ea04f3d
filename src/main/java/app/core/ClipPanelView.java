/*
 * Builds the clipboard panel of the keyboard. The top row holds a search field, a clear-all button
 * and a close button, and under it sit two tabs. A FrameLayout stacks a text grid, an image grid
 * and an empty-state message, and visibility decides which of them shows. Attaching to a window
 * creates a coroutine scope on the main dispatcher and starts observeClips, which collects a Room
 * query into the text list. Detaching cancels that work. Item actions such as commit, pin toggle,
 * delete, edit and image paste go through the Bridge or through coroutines in the same scope.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.core.content.ContextCompat;

import android.content.Intent;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.data.db.AppDatabase;

/**
 * Each of the two ContentAdapters is built with this panel and a mode number: 0 for text clips and
 * 1 for images.
 */
public final class ClipPanelView extends LinearLayout {
    public final ContentAdapter imageAdapter;
    public final RecyclerView imageList;
    /**
     * False while the text tab is shown. selectMode is the only method here that changes it.
     */
    public boolean imagesMode;
    /**
     * Non-null only between onAttachedToWindow and onDetachedFromWindow. observeClips, toggle and
     * delete do nothing while it is null.
     */
    public CoroutineScope controller;
    public final TextView emptyView;
    public final ContentAdapter textAdapter;
    public final RecyclerView textList;
    public final EditText searchField;
    /**
     * A blank value makes observeClips use the unfiltered query.
     */
    public String searchQuery;
    public final TextView textTabView;
    public final TextView imageTabView;
    public final Bridge bridge;
    /**
     * The coroutine that currently collects clips into the list. It is kept so the next
     * observeClips call or a detach can cancel it.
     */
    public Job searchJob;
    public final TextView titleView;
    public final ClipRepository repository;
    public KeyboardTheme theme;

    public ClipPanelView(Context context, Bridge bridge) {
        super(context);
        this.bridge = bridge;
        AppDatabase db = AppDatabase.provider.getDatabase(context);
        // The clip DAO serves as the repository. Its database and dispatcher fields are used by
        // the query and delete code below.
        repository = db.clipDao();
        // The starting theme, which stays in use until setTheme is called.
        this.theme = ThemeLoader.findTheme(context, "ios_light");
        searchQuery = "";
        textAdapter = new ContentAdapter(this, 0);
        imageAdapter = new ContentAdapter(this, 1);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(CommonUtils.panelBackgroundColor(this.theme));
        int padding = CommonUtils.dp(context, 8.0F);
        setPadding(padding, padding, padding, padding);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        searchField = new EditText(context);
        searchField.setHint(context.getString(R.string.clip_search_hint));
        searchField.setText("");
        searchField.setTextSize(14f);
        searchField.setMaxLines(1);
        searchField.setSingleLine();
        searchField.setInputType(InputType.TYPE_CLASS_TEXT);
        // Focusing the search field does not bring up the system soft keyboard.
        searchField.setShowSoftInputOnFocus(false);
        searchField.setTextColor(this.theme.getNormalLabelColor());
        searchField.setHintTextColor(this.theme.getNormalHintColor());
        GradientDrawable searchBg = new GradientDrawable();
        searchBg.setCornerRadius(CommonUtils.dp(context, 18.0F));
        searchBg.setColor(this.theme.getNormalKeyColor());
        searchField.setBackground(searchBg);
        int searchPadH = CommonUtils.dp(context, 14.0F);
        int searchPadV = CommonUtils.dp(context, 7.0F);
        searchField.setPadding(searchPadH, searchPadV, searchPadH, searchPadV);
        // Typing and focus on the search field are handled by these two listeners. Both receive
        // this panel.
        searchField.addTextChangedListener(new SearchTextWatcher(this, 2));
        searchField.setOnFocusChangeListener(new FocusChangeHandler(2, this));
        TextView clearAll = new TextView(context);
        clearAll.setText(context.getString(R.string.panel_clear_all));
        // A fixed red is used regardless of theme. The background below is the same red at low
        // alpha.
        clearAll.setTextColor(0xFFE53935);
        clearAll.setTextSize(13f);
        int clearPadH = CommonUtils.dp(context, 14.0F);
        int clearPadV = CommonUtils.dp(context, 6.0F);
        clearAll.setPadding(clearPadH, clearPadV, clearPadH, clearPadV);
        GradientDrawable clearAllBg = new GradientDrawable();
        clearAllBg.setCornerRadius(CommonUtils.dp(context, 16.0F));
        clearAllBg.setColor(0x22E53935);
        clearAll.setBackground(clearAllBg);
        clearAll.setClickable(true);
        clearAll.setOnClickListener(new PanelClickListener(this, 0));
        KeyboardTheme theme = this.theme;
        ImageButton closeBtn = CommonUtils.createIconButton(context, theme, "ic_close", theme.getNormalLabelColor(), context.getString(R.string.panel_close), new PanelAction(this, 2));
        // Width 0 with weight 1 lets the search field take all the header width that the clear and
        // close buttons leave over.
        LinearLayout.LayoutParams searchLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        header.addView(searchField, searchLp);
        LinearLayout.LayoutParams clearLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int clearMargin = CommonUtils.dp(context, 8.0F);
        clearLp.setMargins(clearMargin, 0, clearMargin, 0);
        header.addView(clearAll, clearLp);
        int closeSize = CommonUtils.dp(context, 40.0F);
        LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(closeSize, closeSize);
        header.addView(closeBtn, closeLp);
        LinearLayout.LayoutParams headerLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(header, headerLp);
        textTabView = createTab(context, context.getString(R.string.clip_tab_text), new PanelAction(this, 0));
        imageTabView = createTab(context, context.getString(R.string.clip_tab_images), new PanelAction(this, 1));
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        int tabsPadV = CommonUtils.dp(context, 4.0F);
        tabs.setPadding(0, tabsPadV, 0, tabsPadV);
        LinearLayout.LayoutParams textTabLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int tabMargin = CommonUtils.dp(context, 6.0F);
        textTabLp.setMargins(tabMargin, 0, tabMargin, 0);
        tabs.addView(textTabView, textTabLp);
        LinearLayout.LayoutParams imageTabLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabs.addView(imageTabView, imageTabLp);
        LinearLayout.LayoutParams tabsLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(tabs, tabsLp);
        textList = new RecyclerView(context, null);
        // Both grids use three columns.
        textList.setLayoutManager(new GridLayoutManager(context, 3));
        textList.setAdapter(textAdapter);
        textList.setClipToPadding(false);
        textList.setPadding(0, CommonUtils.dp(context, 6.0F), 0, 0);
        imageList = new RecyclerView(context, null);
        imageList.setLayoutManager(new GridLayoutManager(context, 3));
        imageList.setAdapter(imageAdapter);
        imageList.setClipToPadding(false);
        imageList.setPadding(0, CommonUtils.dp(context, 6.0F), 0, 0);
        // Hidden at start, to match imagesMode being false.
        imageList.setVisibility(View.GONE);
        emptyView = new TextView(context);
        emptyView.setText(context.getString(R.string.panel_clipboard_empty));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(14f);
        emptyView.setTextColor(this.theme.getNormalHintColor());
        emptyView.setVisibility(View.GONE);
        int emptyPadding = CommonUtils.dp(context, 20.0F);
        emptyView.setPadding(emptyPadding, emptyPadding, emptyPadding, emptyPadding);
        // The empty view is clickable and has its own listener, kind 1.
        emptyView.setOnClickListener(new PanelClickListener(this, 1));
        FrameLayout listWrap = new FrameLayout(context);
        listWrap.addView(textList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listWrap.addView(imageList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listWrap.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 makes the list area fill the vertical space left under the header
        // and tabs.
        LinearLayout.LayoutParams listLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        addView(listWrap, listLp);
        // Styles the tabs once so the text tab starts out shown as selected.
        updateTabs();
    }

    /**
     * Creates a 24dp square icon with 4dp padding. The drawable is looked up by resource name in
     * the app package. When no drawable has that name, getIdentifier returns 0 and the image stays
     * empty.
     */
    public static final ImageView createIcon(ClipPanelView panel, Context context, String name) {
        ImageView icon = new ImageView(context);
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id != 0) icon.setImageResource(id);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        icon.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        icon.setPadding(padding, padding, padding, padding);
        icon.setClickable(true);
        return icon;
    }

    /**
     * Creates a pill-shaped tab label with 14dp horizontal and 6dp vertical padding. Clicks go
     * through a ClickHandler of kind 6 that carries the given action. Colors are left to styleTab.
     */
    public final TextView createTab(Context context, String label, final PanelAction action) {
        TextView tab = new TextView(context);
        tab.setText(label);
        tab.setTextSize(13f);
        tab.setGravity(Gravity.CENTER);
        int padH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        int padV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        tab.setPadding(padH, padV, padH, padV);
        tab.setClickable(true);
        tab.setOnClickListener(new ClickHandler(this, action, 6));
        return tab;
    }

    public final void observeClips() {
        CoroutineScope scope = this.controller;
        // When the panel is detached there is no scope, so no collection starts.
        // onAttachedToWindow calls this method again once a scope exists.
        if (scope == null) {
            return;
        }
        Job job = this.searchJob;
        if (job != null) {
            // The earlier collector is cancelled so that only one query feeds the list at a time.
            job.cancel(null);
        }
        // isBlank is true for an empty query or one made only of whitespace. For example, "  "
        // still lists every clip.
        boolean blank = StringsKt.isBlank(this.searchQuery);
        ClipRepository repository = this.repository;
        Flow flow;
        if (blank) {
            // Pinned clips come first, then the newest, with at most 1000 rows.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM clips ORDER BY pinned DESC, createdAt DESC LIMIT 1000", 0);
            String[] tables = {"clips"};
            ClipQueryCallable callable = new ClipQueryCallable(repository, query, 0);
            RoomDatabase database = repository.database;
            FlowQuery flowQuery = new FlowQuery(false, database, tables, callable, null);
            flow = new RoomFlow(flowQuery);
        } else {
            String searchQueryFixed = this.searchQuery;
            // The query is bound as parameter 1 and wrapped in '%' on both sides, so it matches
            // anywhere in the text. For example, "abc" matches "xxabcyy".
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM clips WHERE text LIKE '%' || ? || '%' ORDER BY pinned DESC, createdAt DESC LIMIT 1000",
                    1);
            query.bindString(1, searchQueryFixed);
            String[] tables = {"clips"};
            // The callable takes kind 2 here against kind 0 for the unfiltered query.
            ClipQueryCallable callable = new ClipQueryCallable(repository, query, 2);
            RoomDatabase database = repository.database;
            FlowQuery flowQuery = new FlowQuery(false, database, tables, callable, null);
            flow = new RoomFlow(flowQuery);
        }
        Flow clips = flow;
        this.searchJob = KotlinHelpers.launch(scope, (s, continuation) -> new CollectCoroutine(clips, this).run(continuation));
    }

    /**
     * Exactly one tab is styled as selected, based on imagesMode.
     */
    public final void updateTabs() {
        styleTab(this, textTabView, !imagesMode);
        styleTab(this, imageTabView, imagesMode);
    }

    /**
     * A selected tab gets the theme accent color as its background with white text. An unselected
     * tab uses the key color and the label color. Both have a 16dp corner radius.
     */
    public static final void styleTab(ClipPanelView panel, TextView tab, boolean selected) {
        GradientDrawable bg = new GradientDrawable();
        Context context = panel.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int dp16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        bg.setCornerRadius((float) dp16);
        bg.setColor(selected ? panel.theme.accentColor : panel.theme.getNormalKeyColor());
        tab.setBackground(bg);
        tab.setTextColor(selected ? 0xFFFFFFFF : panel.theme.getNormalLabelColor());
    }

    public static final void selectMode(ClipPanelView panel, boolean images) {
        // Selecting the mode already shown does nothing, so no reload happens.
        if (panel.imagesMode != images) {
            panel.imagesMode = images;
            panel.updateTabs();
            panel.textList.setVisibility(images ? View.GONE : View.VISIBLE);
            panel.imageList.setVisibility(images ? View.VISIBLE : View.GONE);
            TextView emptyView = panel.emptyView;
            if (images) {
                // Images load only when the screenshot setting and the media permission both allow
                // it. Otherwise the grid stays hidden and the empty view explains that permission
                // is needed.
                if (panel.hasScreenshotPermission()) {
                    emptyView.setVisibility(View.GONE);
                    CoroutineScope scope = panel.controller;
                    if (scope != null) {
                        // Loading is skipped when the panel is detached and has no scope.
                        KotlinHelpers.launch(scope, new LoadImagesAction(panel, null));
                    }
                } else {
                    panel.imageList.setVisibility(View.GONE);
                    emptyView.setText(panel.getContext().getString(R.string.clip_images_need_permission));
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // In text mode, the empty message replaces the list only when the text adapter
                // holds zero items.
                boolean empty = panel.textAdapter.getItemCount() == 0;
                emptyView.setText(panel.getContext().getString(R.string.panel_clipboard_empty));
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                panel.textList.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Both conditions must hold. The "saveRecentScreenshots" flag in "typa_ui_prefs" must be true,
     * and it defaults to false. The image-read permission must also be granted. When the flag is
     * off, this returns false without checking the permission.
     */
    public final boolean hasScreenshotPermission() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        android.content.SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("typa_ui_prefs", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("saveRecentScreenshots", false)) {
            return false;
        }
        // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES. Older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? android.Manifest.permission.READ_MEDIA_IMAGES
                : android.Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(getContext(), permission)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new Job is made on every attach, so the panel works again after an earlier detach
        // cancelled its scope.
        Job scopeJob = CommonUtils.createJob();
        CoroutineContext scopeContext = scopeJob.plus(Dispatchers.getMain());
        this.controller = CommonUtils.createScope(scopeContext);
        // The system clipboard is captured before observeClips starts. The search field is
        // registered with the bridge while the panel is attached.
        bridge.captureSystemClipNow();
        bridge.setPanelSearchField(searchField);
        // This call must come after the scope is set, because observeClips returns early when
        // controller is null.
        observeClips();
    }

    @Override
    public final void onDetachedFromWindow() {
        Job job = this.searchJob;
        if (job != null) {
            // The collector is cancelled before the whole scope, and both fields are cleared.
            // After this, toggle, delete and observeClips do nothing until the next attach.
            job.cancel(null);
        }
        this.searchJob = null;
        CoroutineScope scope = this.controller;
        if (scope != null) {
            CommonUtils.cancel(scope);
        }
        this.controller = null;
        // The bridge stops referring to the search field while the panel is off screen.
        bridge.setPanelSearchField(null);
        super.onDetachedFromWindow();
    }

    /**
     * Recolors the existing views in place instead of rebuilding them.
     */
    public final void setTheme(KeyboardTheme t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.theme = t;
        setBackgroundColor(t.getBackgroundColor());
        titleView.setTextColor(t.getNormalLabelColor());
        emptyView.setTextColor(t.getNormalHintColor());
        searchField.setTextColor(t.getNormalLabelColor());
        searchField.setHintTextColor(t.getNormalHintColor());
        Drawable drawable = searchField.getBackground();
        // The search background is recolored only while it is still a GradientDrawable.
        GradientDrawable bg = drawable instanceof GradientDrawable ? (GradientDrawable)drawable : null;
        if (bg != null) bg.setColor(t.getNormalKeyColor());
        updateTabs();
        // Both adapters are asked to refresh so their items pick up the new theme.
        textAdapter.refresh();
        imageAdapter.refresh();
    }

    /** A tapped clip goes into the editor at the cursor. */
    public final void copyText(ClipItem item) {
        // Feedback is played first, then the clip text is committed through the bridge.
        bridge.playFeedback(this);
        bridge.commitText(item.text());
    }

    /** A long press pins an unpinned clip and unpins a pinned one. */
    public final boolean toggle(ClipItem item) {
        if (controller != null) {
            // A copy keeps the id, text and creation time with pinned flipped, and it is written
            // back through insertClip. When the panel is detached, nothing is written, but the
            // method still returns true.
            ClipItem toggled = new ClipItem(item.getId(), item.getText(), item.getCreatedAt(), !item.getPinned());
            KotlinHelpers.launch(controller, (s, continuation) -> repository.insertClip(toggled, (kotlin.coroutines.Continuation) continuation));
        }
        return true;
    }

    /** Removes one clip from the history. */
    public final void delete(ClipItem item) {
        // Clips without an id, and any clip while the panel is detached, are not deleted.
        if (controller != null && item.getId() != null) {
            DeleteClipJob job = new DeleteClipJob(0, item.getId(), repository);
            // The delete job runs on the repository's dispatcher, not on the main dispatcher of
            // the scope.
            KotlinHelpers.launch(controller, (s, continuation) -> BuildersKt.withContext(repository.dispatcher, (s2, c2) -> job.run(), continuation));
        }
    }

    /** Opens the clip in the clip editor. */
    public final void edit(Context context, ClipItem item) {
        Intent intent = new Intent().setClassName(context, "ir.zalleria.keyboard.ui.ClipEditActivity");
        // NEW_TASK is needed because the context here is not necessarily an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A missing id is sent as -1.
        intent.putExtra("clip_id", item.getId() == null ? -1L : item.getId());
        intent.putExtra("clip_text", item.text());
        context.startActivity(intent);
    }

    /** A tapped screenshot goes to the editor as an image, or where it takes none, on the clipboard. */
    public final void payImage(ImageItem item) {
        // The work is done by ClickHandler kind 7 with this panel and the image. No view is
        // passed.
        new ClickHandler(this, item, 7).onClick(null);
    }

}
