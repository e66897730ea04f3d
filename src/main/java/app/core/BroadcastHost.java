package app.core;

/**
 * Stand-in for androidx.appcompat.app.AppCompatDelegateImpl.AutoNightModeManager (package-private in
 * appcompat): the host that ActionReceiver tells about every broadcast.
 */
public interface BroadcastHost {
    /**
     * ActionReceiver calls this once for every broadcast it receives.
     */
    void onBroadcast();
}
