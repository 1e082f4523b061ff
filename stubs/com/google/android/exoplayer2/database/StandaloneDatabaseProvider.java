// Stand-in for ExoPlayer's StandaloneDatabaseProvider, which first appears in ExoPlayer 2.16.0;
// the app is built on 2.14.2 (the only 2.x version that fits its other calls), which has the same
// thing under the name ExoDatabaseProvider. That class is final, so this one delegates to it.
package com.google.android.exoplayer2.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class StandaloneDatabaseProvider implements DatabaseProvider {

    private final ExoDatabaseProvider delegate;

    public StandaloneDatabaseProvider(Context context) {
        delegate = new ExoDatabaseProvider(context);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return delegate.getWritableDatabase();
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return delegate.getReadableDatabase();
    }
}
