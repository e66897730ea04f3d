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

/**
 * One base class serves two unrelated uses: a pooled compiled statement tied to a RoomDatabase,
 * and a cache of menu item wrappers tied to a Context. Which constructor ran decides what the
 * three fields hold, so only call the methods that match it.
 */
public abstract class SharedStatement {

    // These fields are shared between the statement-pool use and the menu-wrapper use of this class.
    public Object database;
    public Object inUse;
    public Object statementHolder;

    public SharedStatement(Context context) {
        this.database = context;
    }

    /**
     * Two sets are equal when they are the same object, or the same size with every element of obj
     * contained in set. Elements that are null or of an unsupported type make the check throw, and
     * that is treated as not equal.
     */
    public static boolean setsEqual(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set2 = (Set) obj;
        try {
            if (set.size() == set2.size()) {
                if (set.containsAll(set2)) {
                    return true;
                }
            }
            return false;
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    /**
     * Removes every key of the map that the collection does not contain. Returns true only if at
     * least one entry was removed.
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

    public abstract Object get(int i, int i2);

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
     * allocated when objArr is too small, and a null is written just after the last element when
     * there is room. The column i is passed through to get(index, i).
     */
    public final Object[] toArray(int i, Object[] objArr) {
        int size = size();
        if (objArr.length < size) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i2] = get(i2, i);
        }
        if (objArr.length > size) {
            objArr[size] = null;
        }
        return objArr;
    }

    /**
     * Only WrappableMenuItem instances get wrapped, and each one gets a single wrapper that is
     * created lazily and reused on later calls. Any other item is returned unchanged.
     */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem wrappableMenuItem = (SupportMenuItem) menuItem;
        if (((LookupMap) this.inUse) == null) {
            this.inUse = new LookupMap();
        }
        MenuItem menuItem2 = (MenuItem) ((LookupMap) this.inUse).getOrDefault(wrappableMenuItem, null);
        if (menuItem2 == null) {
            MenuItemWrapperICS menuItemWrapper = new MenuItemWrapperICS((Context) this.database, wrappableMenuItem);
            ((LookupMap) this.inUse).put(wrappableMenuItem, menuItemWrapper);
            return menuItemWrapper;
        }
        return menuItem2;
    }

    /**
     * In the statement-pool use, inUse marks whether the one shared statement is checked out, and
     * statementHolder creates that statement lazily.
     */
    public SharedStatement(RoomDatabase database) {
        CommonUtils.checkNotNullParameter(database, "database");
        this.database = database;
        this.inUse = new AtomicBoolean(false);
        Function0<SupportSQLiteStatement> switchToggleAction = () -> ((RoomDatabase) this.database).compileStatement(getSql());
        this.statementHolder = LazyKt.lazy(switchToggleAction);
    }

    /**
     * The first caller gets the shared statement. While it is checked out, each further caller
     * gets a newly compiled statement that is not pooled.
     */
    public final SupportSQLiteStatement acquire() {
        ((RoomDatabase) this.database).assertNotMainThread();
        if (((AtomicBoolean) this.inUse).compareAndSet(false, true)) {
            return (SupportSQLiteStatement) ((Lazy) this.statementHolder).getValue();
        }
        String sql = getSql();
        return ((RoomDatabase) this.database).compileStatement(sql);
    }

    /**
     * Only releasing the shared statement clears the in-use flag. Releasing a statement compiled
     * for a concurrent caller does nothing here.
     */
    public final void release(SupportSQLiteStatement statement) {
        CommonUtils.checkNotNullParameter(statement, "statement");
        if (statement == ((SupportSQLiteStatement) ((Lazy) this.statementHolder).getValue())) {
            ((AtomicBoolean) this.inUse).set(false);
        }
    }

    public SharedStatement() {
    }

    /** The Kotlin runtime's parameter check, handed on to KotlinHelpers. */
    private static final class CommonUtils {
        static void checkNotNullParameter(Object value, String name) {
            KotlinHelpers.checkParameterNotNull(value, name);
        }
    }

    /** androidx.collection.SimpleArrayMap under the name wrapMenuItem uses for its wrapper cache. */
    private static final class LookupMap extends SimpleArrayMap<Object, Object> {
    }
}
