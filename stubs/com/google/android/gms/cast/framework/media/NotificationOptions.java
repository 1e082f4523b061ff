// Stand-in for the Cast framework's NotificationOptions
// (com.google.android.gms.cast.framework.media); the served framework needs Google Play services,
// which cannot run here. It holds the activity the media notification would open.
package com.google.android.gms.cast.framework.media;

public final class NotificationOptions {

    private final String targetActivityClassName;

    private NotificationOptions(String targetActivityClassName) {
        this.targetActivityClassName = targetActivityClassName;
    }

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public static final class Builder {
        private String targetActivityClassName;

        public Builder setTargetActivityClassName(String className) {
            this.targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions(targetActivityClassName);
        }
    }
}
