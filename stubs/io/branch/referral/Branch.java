// Stand-in for the Branch deep-linking SDK (io.branch.referral.Branch). The SDK is not served by
// any Maven registry here, and the real one talks to Branch's servers. This stand-in does no
// network work: a session init reports the link data carried by the intent's data Uri (its query
// parameters) to the callback, or an empty object when there is none. As in the SDK, one session
// reports its link once: init() while a session is open answers with no params and an error,
// reInit() for a new intent reports that intent's link, and the session ends when the app has no
// started activity left.
package io.branch.referral;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    private static final String TAG = "Branch";
    private static Branch instance;
    private static boolean logging;

    private final Application application;
    private int startedActivities;
    private boolean sessionOpen;

    private Branch(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    sessionOpen = false;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void enableLogging() {
        logging = true;
    }

    public static synchronized Branch getAutoInstance(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new Branch(application);
        }
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    /** The app builds this with a lambda: { referringParams, error -> ... }. */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            if (instance.sessionOpen) {
                report(null, new BranchError("Session already initialized."));
                return;
            }
            start();
        }

        /** Like init, but for a new intent: the activity's current intent is read again. */
        public void reInit() {
            start();
        }

        private void start() {
            instance.sessionOpen = true;
            Uri link = data;
            if (link == null && activity != null && activity.getIntent() != null) {
                link = activity.getIntent().getData();
            }
            final JSONObject params = linkData(link);
            if (logging) {
                Log.d(TAG, "session init, link data " + params);
            }
            report(params, null);
        }

        private void report(final JSONObject params, final BranchError error) {
            final BranchReferralInitListener listener = callback;
            if (listener == null) {
                return;
            }
            // Like the SDK, the callback comes later on the main thread, never inside init().
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitFinished(params, error);
                }
            });
        }
    }

    static JSONObject linkData(Uri link) {
        JSONObject params = new JSONObject();
        if (link == null || !link.isHierarchical()) {
            return params;
        }
        for (String name : link.getQueryParameterNames()) {
            try {
                params.put(name, link.getQueryParameter(name));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }
}
