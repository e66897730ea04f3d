package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements the owner and host interfaces by forwarding each call to the wrapped BaseActivity.
 */
public final class ActivityDelegate extends ClipResultFactory implements LifecycleOwnerCompat, ViewModelStoreOwnerCompat, SavedStateRegistryOwnerCompat, OnBackPressedDispatcherOwnerCompat, ModelStoreOwner, ResultRegistryOwner, MenuHostCompat, ActivityResultCallerCompat, ViewFinder, WindowStateProvider {
    public final ActivityHost delegate;

    public final ComponentManager components;

    public final Activity activity;

    public final Context context;

    public final Handler handler;

    /**
     * new Handler() binds to the constructing thread's Looper, so this throws if that thread has
     * none.
     */
    public ActivityDelegate(BaseActivity baseactivity) {
        this.delegate = baseactivity;

        Handler handler = new Handler();

        this.components = new ComponentManager();
        this.activity = baseactivity;
        this.context = baseactivity;
        this.handler = handler;
    }

    public final void addConfigListener(ConfigListener configListener) {
        delegate.configListeners.add(configListener);
    }

    /**
     * The extra callback runs after the list changes, so it sees the new provider.
     */
    public final void addMenuProvider(SettingsWrapper settingswrapper) {
        AttributeWrapper attributes = delegate.attributes;
        ((CopyOnWriteArrayList) attributes.providers).add(settingswrapper);
        ((Runnable) attributes.extra).run();
    }

    public final void addMultiWindowListener(ActivityListener activitylistener) {
        delegate.multiWindowListeners.add(activitylistener);
    }

    public final void addOnPictureInPictureModeChangedListener(ActivityListener activitylistener) {
        delegate.pictureInPictureListeners.add(activitylistener);
    }

    public final void addOnUserLeaveHintListener(ActivityListener activitylistener) {
        delegate.userLeaveListeners.add(activitylistener);
    }

    @Override
    public final ActivityLifecycle getLifecycle() {
        return delegate.mLifecycleHolder.mLifecycleRegistry;
    }

    @Override
    public final ThemeHelper getThemeHelper() {
        return delegate.themeHelper;
    }

    @Override
    public final ModelStore getViewModelStore() {
        return delegate.getViewModelStore();
    }

    public final void removeConfigListener(ActivityListener activitylistener) {
        delegate.configListeners.remove(activitylistener);
    }

    public final void removeMenuProvider(SettingsWrapper settingswrapper) {
        AttributeWrapper attributes = delegate.attributes;
        ((CopyOnWriteArrayList) attributes.providers).remove(settingswrapper);
        // Removing a provider also hands any entry pooled for it to ObserverCleaner.release. Then
        // the extra callback runs, as in addMenuProvider.
        ObserverCleaner.release(((Map) attributes.pool).remove(settingswrapper));
        ((Runnable) attributes.extra).run();
    }

    public final void removeMultiWindowListener(ActivityListener activitylistener) {
        delegate.multiWindowListeners.remove(activitylistener);
    }

    public final void removeOnPictureInPictureModeChangedListener(ActivityListener activitylistener) {
        delegate.pictureInPictureListeners.remove(activitylistener);
    }

    public final void removeOnUserLeaveHintListener(ActivityListener activitylistener) {
        delegate.userLeaveListeners.remove(activitylistener);
    }

    @Override
    public final View findViewById(int i) {
        return delegate.findViewById(i);
    }

    @Override
    public final void ensureDelegate() {
        // Calling getClass() only forces a NullPointerException if the delegate is null.
        delegate.getClass();
    }

    @Override
    public final boolean isDecorViewAttached() {
        // peekDecorView does not create the decor view. This is true only when a window exists and
        // its decor view has already been created.
        Window window = delegate.getWindow();
        return (window == null || window.peekDecorView() == null) ? false : true;
    }
}
