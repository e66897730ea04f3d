/*
 * Wraps one of several unrelated roles in a single class: each constructor sets a mode number and
 * fills the untyped slots owner, data and extra, and the methods for a role cast those slots back
 * to the types that role's constructor stored. Mode 2 reads styled attributes from a TypedArray,
 * mode 1 queries a LocationManager, mode 4 measures and lays out constraint widgets, mode 5
 * dispatches menu items, mode 6 exposes input content, mode 7 obtains view models, and mode 9
 * holds a Room insert adapter and a delete statement. A method called under another mode typically
 * fails at its first cast. The private aliases and extensions after the class map library members
 * onto the names the methods use.
 */
package app.core

import android.content.ClipDescription
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.constraintlayout.solver.PriorityGoalRow
import androidx.constraintlayout.solver.SolverVariable
import androidx.constraintlayout.solver.widgets.ConstraintWidget
import androidx.constraintlayout.solver.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * SizeStrategy is served from the ExtendedFloatingActionButton fields when extra holds such a
 * button, and ContentInfoImpl from the mode 6 slots; no override checks mode before it runs.
 */
class AttributeWrapper : SizeStrategy, ContentInfoImpl {

    /**
     * Role selector set by every constructor; only toString reads it, and every other method
     * relies on the caller having built the right mode.
     */
    @JvmField
    var mode: Int = 0

    /**
     * Holds the Context for modes 1 and 2, the widget list for mode 4, the Runnable for mode 5,
     * the content Uri for mode 6, the view-model store for mode 7 and the database for mode 9; it
     * stays null in mode 3.
     */
    @JvmField
    var owner: Any? = null

    /**
     * A val, so it is fixed at construction: the TypedArray, LocationManager, frame row,
     * menu-provider list, shared Measure, ClipDescription, factory or insert adapter, depending on
     * mode.
     */
    @JvmField
    val data: Any?

    @JvmField
    var extra: Any? = null

    /**
     * Mode 2: the Context is what AppCompatResources, the drawable manager and the font loader
     * receive, and the array must be released through recycle2 once reading is done.
     */
    constructor(ctx: Context, attrs: TypedArray) {
        mode = 2
        owner = ctx
        data = attrs
    }

    /**
     * Mode 3 keeps the frame in data and the target in extra but leaves owner null, which is what
     * toString then reports.
     */
    constructor(target: RowEntry, frame: RowEntry) {
        mode = 3
        extra = target
        data = frame
    }

    /**
     * Mode 1 pairs the LocationManager with a fresh DaylightState in extra, one per wrapper.
     */
    constructor(context: Context, location: LocationManager) {
        mode = 1
        extra = DaylightState()
        owner = context
        data = location
    }

    /**
     * Mode 5: providers sit in a CopyOnWriteArrayList, so hasPendingUpdate iterates a snapshot,
     * and a provider added or removed during dispatch does not disturb the loop.
     */
    constructor(activity: Runnable?) {
        mode = 5
        data = CopyOnWriteArrayList<MenuProviderEntry>()
        extra = HashMap<Int, Any?>()
        owner = activity
    }

    /**
     * Mode 4: one Measure object is reused by every applyToLayout call, owner collects the widgets
     * emptyList picks, and extra is the container that solveWithSize lays out.
     */
    constructor(container: LayoutWidgetContainer) {
        mode = 4
        owner = ArrayList<Any>()
        data = MeasureSpecs()
        extra = container
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) {
        mode = 6
        owner = contentUri
        data = description
        extra = linkUri
    }

    /**
     * Mode 7: the store caches models by key, the factory creates one on a miss, and
     * obtainViewModel copies the extras for each creation.
     */
    constructor(vm: ModelStore, factory: ModelFactory, extras: ModelExtras) {
        mode = 7
        owner = vm
        data = factory
        extra = extras
    }

    constructor(owner: ModelStore, factory: ModelFactory) : this(
        owner,
        factory,
        EmptyExtras.INSTANCE
    ) {
        mode = 7
    }

    /**
     * Takes the owner's store and, when the owner implements HasDefaultViewModelProviderFactory,
     * its default creation extras; any other owner gets the empty extras.
     */
    constructor(owner: StoreOwner, factory: DefaultModelFactory) : this(
        owner.getStore(),
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.INSTANCE
    ) {
        mode = 7
    }

    /**
     * Mode 9: both helpers receive this wrapper and the database, and both apply !! to the
     * database, so a null database throws NullPointerException here.
     */
    constructor(db: RoomDatabase?) {
        mode = 9
        owner = db
        data = InsertAdapter(this, db, 1)
        extra = SharedStatement(this, db, 3)
    }

    /**
     * The caller chooses the mode: savedId goes to extra, owner to owner and factory to data, so
     * the argument order differs from the slot order.
     */
    constructor(savedId: Any?, owner: Any?, factory: Any?, mode: Int) {
        this.mode = mode
        extra = savedId
        this.owner = owner
        data = factory
    }

    fun hasValue2(index: Int): Boolean {
        return (data as TypedArray).hasValue(index)
    }

    /**
     * Like the other TypedArray reads here, this needs mode 2 and an array not yet passed to
     * recycle2; the default comes back when the attribute is not defined.
     */
    fun getInt2(index: Int, defaultValue: Int): Int {
        return (data as TypedArray).getInt(index, defaultValue)
    }

    fun getBoolean2(index: Int, defaultValue: Boolean): Boolean {
        return (data as TypedArray).getBoolean(index, defaultValue)
    }

    fun getResourceId2(index: Int, defaultValue: Int): Int {
        return (data as TypedArray).getResourceId(index, defaultValue)
    }

    fun getString2(index: Int): String? {
        return (data as TypedArray).getString(index)
    }

    fun getText2(index: Int): CharSequence? {
        return (data as TypedArray).getText(index)
    }

    /**
     * When the attribute holds a non-zero resource id, the list is resolved through
     * AppCompatResources. Otherwise the array's own list is used: the attribute is absent, holds
     * an inline color (getResourceId gives 0), or AppCompat returned null.
     */
    fun getColorStateList2(index: Int): ColorStateList? {
        val data = data as TypedArray
        if (data.hasValue(index)) {
            val resourceId = data.getResourceId(index, 0)
            if (resourceId != 0) {
                AppCompatResources.getColorStateList(owner as Context, resourceId)?.let { return it }
            }
        }
        return data.getColorStateList(index)
    }

    /**
     * Same lookup as getColorStateList2, except that a non-zero resource id returns AppCompat's
     * result directly, null included, with no fallback to the array.
     */
    fun getDrawable2(index: Int): Drawable? {
        val data = data as TypedArray
        if (data.hasValue(index)) {
            val resourceId = data.getResourceId(index, 0)
            if (resourceId != 0) {
                return AppCompatResources.getDrawable(owner as Context, resourceId)
            }
        }
        return data.getDrawable(index)
    }

    /**
     * Goes through the shared drawable manager, locked on it so concurrent callers do not
     * interleave. Unlike getDrawable2, it returns null rather than the array's drawable when there
     * is no resource id. The context comes from owner and must be non-null, because the
     * getDrawable extension applies !!.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        val data = data as TypedArray
        if (data.hasValue(index)) {
            val resourceId = data.getResourceId(index, 0)
            if (resourceId != 0) {
                val cache = ResourceCache.get()
                val context = owner as Context?
                synchronized(cache) {
                    return cache.manager.getDrawable(context, resourceId, true)
                }
            }
        }
        return null
    }

    /**
     * Returns null without loading when the attribute has no resource id or the context is
     * restricted. The TypedValue kept in extra is created on first use and handed to the loader on
     * every later call.
     */
    fun getFont(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = (data as TypedArray).getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        if (extra as TypedValue? == null) {
            extra = TypedValue()
        }
        val owner = owner as Context?
        return if (owner!!.isRestricted) {
            null
        } else {
            TypefaceLoader.loadFont(
                owner,
                resourceId,
                extra as TypedValue?,
                style,
                callback,
                true,
                false
            )
        }
    }

    /**
     * getDimensionPixelOffset truncates, while getDimensionPixelSize below rounds and keeps a
     * non-zero dimension at least one pixel: for 2.6px the offset is 2 and the size is 3.
     */
    fun getDimensionOffset(index: Int, defaultValue: Int): Int {
        return (data as TypedArray).getDimensionPixelOffset(index, defaultValue)
    }

    fun getDimensionSize(index: Int, defaultValue: Int): Int {
        return (data as TypedArray).getDimensionPixelSize(index, defaultValue)
    }

    /**
     * After recycle the array must not be touched again, so every read above has to happen before
     * this call.
     */
    fun recycle2() {
        (data as TypedArray).recycle()
    }

    /**
     * Mode 1: gives null when the provider is disabled or has no last fix, and also when either
     * call throws, for example a SecurityException without location permission.
     */
    fun getLastLocation(provider: String): Location? {
        return try {
            val locationManager = data as LocationManager
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.getLastKnownLocation(provider)
            } else null
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * The mode 6 getters return the slots the constructor filled: link Uri from extra, content Uri
     * from owner, description from data.
     */
    override fun getLinkUri(): Uri? {
        return extra as Uri?
    }

    override fun getContentUri(): Uri? {
        return owner as Uri?
    }

    override fun getDescription(): ClipDescription? {
        return data as ClipDescription?
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    override fun requestPermission() {
    }

    /**
     * Offers the item to each provider in list order and stops at the first one that handles it.
     * An empty list, or no provider handling it, gives false, and a null entry throws at !!.
     */
    fun hasPendingUpdate(item: MenuItem): Boolean {
        for (entry in data as CopyOnWriteArrayList<MenuProviderEntry?>) {
            if (entry!!.onMenuItemSelected(item)) return true
        }
        return false
    }

    /**
     * Each call reads the private field by reflection anew; nothing is cached between calls.
     */
    override fun getPaddingStart(): Int {
        return (extra as ExtendedFloatingActionButton?)!!.C
    }

    override fun getPaddingEnd(): Int {
        return (extra as ExtendedFloatingActionButton?)!!.D
    }

    /**
     * An original size of 0 becomes -2 (ViewGroup.LayoutParams.WRAP_CONTENT) and other values pass
     * through, so originals 0 and 120 give params (WRAP_CONTENT, 120).
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = extra as ExtendedFloatingActionButton?
        return ViewGroup.LayoutParams(
            if (button!!.J == 0) -2 else button.J,
            if (button.K == 0) -2 else button.K
        )
    }

    /**
     * The original width J picks the source: -1 (MATCH_PARENT) asks the SizeStrategy in owner, any
     * value other than 0 and -2 is returned as is, and 0 or -2 asks the SizeStrategy in data. For
     * J = 200 the result is 200; for J = -2 it is data.getWidth().
     */
    override fun getWidth(): Int {
        val button = extra as ExtendedFloatingActionButton?
        val sizeSource = if (button!!.J == -1) owner else if (button.J != 0 && button.J != -2) return button.J
        else data
        return (sizeSource as SizeStrategy).getWidth()
    }

    /**
     * Mirrors getWidth with the original height K: owner for -1, K itself for values other than 0
     * and -2, and data for 0 or -2.
     */
    override fun getHeight(): Int {
        val button = extra as ExtendedFloatingActionButton?
        val sizeSource = if (button!!.K == -1) owner else if (button.K != 0 && button.K != -2) return button.K
        else data
        return (sizeSource as SizeStrategy).getHeight()
    }

    /**
     * Mode 4: loads the shared Measure from the widget, lets the measurer fill it and copies the
     * result back. needsSolverPass is cleared first, so the returned flag reflects only this
     * measurement. measurer must be non-null.
     */
    fun applyToLayout(strategy: Int, widget: LayoutWidget, measurer: WidgetMeasurer?): Boolean {
        val measure = data as MeasureSpecs
        val behaviors = widget.dimensionBehaviors
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        (data as MeasureSpecs).verticalDimension = widget.getHeight()
        val measure2 = data as MeasureSpecs
        measure2.needsSolverPass = false
        measure2.measureStrategy = strategy
        val horizontalMatch = measure2.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatch = measure2.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        // A ratio counts only on a MATCH_CONSTRAINT side with a positive dimensionRatio, and with
        // resolved default 4 on that side the side is measured as FIXED. For example, horizontal
        // MATCH_CONSTRAINT with ratio 1.5 and defaults[0] = 4 gives the measurer a FIXED
        // horizontal behaviour at the current width.
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val defaults = widget.matchConstraintDefaults
        if (horizontalRatio && defaults[0] == 4) {
            measure2.horizontalBehavior = DimensionBehaviour.FIXED
        }
        if (verticalRatio && defaults[1] == 4) {
            measure2.verticalBehavior = DimensionBehaviour.FIXED
        }
        measurer!!.measure(widget, data as MeasureSpecs)
        // The measured size, baseline flag and baseline distance replace the widget's own values
        // before the strategy is reset.
        widget.setWidth((data as MeasureSpecs).measuredWidth)
        widget.setHeight((data as MeasureSpecs).measuredHeight)
        val measure3 = data as MeasureSpecs
        widget.hasBaseline = measure3.measuredHasBaseline
        widget.setBaselineDistance(measure3.measuredBaseline)
        (data as MeasureSpecs).measureStrategy = 0
        return (data as MeasureSpecs).needsSolverPass
    }

    /**
     * Sets the size with the container's minimums at 0, since ConstraintWidget.setWidth and
     * setHeight raise a size that falls below the minimum. It then restores the saved minimums,
     * storing a negative one as 0: saved -5 becomes 0, and saved 40 stays 40. Layout runs on the
     * container held in extra, which need not be the parameter.
     */
    fun solveWithSize(container: LayoutWidgetContainer, pass: Int, width: Int, height: Int) {
        val savedMinWidth = container.minWidth
        val savedMinHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (savedMinWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = savedMinWidth
        }
        if (savedMinHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = savedMinHeight
        }
        (extra as LayoutWidgetContainer).pass = pass
        (extra as LayoutWidgetContainer).layout()
    }

    /**
     * Rebuilds the owner list from scratch with every child that has MATCH_CONSTRAINT on either
     * axis, leaving out widgets fixed on both axes, and then invalidates the container's graph.
     */
    fun emptyList(container: LayoutWidgetContainer) {
        (owner as ArrayList<Any?>).clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as LayoutWidget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == DimensionBehaviour.MATCH_CONSTRAINT || behaviors[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                (owner as ArrayList<Any?>).add(widget)
            }
        }
        container.invalidateGraph()
    }

    /**
     * Only mode 3 formats specially: with a SolverVariable in owner, it prints that variable's
     * nine strengths, each read by reflection, and then the variable itself. Because the mode 3
     * constructor leaves owner null, such a wrapper prints "[ ] null".
     */
    override fun toString(): String {
        if (mode != 3) {
            return super.toString()
        }
        var text = "[ "
        if (owner as WeightedVariable? != null) {
            for (i in 0 until 9) {
                text = text + (owner as WeightedVariable).strengths[i] + " "
            }
        }
        return text + "] " + (owner as WeightedVariable?)
    }

    /**
     * Mode 7: returns the model stored under key when it is an instance of the requested class.
     * isInstance is false for null, so a missing key or a model of another class leads to
     * creation, and the new model is stored under the same key and returned.
     */
    fun obtainViewModel(viewModelClass: Class<*>, key: String): ViewModel {
        val store = owner as ModelStore
        val existing = store.get(key)
        if (viewModelClass.isInstance(existing)) {
            return existing!!
        }

        // The constructor's extras are copied, so adding the key here leaves them unchanged for
        // the next call.
        val creationExtras = MutableModelExtras(extra as ModelExtras)
        creationExtras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key

        // A factory that implements only the one-argument create raises AbstractMethodError on the
        // two-argument call, and is then retried without extras.
        val viewModel = try {
            (data as ModelFactory).create(viewModelClass as Class<ViewModel>, creationExtras)
        } catch (e: AbstractMethodError) {
            (data as ModelFactory).create(viewModelClass as Class<ViewModel>)
        }

        // ViewModelStore.put clears the model it replaces.
        (owner as ModelStore).put(key, viewModel)
        return viewModel
    }

    companion object {
        @JvmField
        var instance: AttributeWrapper? = null

        /**
         * Builds a mode 2 wrapper with defStyleRes 0; the caller reads through it and then calls
         * recycle2.
         */
        @JvmStatic
        fun obtain(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): AttributeWrapper {
            return AttributeWrapper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }
}

/** The size of an ExtendedFloatingActionButton in one of its states (ExtendedFloatingActionButton.Size, package-private there). */
interface SizeStrategy {
    fun getPaddingStart(): Int

    fun getPaddingEnd(): Int

    fun getLayoutParams(): ViewGroup.LayoutParams

    fun getWidth(): Int

    fun getHeight(): Int
}

/** The content of an input commit (InputContentInfoCompat.InputContentInfoCompatImpl, private there). */
interface ContentInfoImpl {
    fun getContentUri(): Uri?

    fun getDescription(): ClipDescription?

    fun getLinkUri(): Uri?

    fun getInputContentInfo(): Any?

    fun requestPermission()
}

// The library classes the roles above copy, under the names the code uses.
private typealias RowEntry = PriorityGoalRow
private typealias WeightedVariable = SolverVariable
private typealias LayoutWidget = ConstraintWidget
private typealias LayoutWidgetContainer = ConstraintWidgetContainer
private typealias MeasureSpecs = BasicMeasure.Measure
private typealias WidgetMeasurer = BasicMeasure.Measurer
private typealias MenuProviderEntry = MenuProvider
private typealias ModelStore = ViewModelStore
private typealias StoreOwner = ViewModelStoreOwner
private typealias ModelFactory = ViewModelProvider.Factory
/**
 * Same type as ModelFactory, so the two factory-taking convenience constructors differ only in
 * their first parameter, ModelStore versus StoreOwner.
 */
private typealias DefaultModelFactory = ViewModelProvider.Factory
private typealias ModelExtras = CreationExtras
private typealias MutableModelExtras = MutableCreationExtras
private typealias EmptyExtras = CreationExtras.Empty
private typealias ResourceCache = AppCompatDrawableManager
private typealias FontCallback = ResourcesCompat.FontCallback

/**
 * Returns the Empty object itself, so INSTANCE and CreationExtras.Empty are the same value.
 */
private val CreationExtras.Empty.INSTANCE: CreationExtras get() = this

private fun ViewModelStoreOwner.getStore(): ViewModelStore = viewModelStore

// TintTypedArray's drawable cache: the manager itself, asked through its public getDrawable (the
// library's own call, which returns only drawables it knows how to tint, is package-private).
private val AppCompatDrawableManager.manager: AppCompatDrawableManager get() = this

/**
 * Forwards context and id to the manager's public getDrawable; a null context throws at !!.
 */
private fun AppCompatDrawableManager.getDrawable(context: Context?, resourceId: Int, failIfNotKnown: Boolean): Drawable? =
    getDrawable(context!!, resourceId)

/** ResourcesCompat's font loading, through its public getFont (the full loadFont is private there). */
private object TypefaceLoader {
    // Needs a non-null TypedValue, which getFont provides, and passes style and callback on to
    // ResourcesCompat.getFont.
    fun loadFont(
        context: Context,
        resourceId: Int,
        value: TypedValue?,
        style: Int,
        callback: FontCallback?,
        isRequestFromLayoutInflator: Boolean,
        isCachedOnly: Boolean,
    ): Typeface? = ResourcesCompat.getFont(context, resourceId, value!!, style, callback)
}

/** TwilightManager.TwilightState (private there): the twilight state kept with the location manager. */
private class DaylightState

// ConstraintWidget and BasicMeasure.Measure fields under the names the measuring code uses.
private val ConstraintWidget.dimensionBehaviors: Array<DimensionBehaviour> get() = mListDimensionBehaviors

private val ConstraintWidget.dimensionRatio: Float get() = mDimensionRatio

private val ConstraintWidget.matchConstraintDefaults: IntArray get() = mResolvedMatchConstraintDefault

private var BasicMeasure.Measure.needsSolverPass: Boolean
    get() = measuredNeedsSolverPass
    set(value) {
        measuredNeedsSolverPass = value
    }

/** 0 measures the widget by itself; any other strategy has it keep its current dimensions. */
private var BasicMeasure.Measure.measureStrategy: Int
    get() = if (useCurrentDimensions) 1 else 0
    set(value) {
        // Any non-zero strategy turns useCurrentDimensions on and reads back as 1, so setting 2
        // and then reading gives 1.
        useCurrentDimensions = value != 0
    }

/** constraintlayout 2.0.1's container keeps no measure pass number (2.1 added one); it is dropped. */
private var ConstraintWidgetContainer.pass: Int
    get() = 0
    set(value) {
    }

/** SolverVariable's goal strengths (package-private there), read by reflection. */
private val SolverVariable.strengths: FloatArray
    get() = SolverVariable::class.java.getDeclaredField("goalStrengthVector").apply { isAccessible = true }.get(this) as FloatArray

// ExtendedFloatingActionButton's size fields (private there), read by reflection: C and D the
// extended start and end padding, J and K the original width and height.
private fun ExtendedFloatingActionButton.intField(name: String): Int =
    ExtendedFloatingActionButton::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(this)

private val ExtendedFloatingActionButton.C: Int get() = intField("extendedPaddingStart")

private val ExtendedFloatingActionButton.D: Int get() = intField("extendedPaddingEnd")

private val ExtendedFloatingActionButton.J: Int get() = intField("originalWidth")

private val ExtendedFloatingActionButton.K: Int get() = intField("originalHeight")

// Mode 9 is the learned_words DAO (as LearnedWordDao): its insertion adapter and its shared
// statement, the merged classes whose kind picks the SQL.

/** Kind 1: inserts or replaces a learned word. */
private class InsertAdapter(dao: AttributeWrapper, database: RoomDatabase?, kind: Int) :
    EntityInsertionAdapter<LearnedWord>(database!!) {
    // nullif(?, 0) binds SQL NULL in place of an id of 0, and OR REPLACE overwrites any row whose
    // unique key conflicts.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `learned_words` (`id`,`word`,`lang`,`frequency`,`lastUsed`) VALUES (nullif(?, 0),?,?,?,?)"

    // Parameters follow the column list of the query, 1 to 5; frequency is widened to a long for
    // bindLong.
    override fun bind(statement: SupportSQLiteStatement, entity: LearnedWord) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.word)
        statement.bindString(3, entity.lang)
        statement.bindLong(4, entity.frequency.toLong())
        statement.bindLong(5, entity.lastUsed)
    }
}

/** Kind 3: deletes every learned word (TransactionTask runs it in its default kind). */
private fun SharedStatement(dao: AttributeWrapper, database: RoomDatabase?, kind: Int): SharedStatement =
    object : SharedStatement(database!!) {
        override fun getSql(): String = "DELETE FROM learned_words"

        // The collection members of the merged base class have no use in a statement.
        override fun clear() = throw UnsupportedOperationException()

        override fun get(i: Int, i2: Int): Any = throw UnsupportedOperationException()

        override fun getColumns(): MutableMap<Any?, Any?> = throw UnsupportedOperationException()

        override fun indexOf(obj: Any?): Int = throw UnsupportedOperationException()

        override fun lastIndexOf(obj: Any?): Int = throw UnsupportedOperationException()

        override fun put2(obj: Any?, obj2: Any?) = throw UnsupportedOperationException()

        override fun removeAt(i: Int) = throw UnsupportedOperationException()

        override fun replace(i: Int, obj: Any?): Any = throw UnsupportedOperationException()

        override fun size(): Int = throw UnsupportedOperationException()
    }
