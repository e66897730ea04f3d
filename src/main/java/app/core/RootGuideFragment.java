/*
 * Detects the device's manufacturer, vendor UI version, security patch and whether any listed su
 * binary or root-manager path exists. It stores the result as a DeviceProfile and derives a
 * RootCapability from it. It then builds the whole page in code inside onCreateView. The page is
 * four stacked cards: a status card, an action card whose rows depend on capability.method, a
 * numbered step list chosen by the same method, and a fixed note. Both public fields stay null
 * until onCreateView assigns them. Build results come back through handleBuildResult, which
 * answers success with a dialog and other outcomes with a toast, and does nothing while the
 * fragment is detached.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;

/**
 * Keeps no state besides the two public fields below. Every call to onCreateView probes Build,
 * system properties and the file system again and overwrites both fields.
 */
public final class RootGuideFragment extends Fragment {
    /**
     * Assigned in onCreateView right after the probes and before any view is built. Later in that
     * method the status card and the step list read it back instead of the locals.
     */
    public DeviceProfile profile;
    /**
     * Set either by the root branch or by the manufacturer switch. Its method ordinal drives both
     * the action-card rows and the step list, so those two switches have to stay in step with each
     * other.
     */
    public RootCapability capability;

    /**
     * Static form taking the fragment explicitly. The isAdded guard drops a result delivered while
     * the fragment is detached, since requireContext would throw there.
     */
    public static final void handleBuildResult(RootGuideFragment fragment, LoadResult result) {
        if (fragment.isAdded()) {
            // ModuleSuccess gets a confirmation dialog instead of a toast: the positive button
            // runs DialogAction code 4 through DialogClickListener, and the cancel button adds no
            // action.
            if (result instanceof ModuleSuccess) {
                Context context = fragment.requireContext();
                DialogAction restartAction = new DialogAction(fragment, 4);
                AlertBuilder builder = new AlertBuilder(context);
                builder.params.message = "\u0627\u0646\u062c\u0627\u0645 \u0634\u062f \u2713 \u0628\u0631\u0627\u06cc \u062f\u06cc\u062f\u0647\u200c\u0634\u062f\u0646 \u062a\u063a\u06cc\u06cc\u0631\u060c \u06af\u0648\u0634\u06cc \u0628\u0627\u06cc\u062f \u0631\u06cc\u200c\u0627\u0633\u062a\u0627\u0631\u062a \u0634\u0648\u062f. \u0627\u0644\u0627\u0646 \u0631\u06cc\u200c\u0627\u0633\u062a\u0627\u0631\u062a \u0634\u0648\u062f\u061f";
                // Wrapping restartAction in the listener ties it to the positive button only, so
                // dismissing or cancelling the dialog never runs it.
                builder.setPositiveButton(ir.zalleria.keyboard.R.string.ok, new DialogClickListener(2, restartAction));
                builder.addCancelButton();
                builder.show();
            } else {
                // The two remaining handled outcomes share one toast call and differ only in its
                // text.
                String message;
                // FileBuiltEvent carries no text of its own, so a fixed message is shown.
                if (result instanceof FileBuiltEvent) {
                    message = "\u0641\u0627\u06cc\u0644 \u0633\u0627\u062e\u062a\u0647 \u0634\u062f\u061b \u0645\u0631\u0627\u062d\u0644 \u0628\u0639\u062f\u06cc \u0631\u0627 \u062f\u0646\u0628\u0627\u0644 \u06a9\u0646\u06cc\u062f.";
                } else {
                    // Any LoadResult that is none of the three handled types returns without any
                    // feedback.
                    if (!(result instanceof ErrorEvent)) {
                        return;
                    }
                    // ErrorEvent supplies its own text, so the toast shows whatever message its
                    // producer stored.
                    message = ((ErrorEvent) result).message;
                }
                fragment.showToast(message);
            }
        }
    }

    /** handleBuildResult as StoreRefresher calls it, on the page. */
    public final void handleBuildResult(LoadResult result) {
        // Delegates to the static form with this fragment, so the same isAdded check applies here.
        handleBuildResult(this, result);
    }

    /**
     * Skips silently when detached, because requireContext throws IllegalStateException there.
     */
    public final void showToast(String message) {
        if (!isAdded()) {
            return;
        }
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs all detection synchronously before building any view. The returned root is a scroll
     * container whose inner LinearLayout receives the cards in order.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // MANUFACTURER and BRAND can be null, so each falls back to empty before the two are
        // joined with a space.
        String mfr = Build.MANUFACTURER;
        if (mfr == null) {
            mfr = "";
        }
        String brand = Build.BRAND;
        // Lowercasing with Locale.ROOT keeps the token tests independent of the user's locale,
        // which is why every contains call passes false for ignoreCase.
        String combined = (mfr + " " + (brand == null ? "" : brand)).toLowerCase(Locale.ROOT);
        Manufacturer manufacturer;
        // The first token found wins, so order settles ties. A combined string holding both the
        // oneplus and oppo tokens becomes ONEPLUS, and one holding realme and oppo becomes REALME,
        // because those tests run before the oppo test. Anything unmatched ends as GENERIC.
        if (StringsKt.contains(combined, "samsung", false)) {
            manufacturer = Manufacturer.SAMSUNG;
        } else if (!StringsKt.contains(combined, "xiaomi", false) && !StringsKt.contains(combined, "redmi", false) && !StringsKt.contains(combined, "poco", false)) {
            if (StringsKt.contains(combined, "oneplus", false)) {
                manufacturer = Manufacturer.ONEPLUS;
            } else if (StringsKt.contains(combined, "realme", false)) {
                manufacturer = Manufacturer.REALME;
            } else if (StringsKt.contains(combined, "oppo", false)) {
                manufacturer = Manufacturer.OPPO;
            } else if (!StringsKt.contains(combined, "vivo", false) && !StringsKt.contains(combined, "iqoo", false)) {
                if (StringsKt.contains(combined, "honor", false)) {
                    manufacturer = Manufacturer.HONOR;
                } else if (StringsKt.contains(combined, "huawei", false)) {
                    manufacturer = Manufacturer.HUAWEI;
                } else {
                    manufacturer = Manufacturer.GENERIC;
                }
            } else {
                manufacturer = Manufacturer.VIVO;
            }
        } else {
            manufacturer = Manufacturer.XIAOMI;
        }
        // Pair of major and minor UI version. Both are null unless the device is SAMSUNG and the
        // platform field reads as at least 90000.
        ObjectPair samsungInfo;
        if (manufacturer == Manufacturer.SAMSUNG) {
            Object platformResult;
            try {
                // SEM_PLATFORM_INT encodes the One UI version as 90000 + major * 10000 + minor * 100.
                int platform = Build.VERSION.class.getField("SEM_PLATFORM_INT").getInt(null);
                if (platform < 90000) {
                    platformResult = new ObjectPair(null, null);
                } else {
                    // Example: 170500 gives offset 80500, major 8 and minor 5, while 170100 gives
                    // major 8 and minor 1.
                    int offset = platform - 90000;
                    Integer major = offset / 10000;
                    Integer minor = offset % 10000 / 100;
                    platformResult = new ObjectPair(major, minor);
                }
            } catch (Throwable e) {
                // Any failure, whether a missing field or an access error, becomes a ResultFailure
                // that is swapped for the null pair below.
                platformResult = Util.createFailure(e);
            }
            ObjectPair fallback = new ObjectPair(null, null);
            // Replacing a ResultFailure guarantees that the casts below only ever see Integer or
            // null.
            samsungInfo = (ObjectPair) (platformResult instanceof ResultFailure ? fallback : platformResult);
        } else {
            samsungInfo = new ObjectPair(null, null);
        }
        Integer oneUiMajor = (Integer) samsungInfo.first;
        Integer oneUiMinor = (Integer) samsungInfo.second;
        // Blank system properties count as absent, so later checks only need to test for null.
        String uiVer = DeviceChecks.getSystemProperty("ro.miui.ui.version.name");
        String miuiVersionName = StringsKt.isBlank(uiVer) ? null : uiVer;
        String miuiOsVer = DeviceChecks.getSystemProperty("ro.mi.os.version.name");
        if (StringsKt.isBlank(miuiOsVer)) {
            miuiOsVer = null;
        }
        Integer hyperOsVersion;
        if (miuiOsVer != null) {
            // Takes the first digit run that follows OS. For example OS2.0.3 yields 2, while a
            // value without such a run leaves hyperOsVersion null.
            Pattern pattern = Pattern.compile("OS(\\d+)");
            Matcher matcher = pattern.matcher(miuiOsVer);
            RegexMatch match;
            if (!matcher.find(0)) {
                match = null;
            } else {
                match = new RegexMatch(matcher, miuiOsVer);
            }
            if (match != null) {
                // The group list is created lazily on first use and cached on the match object.
                if (match.groups == null) {
                    match.groups = new GroupList(match);
                }
                GroupList groups = match.groups;
                // getOrNull returns null instead of throwing when the group list has no element at
                // index 1.
                String digits = (String) CollectionsKt.getOrNull(groups, 1);
                if (digits != null) {
                    // toIntOrNull also gives null when the digits overflow an Int, so the version
                    // just stays unknown.
                    hyperOsVersion = StringsKt.toIntOrNull(digits);
                } else {
                    hyperOsVersion = null;
                }
            } else {
                hyperOsVersion = null;
            }
        } else {
            hyperOsVersion = null;
        }
        // hyperOsVersion is only ever set when miuiOsVer is non-null, so this is true exactly when
        // the OS version property is present, even if no number could be parsed.
        boolean hyperOs = miuiOsVer != null || hyperOsVersion != null;
        String modelName = Build.MODEL;
        // Null model and release strings are replaced by empty ones so the profile and the labels
        // built from it never hold null text.
        String model = modelName == null ? "" : modelName;
        int sdk = Build.VERSION.SDK_INT;
        String release = Build.VERSION.RELEASE;
        String androidVersion = release == null ? "" : release;
        // SECURITY_PATCH is read inside a try block, and any failure is replaced by an empty
        // string. That keeps securityPatch non-null for the compareTo call below.
        Object patch;
        try {
            patch = Build.VERSION.SECURITY_PATCH;
        } catch (Throwable e) {
            patch = Util.createFailure(e);
        }
        if (patch instanceof ResultFailure) {
            patch = "";
        }
        String securityPatch = (String) patch;
        // Only the presence of any one of these paths counts as root. Nothing here runs a binary
        // or asks for permission.
        String[] superPaths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sbin/su",
                "/vendor/bin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/app/Superuser.apk",
                "/data/adb/magisk", "/data/adb/ksu", "/data/adb/ap", "/data/adb/modules"};
        int pathIndex = 0;
        boolean isRootAvailable;
        while (true) {
            // The bound 13 equals the array length, so adding or removing a path means changing
            // this number as well.
            if (pathIndex >= 13) {
                isRootAvailable = false;
                break;
            }
            String superPath = superPaths[pathIndex];
            Object exists;
            try {
                // A failing exists() call, for example a SecurityException, counts as not found
                // instead of aborting the scan.
                exists = new File(superPath).exists();
            } catch (Throwable e) {
                exists = Util.createFailure(e);
            }
            Boolean notFound = Boolean.FALSE;
            if (exists instanceof ResultFailure) {
                exists = notFound;
            }
            // The scan stops at the first existing path. If none exists, the loop ends through the
            // bound check with false.
            if ((Boolean) exists) {
                isRootAvailable = true;
                break;
            }
            pathIndex++;
        }
        boolean deviceFlag = DeviceChecks.checkDeviceFlag(context);
        boolean deviceFlag2 = DeviceChecks.checkDeviceFlag(context);
        // Built before the capability so the switch below can ask it for getDisplayName.
        DeviceProfile deviceProfile = new DeviceProfile(manufacturer, mfr, model, sdk, androidVersion, securityPatch, oneUiMajor, oneUiMinor,
                miuiVersionName, hyperOsVersion, hyperOs, isRootAvailable, deviceFlag, deviceFlag2);
        profile = deviceProfile;
        RootCapability cap;
        // Detected root overrides every manufacturer rule and selects ROOT_MAGISK with
        // SupportLevel.AUTO.
        if (isRootAvailable) {
            cap = new RootCapability(UnlockMethod.ROOT_MAGISK, SupportLevel.AUTO,
                    "\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0631\u0648\u062a\u200c\u0634\u062f\u0647 \u0627\u0633\u062a \u2713",
                    "\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u0645 \u0627\u06cc\u0645\u0648\u062c\u06cc \u0627\u067e\u0644 \u0631\u0627 \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u067e\u0627\u06cc\u062f\u0627\u0631 \u0631\u0648\u06cc \u06a9\u0644 \u0633\u06cc\u0633\u062a\u0645 \u0627\u0639\u0645\u0627\u0644 \u06a9\u0646\u06cc\u0645 (\u0645\u0627\u0698\u0648\u0644 Magisk). \u067e\u0633 \u0627\u0632 \u0627\u0639\u0645\u0627\u0644 \u06cc\u06a9\u200c\u0628\u0627\u0631 \u0631\u06cc\u200c\u0627\u0633\u062a\u0627\u0631\u062a \u0644\u0627\u0632\u0645 \u0627\u0633\u062a.",
                    false);
        } else {
            // Branches on the enum ordinal rather than on the constant. An ordinal above 8 throws
            // NoWhenBranchMatchedException, so a new Manufacturer constant needs a case here.
            switch (manufacturer.ordinal()) {
                case 0: {
                    // A missing major counts as 0, which can never satisfy either version clause.
                    int major = oneUiMajor != null ? oneUiMajor : 0;
                    // Recent security patches and One UI 8.5 or later block the non-root route.
                    if (manufacturer == Manufacturer.SAMSUNG && securityPatch.compareTo("2026-03-01") >= 0 || major >= 9
                            || major == 8 && oneUiMinor != null && oneUiMinor.intValue() >= 5) {
                        // The title joins a fixed prefix with the profile's display name, which
                        // becomes empty text when it is null.
                        String displayName = deviceProfile.getDisplayName();
                        cap = new RootCapability(UnlockMethod.BLOCKED, SupportLevel.BLOCKED,
                                "\u0633\u0627\u0645\u0633\u0648\u0646\u06af "
                                + (displayName == null ? "" : displayName)
                                + " \u2014 \u0628\u062f\u0648\u0646 \u0631\u0648\u062a \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a",
                                "\u0633\u0627\u0645\u0633\u0648\u0646\u06af \u062f\u0631 One UI 8.5 \u0648 \u067e\u0686 \u0627\u0645\u0646\u06cc\u062a\u06cc \u0645\u0627\u0631\u0633 \u06f2\u06f0\u06f2\u06f6 \u062c\u0627\u06cc\u06af\u0632\u06cc\u0646\u06cc \u0641\u0648\u0646\u062a/\u0627\u06cc\u0645\u0648\u062c\u06cc \u0631\u0627 \u0628\u0627 \u0633\u0647 \u0644\u0627\u06cc\u0647 \u0642\u0641\u0644 \u0628\u0633\u062a (\u0628\u0631\u0631\u0633\u06cc \u0627\u0645\u0636\u0627 + fs-verity + SELinux). \u0628\u062f\u0648\u0646 \u0631\u0648\u062a \u0647\u06cc\u0686 \u0627\u067e\u06cc \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u0639\u0628\u0648\u0631 \u06a9\u0646\u062f. \u0627\u06cc\u0645\u0648\u062c\u06cc \u0627\u067e\u0644 \u062f\u0627\u062e\u0644 \u062e\u0648\u062f\u0650 \u06a9\u06cc\u0628\u0648\u0631\u062f \u062a\u0627\u06cc\u067e\u0627 \u0647\u0645\u0686\u0646\u0627\u0646 \u06a9\u0627\u0631 \u0645\u06cc\u200c\u06a9\u0646\u062f.",
                                true);
                        break;
                    }
                    // Reached only when none of the blocking clauses matched.
                    String displayName = deviceProfile.getDisplayName();
                    cap = new RootCapability(UnlockMethod.SAMSUNG_GUIDE, SupportLevel.GUIDED,
                            "\u0633\u0627\u0645\u0633\u0648\u0646\u06af " + (displayName == null ? "" : displayName)
                            + " \u2014 \u0628\u0627 \u0631\u0627\u0647\u0646\u0645\u0627 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a",
                            "\u0631\u0648\u06cc \u0627\u06cc\u0646 \u0646\u0633\u062e\u0647 \u0647\u0646\u0648\u0632 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646 \u0628\u0627 \u062a\u0631\u0641\u0646\u062f \u00ab\u062a\u063a\u06cc\u06cc\u0631 \u0645\u0646\u0637\u0642\u0647 \u0628\u0647 \u0645\u06cc\u0627\u0646\u0645\u0627\u0631\u00bb \u0648 \u0646\u0635\u0628 \u0641\u0648\u0646\u062a\u060c \u0627\u06cc\u0645\u0648\u062c\u06cc \u0631\u0627 \u0639\u0648\u0636 \u06a9\u0631\u062f. \u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u06af\u0627\u0645\u200c\u0628\u0647\u200c\u06af\u0627\u0645 \u0631\u0627 \u0646\u0634\u0627\u0646 \u0645\u06cc\u200c\u062f\u0647\u06cc\u0645. \u062a\u0648\u062c\u0647: \u0628\u0627 \u0647\u0631 \u0622\u067e\u062f\u06cc\u062a \u0627\u0645\u0646\u06cc\u062a\u06cc \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0627\u06cc\u0646 \u0631\u0627\u0647 \u0628\u0633\u062a\u0647 \u0634\u0648\u062f.",
                            true);
                    break;
                }
                case 1:
                    // Both outcomes use XIAOMI_MTZ with GUIDED. A hyperOsVersion of 2 or more only
                    // switches to a title that embeds the number, another description and a true
                    // final flag.
                    cap = hyperOsVersion != null && hyperOsVersion.intValue() >= 2
                            ? new RootCapability(UnlockMethod.XIAOMI_MTZ, SupportLevel.GUIDED,
                            "\u0634\u06cc\u0627\u0626\u0648\u0645\u06cc HyperOS " + hyperOsVersion
                            + " \u2014 \u0646\u0627\u067e\u0627\u06cc\u062f\u0627\u0631",
                            "\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u0645 \u0641\u0627\u06cc\u0644 \u062a\u0645 (.mtz) \u0628\u0633\u0627\u0632\u06cc\u0645\u060c \u0627\u0645\u0627 \u0631\u0648\u06cc HyperOS \u06f2 \u0628\u0647 \u0628\u0639\u062f \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0639\u062f \u0627\u0632 \u0631\u06cc\u200c\u0627\u0633\u062a\u0627\u0631\u062a \u0628\u0647 \u062d\u0627\u0644\u062a \u067e\u06cc\u0634\u200c\u0641\u0631\u0636 \u0628\u0631\u06af\u0631\u062f\u062f. \u0628\u0631\u0627\u06cc \u067e\u0627\u06cc\u062f\u0627\u0631\u06cc \u06a9\u0627\u0645\u0644\u060c \u0631\u0648\u062a \u0644\u0627\u0632\u0645 \u0627\u0633\u062a.",
                            true)
                            : new RootCapability(UnlockMethod.XIAOMI_MTZ, SupportLevel.GUIDED,
                            "\u0634\u06cc\u0627\u0626\u0648\u0645\u06cc \u2014 \u0642\u0627\u0628\u0644 \u0627\u0639\u0645\u0627\u0644 \u0628\u0627 \u0641\u0627\u06cc\u0644 \u062a\u0645",
                            "\u0627\u067e \u06cc\u06a9 \u0641\u0627\u06cc\u0644 \u062a\u0645 (.mtz) \u0645\u06cc\u200c\u0633\u0627\u0632\u062f \u0648 \u0622\u0646 \u0631\u0627 \u062f\u0631 \u0627\u067e \u00ab\u062a\u0645\u200c\u0647\u0627\u00bb\u06cc \u0634\u06cc\u0627\u0626\u0648\u0645\u06cc \u0648\u0627\u0631\u062f \u0645\u06cc\u200c\u06a9\u0646\u06cc\u0645. \u0686\u0646\u062f \u0642\u062f\u0645 \u0633\u0627\u062f\u0647 \u062f\u0627\u0631\u062f \u0648 \u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u0634 \u0631\u0627 \u0646\u0634\u0627\u0646 \u0645\u06cc\u200c\u062f\u0647\u06cc\u0645.",
                            false);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    // Four ordinals share one GUIDE_ONLY capability with fixed texts.
                    cap = new RootCapability(UnlockMethod.GUIDE_ONLY, SupportLevel.GUIDED,
                            "\u0631\u0648\u06cc \u0627\u06cc\u0646 \u0628\u0631\u0646\u062f \u0641\u0642\u0637 \u0628\u0627 \u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u062f\u0633\u062a\u06cc",
                            "\u0631\u0648\u06cc ColorOS/OxygenOS/Funtouch \u0628\u062f\u0648\u0646 \u0631\u0648\u062a\u060c \u0627\u067e \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0648\u062f\u0634 \u0627\u0639\u0645\u0627\u0644 \u06a9\u0646\u062f \u0648 \u062f\u0631 \u0628\u0631\u062e\u06cc \u0646\u0633\u062e\u0647\u200c\u0647\u0627 \u0639\u0644\u0627\u0626\u0645 \u0646\u06af\u0627\u0631\u0634\u06cc (\u0646\u0642\u0637\u0647/\u0648\u06cc\u0631\u06af\u0648\u0644) \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u062e\u0631\u0627\u0628 \u0634\u0648\u0646\u062f. \u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u062f\u0633\u062a\u06cc \u0631\u0627 \u0628\u0628\u06cc\u0646\u06cc\u062f \u06cc\u0627 \u0627\u0632 \u0631\u0648\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f.",
                            true);
                    break;
                case 6:
                case 7:
                    // Two ordinals map to BLOCKED with the same texts.
                    cap = new RootCapability(UnlockMethod.BLOCKED, SupportLevel.BLOCKED,
                            "\u0631\u0648\u06cc \u0647\u0648\u0627\u0648\u06cc/\u0622\u0646\u0631 \u0628\u062f\u0648\u0646 \u0631\u0648\u062a \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a",
                            "\u0646\u0633\u062e\u0647\u200c\u0647\u0627\u06cc \u062c\u062f\u06cc\u062f EMUI/HarmonyOS \u062c\u0627\u06cc\u06af\u0632\u06cc\u0646\u06cc \u0627\u06cc\u0645\u0648\u062c\u06cc \u0633\u06cc\u0633\u062a\u0645 \u0631\u0627 \u0645\u06cc\u200c\u0628\u0646\u062f\u0646\u062f. \u062a\u0646\u0647\u0627 \u0645\u0633\u06cc\u0631 \u067e\u0627\u06cc\u062f\u0627\u0631\u060c \u0631\u0648\u062a \u0627\u0633\u062a. \u062f\u0631 \u0647\u0645\u0647\u0654 \u062d\u0627\u0644\u060c \u0627\u06cc\u0645\u0648\u062c\u06cc \u0627\u067e\u0644 \u062f\u0627\u062e\u0644 \u062e\u0648\u062f\u0650 \u06a9\u06cc\u0628\u0648\u0631\u062f \u062a\u0627\u06cc\u067e\u0627 \u06a9\u0627\u0631 \u0645\u06cc\u200c\u06a9\u0646\u062f.",
                            true);
                    break;
                case 8:
                    // Ordinal 8 also ends BLOCKED but has its own texts.
                    cap = new RootCapability(UnlockMethod.BLOCKED, SupportLevel.BLOCKED,
                            "\u0628\u062f\u0648\u0646 \u0631\u0648\u062a \u0631\u0648\u06cc \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a",
                            "\u0631\u0648\u06cc \u0627\u0646\u062f\u0631\u0648\u06cc\u062f \u0627\u0633\u062a\u0648\u06a9/Pixel \u062c\u0627\u06cc\u06af\u0632\u06cc\u0646\u06cc \u0641\u0648\u0646\u062a \u0633\u06cc\u0633\u062a\u0645 \u0628\u062f\u0648\u0646 \u0631\u0648\u062a \u0628\u0633\u062a\u0647 \u0627\u0633\u062a. \u0627\u06cc\u0645\u0648\u062c\u06cc \u0627\u067e\u0644 \u062f\u0627\u062e\u0644 \u062e\u0648\u062f\u0650 \u06a9\u06cc\u0628\u0648\u0631\u062f \u062a\u0627\u06cc\u067e\u0627 \u0647\u0645\u0686\u0646\u0627\u0646 \u06a9\u0627\u0631 \u0645\u06cc\u200c\u06a9\u0646\u062f.",
                            true);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // From here on the page reads the capability field rather than the local.
        capability = cap;
        // The container pair holds the root to return and the inner LinearLayout that receives
        // each card in turn.
        ObjectPair screen = SettingsHelper.createScrollContainer(context);
        View root = (View) screen.first;
        ViewGroup content = (LinearLayout) screen.second;

        Context ctx = requireContext();
        ViewGroup statusCard = SettingsHelper.createCardLayout(ctx);
        // The first row shows the capability's title and description, and RowActions.capabilityRow
        // handles its click.
        statusCard.addView(SettingsHelper.createSettingRow(ctx, capability.title, capability.description, null, null, false, RowActions.capabilityRow, 56));
        statusCard.addView(SettingsHelper.createDivider(ctx));
        String productRow;
        // The product label falls back in order: display name, then the hyperOs label with
        // hyperOsVersion, then miuiVersionName, then the Android release. A hyperOs device whose
        // number failed to parse shows the label followed by nothing.
        if (profile.getDisplayName() != null) {
            productRow = profile.getDisplayName();
        } else if (profile.hyperOs) {
            Object version = profile.hyperOsVersion;
            productRow = "HyperOS " + (version == null ? "" : version);
        } else if (profile.miuiVersionName != null) {
            productRow = "MIUI ".concat(profile.miuiVersionName);
        } else {
            productRow = "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f " + profile.androidVersion;
        }
        // A fixed suffix is appended only when profile.rooted is set.
        String productSubtitle = profile.rooted ? " \u00b7 \u0631\u0648\u062a \u2713" : "";
        statusCard.addView(SettingsHelper.createSettingRow(ctx,
                "\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0646\u0627\u0633\u0627\u06cc\u06cc\u200c\u0634\u062f\u0647",
                null, profile.manufacturer + " " + profile.model + " \u00b7 " + productRow + productSubtitle, null, false, RowActions.deviceRow, 52));
        // Each card is added to content as soon as it is complete, so card order follows code
        // order.
        content.addView(statusCard);

        Context ctx2 = requireContext();
        ViewGroup actionCard = SettingsHelper.createCardLayout(ctx2);
        // Ordinal 0 gets two rows bound to DialogAction codes 0 and 1 with a divider between them,
        // and ordinal 1 gets one row with code 2. Ordinals 2 and 3 share RowActions.guideRow, and
        // ordinal 4 uses RowActions.blockedRow.
        int ordinal = capability.method.ordinal();
        if (ordinal == 0) {
            actionCard.addView(SettingsHelper.createSettingRow(ctx2,
                    "\u0627\u0639\u0645\u0627\u0644 \u0631\u0648\u06cc \u06a9\u0644 \u06af\u0648\u0634\u06cc",
                    "\u0645\u0627\u0698\u0648\u0644 Magisk \u2014 \u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u062a\u0623\u06cc\u06cc\u062f \u0631\u0648\u062a",
                    null, Integer.valueOf(ir.zalleria.keyboard.R.drawable.ic_crown), true, new DialogAction(this, 0), 8));
            actionCard.addView(SettingsHelper.createDivider(ctx2));
            actionCard.addView(SettingsHelper.createSettingRow(ctx2,
                    "\u0628\u0627\u0632\u06af\u0631\u062f\u0627\u0646\u06cc \u0627\u06cc\u0645\u0648\u062c\u06cc \u067e\u06cc\u0634\u200c\u0641\u0631\u0636",
                    "\u062d\u0630\u0641 \u0645\u0627\u0698\u0648\u0644 \u0648 \u0631\u06cc\u200c\u0627\u0633\u062a\u0627\u0631\u062a",
                    null, null, false, new DialogAction(this, 1), 56));
        } else if (ordinal == 1) {
            actionCard.addView(SettingsHelper.createSettingRow(ctx2,
                    "\u0633\u0627\u062e\u062a \u0648 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0641\u0627\u06cc\u0644 \u062a\u0645",
                    "\u0641\u0627\u06cc\u0644 .mtz \u0633\u0627\u062e\u062a\u0647 \u0648 \u0628\u0647 \u0627\u067e \u00ab\u062a\u0645\u200c\u0647\u0627\u00bb \u0641\u0631\u0633\u062a\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f",
                    null, null, true, new DialogAction(this, 2), 24));
        } else if (ordinal == 2 || ordinal == 3) {
            actionCard.addView(SettingsHelper.createSettingRow(ctx2,
                    "\u0631\u0627\u0647\u0646\u0645\u0627 \u0631\u0627 \u062f\u0646\u0628\u0627\u0644 \u06a9\u0646\u06cc\u062f",
                    "\u0645\u0631\u0627\u062d\u0644 \u067e\u0627\u06cc\u06cc\u0646 \u0631\u0627 \u06af\u0627\u0645\u200c\u0628\u0647\u200c\u06af\u0627\u0645 \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f",
                    null, null, false, RowActions.guideRow, 56));
        } else if (ordinal == 4) {
            actionCard.addView(SettingsHelper.createSettingRow(ctx2,
                    "\u0631\u0648\u06cc \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u062f\u0648\u0646 \u0631\u0648\u062a \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a",
                    "\u0648\u0644\u06cc \u0627\u06cc\u0645\u0648\u062c\u06cc \u0627\u067e\u0644 \u062f\u0627\u062e\u0644 \u062e\u0648\u062f\u0650 \u06a9\u06cc\u0628\u0648\u0631\u062f \u06a9\u0627\u0631 \u0645\u06cc\u200c\u06a9\u0646\u062f",
                    null, null, false, RowActions.blockedRow, 56));
        }
        // Every method except ROOT_MAGISK gets one more row, bound to DialogAction code 3 and
        // preceded by a divider.
        if (capability.method != UnlockMethod.ROOT_MAGISK) {
            actionCard.addView(SettingsHelper.createDivider(ctx2));
            actionCard.addView(SettingsHelper.createSettingRow(ctx2,
                    "\u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 \u0645\u0627\u0698\u0648\u0644 Magisk",
                    "\u0628\u0631\u0627\u06cc \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0631\u0648\u062a\u200c\u0634\u062f\u0647 \u06a9\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u0646\u062f \u062f\u0633\u062a\u06cc \u0646\u0635\u0628 \u06a9\u0646\u0646\u062f",
                    null, null, false, new DialogAction(this, 3), 56));
        }
        content.addView(actionCard);

        Context ctx3 = requireContext();
        ViewGroup guideCard = SettingsHelper.createCardLayout(ctx3);
        // The header is the first child, so the numbered rows follow beneath it.
        guideCard.addView(SettingsHelper.createSectionHeader(ctx3,
                "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u06af\u0627\u0645\u200c\u0628\u0647\u200c\u06af\u0627\u0645"));
        UnlockMethod method = capability.method;
        Iterable steps;
        // The steps follow the same method ordinals as the action card. An ordinal above 4 throws
        // NoWhenBranchMatchedException and aborts onCreateView.
        switch (method.ordinal()) {
            case 0:
                steps = ArraysKt.asList(new String[]{"\u0631\u0648\u06cc \u00ab\u0627\u0639\u0645\u0627\u0644 \u0631\u0648\u06cc \u06a9\u0644 \u06af\u0648\u0634\u06cc\u00bb \u0628\u0632\u0646\u06cc\u062f \u0648 \u062f\u0631 \u062f\u06cc\u0627\u0644\u0648\u06af Magisk \u0628\u0647 \u062a\u0627\u06cc\u067e\u0627 \u0627\u062c\u0627\u0632\u0647\u0654 \u0631\u0648\u062a \u0628\u062f\u0647\u06cc\u062f.",
                        "\u067e\u0633 \u0627\u0632 \u067e\u06cc\u0627\u0645 \u0645\u0648\u0641\u0642\u06cc\u062a\u060c \u06af\u0648\u0634\u06cc \u0631\u0627 \u06cc\u06a9\u200c\u0628\u0627\u0631 \u0631\u06cc\u200c\u0627\u0633\u062a\u0627\u0631\u062a \u06a9\u0646\u06cc\u062f.",
                        "\u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06af\u0634\u062a\u060c \u0627\u0632 \u0647\u0645\u06cc\u0646 \u0635\u0641\u062d\u0647 \u00ab\u0628\u0627\u0632\u06af\u0631\u062f\u0627\u0646\u06cc \u0627\u06cc\u0645\u0648\u062c\u06cc \u067e\u06cc\u0634\u200c\u0641\u0631\u0636\u00bb \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u0631\u06cc\u200c\u0627\u0633\u062a\u0627\u0631\u062a \u06a9\u0646\u06cc\u062f."});
                break;
            case 1: {
                // A mutable list lets the extra step be added only when hyperOsVersion is 2 or
                // more. It then sits just before the final step, giving five steps instead of
                // four.
                StepList stepList = new StepList();
                stepList.add("\u0631\u0648\u06cc \u00ab\u0633\u0627\u062e\u062a \u0648 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0641\u0627\u06cc\u0644 \u062a\u0645\u00bb \u0628\u0632\u0646\u06cc\u062f \u062a\u0627 \u0641\u0627\u06cc\u0644 Typa-iOS-Emoji.mtz \u0633\u0627\u062e\u062a\u0647 \u0648 \u0628\u0647 \u0627\u067e \u00ab\u062a\u0645\u200c\u0647\u0627\u00bb \u0641\u0631\u0633\u062a\u0627\u062f\u0647 \u0634\u0648\u062f.");
                stepList.add("\u0627\u06af\u0631 \u0627\u067e \u00ab\u062a\u0645\u200c\u0647\u0627\u00bb \u0628\u0627\u0632 \u0634\u062f\u060c \u0631\u0648\u06cc \u00ab\u0627\u0639\u0645\u0627\u0644/Apply\u00bb \u0628\u0632\u0646\u06cc\u062f.");
                stepList.add("\u0627\u06af\u0631 \u06af\u0632\u06cc\u0646\u0647\u0654 Import \u062f\u0631 \u00ab\u062a\u0645\u200c\u0647\u0627\u00bb \u062f\u06cc\u062f\u0647 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f: \u0648\u0627\u0631\u062f \u0627\u067e \u00ab\u062a\u0645\u200c\u0647\u0627\u00bb \u0634\u0648\u06cc\u062f \u2192 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644/\u062d\u0633\u0627\u0628 \u0645\u0646 \u2192 \u0627\u0632 \u067e\u0627\u06cc\u06cc\u0646 \u0635\u0641\u062d\u0647 \u00abImport\u00bb \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f \u0648 \u0641\u0627\u06cc\u0644 mtz \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.");
                Integer profileHyperOsVersion = profile.hyperOsVersion;
                if (profileHyperOsVersion != null && profileHyperOsVersion.intValue() >= 2) {
                    stepList.add("\u0631\u0648\u06cc HyperOS \u06f2 \u0628\u0647 \u0628\u0639\u062f \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0639\u062f \u0627\u0632 \u0631\u06cc\u200c\u0627\u0633\u062a\u0627\u0631\u062a \u0628\u0647 \u062d\u0627\u0644\u062a \u067e\u06cc\u0634\u200c\u0641\u0631\u0636 \u0628\u0631\u06af\u0631\u062f\u062f\u061b \u0628\u0631\u0627\u06cc \u067e\u0627\u06cc\u062f\u0627\u0631\u06cc \u06a9\u0627\u0645\u0644 \u0631\u0648\u062a \u0644\u0627\u0632\u0645 \u0627\u0633\u062a.");
                }
                stepList.add("\u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06af\u0634\u062a: \u062f\u0631 \u0627\u067e \u00ab\u062a\u0645\u200c\u0647\u0627\u00bb \u062a\u0645\u0650 \u067e\u06cc\u0634\u200c\u0641\u0631\u0636 \u0633\u06cc\u0633\u062a\u0645 \u0631\u0627 Apply \u06a9\u0646\u06cc\u062f.");
                steps = Util.build(stepList);
                break;
            }
            case 2:
                steps = ArraysKt.asList(new String[]{"\u0627\u06cc\u0646 \u0646\u0633\u062e\u0647\u0654 One UI \u0647\u0646\u0648\u0632 \u0627\u062c\u0627\u0632\u0647\u0654 \u0646\u0635\u0628 \u0641\u0648\u0646\u062a \u0634\u062e\u0635\u200c\u062b\u0627\u0644\u062b \u0631\u0627 \u0628\u0627 \u062a\u0631\u0641\u0646\u062f \u0645\u0646\u0637\u0642\u0647 \u0645\u06cc\u200c\u062f\u0647\u062f.",
                        "\u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u2192 \u0645\u062f\u06cc\u0631\u06cc\u062a \u06a9\u0644\u06cc \u2192 \u0632\u0628\u0627\u0646 \u0648 \u0645\u0646\u0637\u0642\u0647 \u0628\u0631\u0648\u06cc\u062f \u0648 \u00ab\u0645\u0646\u0637\u0642\u0647\u00bb \u0631\u0627 \u0645\u0648\u0642\u062a\u0627\u064b \u0631\u0648\u06cc \u00ab\u0645\u06cc\u0627\u0646\u0645\u0627\u0631 (Myanmar)\u00bb \u0628\u06af\u0630\u0627\u0631\u06cc\u062f.",
                        "\u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u2192 \u0646\u0645\u0627\u06cc\u0634 \u2192 \u0627\u0646\u062f\u0627\u0632\u0647 \u0648 \u0627\u0633\u062a\u0627\u06cc\u0644 \u0641\u0648\u0646\u062a \u2192 \u0641\u0648\u0646\u062a \u0628\u0631\u0648\u06cc\u062f\u061b \u062d\u0627\u0644\u0627 \u06af\u0632\u06cc\u0646\u0647\u0654 \u062f\u0627\u0646\u0644\u0648\u062f/\u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0641\u0648\u0646\u062a \u0628\u0627\u0632 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                        "\u0628\u0631\u0627\u06cc \u0627\u06cc\u0645\u0648\u062c\u06cc\u0650 \u0627\u067e\u0644\u060c \u0627\u067e\u0650 \u0631\u0627\u06cc\u06af\u0627\u0646\u0650 \u00abzFont 3\u00bb \u0631\u0627 \u0627\u0632 \u0628\u0627\u0632\u0627\u0631 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f\u060c \u062f\u0627\u062e\u0644 \u0622\u0646 \u0627\u06cc\u0645\u0648\u062c\u06cc iOS \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0648 \u0627\u0639\u0645\u0627\u0644 \u06a9\u0646\u06cc\u062f (\u0641\u0627\u06cc\u0644\u0650 \u0622\u0645\u0627\u062f\u0647\u0654 \u0645\u0627 \u0647\u0645 \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0633\u062a).",
                        "\u067e\u0633 \u0627\u0632 \u0627\u0639\u0645\u0627\u0644\u060c \u0627\u06af\u0631 \u062e\u0648\u0627\u0633\u062a \u06af\u0648\u0634\u06cc \u0631\u0627 \u0631\u06cc\u200c\u0627\u0633\u062a\u0627\u0631\u062a \u06a9\u0646\u06cc\u062f\u061b \u0633\u067e\u0633 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0645\u0646\u0637\u0642\u0647 \u0631\u0627 \u0628\u0647 \u062d\u0627\u0644\u062a \u0642\u0628\u0644 \u0628\u0631\u06af\u0631\u062f\u0627\u0646\u06cc\u062f.",
                        "\u062a\u0648\u062c\u0647: \u0628\u0627 \u0647\u0631 \u0622\u067e\u062f\u06cc\u062a \u0627\u0645\u0646\u06cc\u062a\u06cc\u0650 \u0633\u0627\u0645\u0633\u0648\u0646\u06af \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0627\u06cc\u0646 \u0631\u0627\u0647 \u0628\u0633\u062a\u0647 \u0634\u0648\u062f."});
                break;
            case 3:
                steps = ArraysKt.asList(new String[]{"\u0631\u0648\u06cc \u0627\u06cc\u0646 \u0628\u0631\u0646\u062f \u0628\u062f\u0648\u0646 \u0631\u0648\u062a\u060c \u0627\u067e \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0648\u062f\u0634 \u0627\u06cc\u0645\u0648\u062c\u06cc \u0633\u06cc\u0633\u062a\u0645 \u0631\u0627 \u0639\u0648\u0636 \u06a9\u0646\u062f.",
                        "\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0627\u067e\u0650 \u00abzFont 3\u00bb (\u0631\u0627\u06cc\u06af\u0627\u0646\u060c \u0627\u0632 \u0628\u0627\u0632\u0627\u0631) \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0627\u062e\u0644 \u0622\u0646 \u0627\u06cc\u0645\u0648\u062c\u06cc iOS \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.",
                        "\u0627\u06af\u0631 \u0644\u0627\u0632\u0645 \u0634\u062f\u060c \u0645\u0646\u0637\u0642\u0647\u0654 \u06af\u0648\u0634\u06cc \u0631\u0627 \u0645\u0648\u0642\u062a\u0627\u064b \u0628\u0647 \u00ab\u0645\u06cc\u0627\u0646\u0645\u0627\u0631\u00bb \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f \u062a\u0627 \u0627\u0646\u062a\u062e\u0627\u0628\u06af\u0631 \u0641\u0648\u0646\u062a \u0628\u0627\u0632 \u0634\u0648\u062f.",
                        "\u0647\u0634\u062f\u0627\u0631 \u0645\u0647\u0645 \u0628\u0631\u0627\u06cc \u0641\u0627\u0631\u0633\u06cc: \u0631\u0648\u06cc \u0628\u0639\u0636\u06cc \u0646\u0633\u062e\u0647\u200c\u0647\u0627\u06cc ColorOS/OxygenOS \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0646\u0642\u0637\u0647 \u0648 \u0648\u06cc\u0631\u06af\u0648\u0644 \u0628\u0647 \u062f\u0627\u06cc\u0631\u0647 \u062a\u0628\u062f\u06cc\u0644 \u0634\u0648\u0646\u062f\u061b \u0627\u06af\u0631 \u0686\u0646\u06cc\u0646 \u0634\u062f\u060c \u0628\u0647 \u0641\u0648\u0646\u062a \u067e\u06cc\u0634\u200c\u0641\u0631\u0636 \u0628\u0631\u06af\u0631\u062f\u06cc\u062f.",
                        "\u067e\u0627\u06cc\u062f\u0627\u0631\u062a\u0631\u06cc\u0646 \u0631\u0627\u0647\u060c \u0631\u0648\u062a\u200c\u06a9\u0631\u062f\u0646 \u06af\u0648\u0634\u06cc \u0648 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0645\u0633\u06cc\u0631 Magisk \u0627\u0633\u062a."});
                break;
            case 4:
                steps = ArraysKt.asList(new String[]{"\u0631\u0648\u06cc \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647\u060c \u062a\u063a\u06cc\u06cc\u0631 \u0627\u06cc\u0645\u0648\u062c\u06cc\u0650 \u06a9\u0644 \u0633\u06cc\u0633\u062a\u0645 \u0628\u062f\u0648\u0646 \u0631\u0648\u062a \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a.",
                        "\u062e\u0628\u0631 \u062e\u0648\u0628: \u0627\u06cc\u0645\u0648\u062c\u06cc \u0627\u067e\u0644 \u062f\u0627\u062e\u0644 \u062e\u0648\u062f\u0650 \u06a9\u06cc\u0628\u0648\u0631\u062f \u062a\u0627\u06cc\u067e\u0627 \u06a9\u0627\u0631 \u0645\u06cc\u200c\u06a9\u0646\u062f \u0648 \u0628\u0631\u0627\u06cc \u062a\u0627\u06cc\u067e \u0631\u0648\u0632\u0645\u0631\u0647 \u06a9\u0627\u0641\u06cc \u0627\u0633\u062a.",
                        "\u0627\u06af\u0631 \u06af\u0648\u0634\u06cc \u0631\u0627 \u0631\u0648\u062a \u06a9\u0646\u06cc\u062f\u060c \u0627\u0632 \u0647\u0645\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u06cc\u0645\u0648\u062c\u06cc \u0631\u0627 \u0631\u0648\u06cc \u06a9\u0644 \u0633\u06cc\u0633\u062a\u0645 \u0627\u0639\u0645\u0627\u0644 \u06a9\u0646\u06cc\u062f."});
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Counts the rows added so far, so numbering starts at 1 and follows list order.
        int index = 0;
        for (Object item : steps) {
            int number = index + 1;
            String step = (String) item;
            Context rowContext = requireContext();
            LinearLayout row = new LinearLayout(rowContext);
            // The number sits beside the text.
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Rows get 16dp horizontal and 8dp vertical padding, converted to pixels for the
            // current density by Util.dp.
            float horizontal = 16;
            int start = Util.dp(rowContext, horizontal);
            float vertical = 8;
            row.setPadding(start, Util.dp(rowContext, vertical), Util.dp(rowContext, horizontal), Util.dp(rowContext, vertical));
            TextView numView = new TextView(rowContext);
            numView.setText(number + ".");
            // The number uses the primary colour resource and the step the regular text colour, so
            // the two can be told apart.
            numView.setTextColor(ContextCompat.getColor(rowContext, ir.zalleria.keyboard.R.color.typa_primary));
            numView.setTextSize(15.0F);
            // The number aligns with the first line of a wrapped step.
            numView.setGravity(Gravity.TOP);
            // The number column is a fixed 24dp wide with wrapped height (-2 is WRAP_CONTENT), so
            // every step text starts at the same offset.
            numView.setLayoutParams(new LinearLayout.LayoutParams(Util.dp(rowContext, 24), -2));
            row.addView(numView);
            TextView stepView = new TextView(rowContext);
            stepView.setText(step);
            stepView.setTextColor(ContextCompat.getColor(rowContext, ir.zalleria.keyboard.R.color.typa_text));
            stepView.setTextSize(14.5F);
            // Zero width with weight 1 gives the step text all remaining width to wrap within.
            stepView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            row.addView(stepView);
            guideCard.addView(row);
            // Keeps the counter equal to the number just shown, ready for the next row.
            index = number;
        }
        // The guide card is added only after all its rows, so it is complete when content receives
        // it.
        content.addView(guideCard);

        Context noteContext = requireContext();
        // Built by hand instead of through SettingsHelper, applying the card background drawable
        // directly.
        LinearLayout noteCard = new LinearLayout(noteContext);
        noteCard.setOrientation(LinearLayout.VERTICAL);
        noteCard.setBackgroundResource(ir.zalleria.keyboard.R.drawable.typa_card_bg);
        // Full width (-1 is MATCH_PARENT) with 12dp side and bottom margins and no top margin.
        ViewGroup.MarginLayoutParams margin = new LinearLayout.LayoutParams(-1, -2);
        float marginSize = 12;
        margin.setMargins(Util.dp(noteContext, marginSize), 0, Util.dp(noteContext, marginSize), Util.dp(noteContext, marginSize));
        noteCard.setLayoutParams(margin);
        TextView noteView = new TextView(noteContext);
        noteView.setText("\u062a\u0648\u062c\u0647: \u0648\u0627\u062a\u0633\u0627\u067e\u060c \u0627\u06cc\u0646\u0633\u062a\u0627\u06af\u0631\u0627\u0645\u060c \u062a\u0644\u06af\u0631\u0627\u0645 \u0648 \u062c\u06cc\u200c\u0628\u0648\u0631\u062f \u0627\u06cc\u0645\u0648\u062c\u06cc \u0645\u062e\u0635\u0648\u0635\u0650 \u062e\u0648\u062f\u0634\u0627\u0646 \u0631\u0627 \u062f\u0627\u0631\u0646\u062f \u0648 \u0628\u0627 \u0627\u06cc\u0646 \u06a9\u0627\u0631 \u0639\u0648\u0636 \u0646\u0645\u06cc\u200c\u0634\u0648\u0646\u062f. \u0627\u06cc\u0646 \u062a\u063a\u06cc\u06cc\u0631 \u0631\u0648\u06cc UI \u0633\u06cc\u0633\u062a\u0645\u060c \u067e\u06cc\u0627\u0645\u200c\u0631\u0633\u0627\u0646\u200c\u0647\u0627\u06cc \u0633\u0627\u062f\u0647 \u0648 \u0627\u067e\u200c\u0647\u0627\u06cc\u06cc \u06a9\u0647 \u0627\u06cc\u0645\u0648\u062c\u06cc \u0633\u06cc\u0633\u062a\u0645 \u0631\u0627 \u0645\u06cc\u200c\u062e\u0648\u0627\u0646\u0646\u062f \u0627\u062b\u0631 \u0645\u06cc\u200c\u06af\u0630\u0627\u0631\u062f.");
        noteView.setTextColor(ContextCompat.getColor(noteContext, ir.zalleria.keyboard.R.color.typa_text_secondary));
        noteView.setTextSize(13.0F);
        float noteHorizontal = 16;
        int noteStart = Util.dp(noteContext, noteHorizontal);
        float noteVertical = 14;
        // The 16dp side and 14dp vertical padding sit on the text itself, inside the card
        // background.
        noteView.setPadding(noteStart, Util.dp(noteContext, noteVertical), Util.dp(noteContext, noteHorizontal), Util.dp(noteContext, noteVertical));
        noteCard.addView(noteView);
        content.addView(noteCard);
        // Returns the scroll root rather than the content layout, so the whole page scrolls as
        // one.
        return root;
    }
}
