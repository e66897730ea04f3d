package app.core;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ir.zalleria.keyboard.R;

import java.util.WeakHashMap;

public class PopupSource {
    public PopupWindow.OnDismissListener dismissListener;
    public boolean forceShowIcon;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public PopupCallback menuCallback;
    public final MenuModel menuBuilder;
    public PopupModel popup;
    public final Context context;
    /**
     * 8388611 is Gravity.START, so the popup aligns to the leading edge in both layout directions.
     */
    public int gravity = 8388611;
    public View anchorView;
    public final PopupDismissListener forwardingListener = new PopupDismissListener(this);

    public PopupSource(int popupStyleAttr, int popupStyleRes, Context context, View view, MenuModel menuBuilder, boolean overflowOnly) {
        this.context = context;
        this.menuBuilder = menuBuilder;
        this.anchorView = view;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    /**
     * Built lazily and cached until dismiss. Changes to gravity, callback, icons or anchor made
     * after the first build do not reach the cached popup.
     */
    public final PopupModel getPopup() {
        PopupModel popupModel;
        if (this.popup == null) {
            Context context = this.context;
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            // The smaller of width and height is compared, so rotation alone never switches
            // between the large-screen and the compact popup.
            DisplayHelper.getSize(defaultDisplay, point);
            // Wide screens get the popup variant that is built without the menu
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                popupModel = new LargeScreenMenuPopup(this.context, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowOnly);
            } else {
                popupModel = new CompactMenuPopup(this.popupStyleAttr, this.popupStyleRes, this.context, this.anchorView, this.menuBuilder, this.overflowOnly);
            }
            popupModel.setMenu(this.menuBuilder);
            popupModel.setOnDismissListener(this.forwardingListener);
            popupModel.setAnchorView(this.anchorView);
            popupModel.setCallback(this.menuCallback);
            popupModel.setForceShowIcon(this.forceShowIcon);
            popupModel.setGravity(this.gravity);
            this.popup = popupModel;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        ShowablePopup showablePopup = this.popup;
        return showablePopup != null && showablePopup.isShowing();
    }

    /**
     * Only drops the cached popup and notifies dismissListener. The next getPopup builds a fresh
     * popup with the current settings.
     */
    public void dismiss() {
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean showTitle) {
        PopupModel popup = getPopup();
        popup.setShowTitle(showTitle);
        if (useOffsets) {
            int gravity = this.gravity;
            View view = this.anchorView;
            WeakHashMap weakHashMap = ViewAnimatorRegistry.animators;
            // Masking with 7 keeps the horizontal gravity. 5 is RIGHT, so for right-aligned popups
            // x moves left by the anchor width.
            if ((Gravity.getAbsoluteGravity(gravity, ViewDirection.getLayoutDirection(view)) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // The epicenter is a 48dp square centred on (x, y). At density 2.0 halfSize is 48,
            // giving x-48 to x+48.
            int halfSize = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.show();
    }
}
