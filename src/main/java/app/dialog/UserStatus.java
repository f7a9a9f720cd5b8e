/*
 * Derives user status from stored preferences: isProUser holds if any of three flags is set, and
 * isFreePunishEnded holds only while a stored end time exists and the current time is still below
 * it.
 */
package app.dialog;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import app.util.EventLogger;

public class UserStatus {
    public static boolean isProUser() {
        return PreferenceUtil.getBoolean("isPro", false) || BFYMethod.isReviewState() || PreferenceUtil.getBoolean("isFreeVip", false);
    }

    public static boolean isFreePunishEnded() {
        String freePunishEndTime = PreferenceUtil.getString("freePunishEndTime", "");
        String currentTime = EventLogger.getCurrentTime();
        // An empty stored value yields false before any parsing, while non-numeric text makes
        // parseLong throw NumberFormatException.
        return !freePunishEndTime.equals("") && Long.parseLong(currentTime) < Long.parseLong(freePunishEndTime);
    }
}
