// Stand-in for the Cast framework's ExpandedControllerActivity
// (com.google.android.gms.cast.framework.media.widget); the served framework needs Google Play
// services, which cannot run here. A plain screen for the current Cast session: the title of the
// item the receiver plays, and a button that pauses or resumes it.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class ExpandedControllerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        MediaQueueItem item = client == null ? null : client.getCurrentItem();
        TextView title = new TextView(this);
        if (item != null && item.getMedia() != null && item.getMedia().getMetadata() != null) {
            title.setText(item.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        }
        Button playPause = new Button(this);
        playPause.setText(client != null && client.isPlaying() ? "Pause" : "Play");
        playPause.setOnClickListener(v -> {
            if (client == null) return;
            if (client.isPlaying()) client.pause(); else client.play();
            playPause.setText(client.isPlaying() ? "Pause" : "Play");
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(playPause);
        setContentView(layout);
    }
}
