/*
 * A base class whose fields serve two separate roles, chosen by the constructor. Built with a
 * RoomDatabase, it pools one compiled SQL statement: acquire hands out the shared statement when
 * it is free and compiles a new one otherwise, and release frees it. Built with a Context, it
 * caches a MenuItemWrapperICS for each support menu item. Subclasses supply the map- and
 * list-style abstract methods used by toArray and the static set and map helpers.
 */
package app.core;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class SharedStatement {

    // These fields are shared between the statement-pool use and the menu-wrapper use of this class.
    public Object database;
    /**
     * An AtomicBoolean in the statement role and a SimpleArrayMap in the menu role, so the methods
     * of each role need the matching constructor.
     */
    public Object inUse;
    public Object statementHolder;

    public SharedStatement(Context context) {
        this.database = context;
    }

    /**
     * Two sets count as equal when they have the same size and the first contains every element of
     * the second. A NullPointerException or ClassCastException from containsAll counts as not
     * equal. For example, {a,b} against {b,a} gives true, and {a,b} against {a} gives false.
     */
    public static boolean setsEqual(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set otherSet = (Set) obj;
        try {
            if (set.size() == otherSet.size()) {
                if (set.containsAll(otherSet)) {
                    return true;
                }
            }
            return false;
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    /**
     * Removes through the key iterator every key not found in the collection. It returns true only
     * if something was removed. For example, keys {a,b,c} with collection [a] leaves {a} and
     * returns true.
     */
    public static boolean retainAllKeys(Map map, Collection collection) {
        int size = map.size();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return size != map.size();
    }

    public abstract void clear();

    public abstract Object get(int index, int column);

    public abstract Map getColumns();

    public abstract String getSql();

    public abstract int indexOf(Object obj);

    public abstract int lastIndexOf(Object obj);

    public abstract void put2(Object obj, Object obj2);

    public abstract void removeAt(int i);

    public abstract Object replace(int i, Object obj);

    public abstract int size();

    /**
     * Follows the Collection.toArray(T[]) contract. A larger array of the same component type is
     * allocated when array is too small, and a null is written just after the last element when
     * there is room. The column is passed through to get(index, column).
     */
    public final Object[] toArray(int column, Object[] array) {
        int size = size();
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int index = 0; index < size; index++) {
            array[index] = get(index, column);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        // Items that are not SupportMenuItem are returned unwrapped.
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem wrappableMenuItem = (SupportMenuItem) menuItem;
        if (((SimpleArrayMap) this.inUse) == null) {
            this.inUse = new SimpleArrayMap<>();
        }
        // Each support item is wrapped once and the same wrapper is returned afterwards, so
        // callers see a stable identity for each item.
        MenuItem cachedWrapper = (MenuItem) ((SimpleArrayMap) this.inUse).getOrDefault(wrappableMenuItem, null);
        if (cachedWrapper == null) {
            MenuItemWrapperICS menuItemWrapper = new MenuItemWrapperICS((Context) this.database, wrappableMenuItem);
            ((SimpleArrayMap) this.inUse).put(wrappableMenuItem, menuItemWrapper);
            return menuItemWrapper;
        }
        return cachedWrapper;
    }

    public SharedStatement(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.inUse = new AtomicBoolean(false);
        // The shared statement is compiled on the first acquire, not when the object is built.
        Function0<SupportSQLiteStatement> compileShared = () -> ((RoomDatabase) this.database).compileStatement(getSql());
        this.statementHolder = LazyKt.lazy(compileShared);
    }

    public final SupportSQLiteStatement acquire() {
        ((RoomDatabase) this.database).assertNotMainThread();
        // Only one caller can take the shared statement at a time. A concurrent caller gets a
        // newly compiled statement of the same SQL instead.
        if (((AtomicBoolean) this.inUse).compareAndSet(false, true)) {
            return (SupportSQLiteStatement) ((Lazy) this.statementHolder).getValue();
        }
        String sql = getSql();
        return ((RoomDatabase) this.database).compileStatement(sql);
    }

    public final void release(SupportSQLiteStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        // The flag is reset only when the shared statement is returned. A separately compiled
        // statement passed here leaves the flag unchanged.
        if (statement == ((SupportSQLiteStatement) ((Lazy) this.statementHolder).getValue())) {
            ((AtomicBoolean) this.inUse).set(false);
        }
    }

    /**
     * Leaves all three fields null, so none of the methods that use them can run until a subclass
     * sets them.
     */
    public SharedStatement() {
    }
}
