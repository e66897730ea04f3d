package app.core;

/**
 * Stand-in for the preferences DataStore delegate (AndroidX keeps PreferenceDataStoreSingletonDelegate
 * internal): the store's name, from which SettingsActionLambda kind 0 makes its file.
 */
public final class DataStoreDelegate {
    public final String name;

    public DataStoreDelegate(String name) {
        // Only the name is stored; no file is made here.
        this.name = name;
    }
}
