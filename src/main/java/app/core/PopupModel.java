/*
 * Shared base for list-shaped menu popups that show a MenuBuilder and turn list clicks into menu
 * item actions. The static helpers size a popup to its widest item, capped at a limit, and report
 * whether any visible item has an icon. Subclasses receive the anchor, offsets, gravity, menu and
 * dismiss listener through the abstract setters. The presenter hooks here do nothing or return
 * false.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.view.menu.SubMenuBuilder;

public abstract class PopupModel implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    public static int measureMaxItemWidth(MenuListAdapter adapter, Context context, int limit) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int maxWidth = 0;
        int prevType = 0;
        View view = null;
        FrameLayout frameLayout = null;
        int itemCount = adapter.getCount();
        for (int i = 0; i < itemCount; i++) {
            int type = adapter.getItemViewType(i);
            // A change of view type drops the recycled view, so the adapter is never handed a view
            // of another type.
            if (type != prevType) {
                prevType = type;
                view = null;
            }
            if (frameLayout == null) {
                // One parent frame is created only when there is at least one item, and it is
                // shared by every getView call.
                frameLayout = new FrameLayout(context);
            }
            view = adapter.getView(i, view, frameLayout);
            view.measure(widthSpec, heightSpec);
            int width = view.getMeasuredWidth();
            // Returns as soon as one item reaches the limit: widths 120 and then 300 with limit
            // 250 give 250, and no later items are measured.
            if (width >= limit) {
                return limit;
            }
            if (width > maxWidth) {
                maxWidth = width;
            }
        }
        return maxWidth;
    }

    public static boolean hasVisibleItemWithIcon(MenuBuilder menu) {
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {

    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int flags;
        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        MenuListAdapter menuAdapter;
        // A list with header or footer views wraps the menu adapter, so the inner adapter is
        // unwrapped to reach the menu. The item itself is taken from the outer adapter at the
        // clicked position.
        if (listAdapter instanceof HeaderViewListAdapter) {
            menuAdapter = (MenuListAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            menuAdapter = (MenuListAdapter) listAdapter;
        }
        MenuBuilder menu = menuAdapter.menu;
        MenuItem item = (MenuItem) listAdapter.getItem(position);
        // A StandardMenuPopup passes flag 4 to performItemAction; any other popup passes 0.
        if (!(this instanceof StandardMenuPopup)) {
            flags = 0;
        } else {
            flags = 4;
        }
        menu.performItemAction(item, this, flags);
    }

    public abstract void setAnchorView(View anchorView);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setMenu(MenuBuilder menu);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setHorizontalOffset(int x);

    public abstract void setVerticalOffset(int y);

    public abstract void setDropdownMode(int gravity);
}
