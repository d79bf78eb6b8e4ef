// Stand-in for the BaiJiaYun playback SDK's entry point: the playback service is not here, so entering
// a playback room checks its arguments and tells the user the service is missing; nothing is started.
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public final class PBRoomUI {
    private PBRoomUI() {
    }

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String message);
    }

    public static void enterPBRoom(Context context, String roomId, String token, String sessionId,
                                   OnEnterPBRoomFailedListener listener) {
        if (context == null || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(token)) {
            if (listener != null) listener.onEnterPBRoomFailed("no room id or token");
            return;
        }
        Log.i("PBRoomUI", "playback room " + roomId + " session " + sessionId + ": the playback service is not available");
        Toast.makeText(context, "回放服务不可用", Toast.LENGTH_SHORT).show();
    }
}
