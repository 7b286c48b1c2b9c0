// Stand-in for the OneSignal push client: the push service can't be had here, and the served 3.x
// client doesn't resolve as published. Only the builder calls that MainActivity makes; init()
// registers nothing.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    /**
     * The context is ignored, unlike the real client.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        private OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        private boolean unsubscribeWhenDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void init() {
            Log.i("OneSignal", "No push service here: nothing registered (in focus: " + displayOption
                    + ", unsubscribe when disabled: " + unsubscribeWhenDisabled + ").");
        }
    }
}
