// Stand-in for the BaiJiaYun live-class SDK's entry point: the live service is not here, so entering
// a room checks its arguments and tells the user the service is missing; nothing is started.
package com.baijiayun.live.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public final class LiveSDKWithUI {
    private LiveSDKWithUI() {
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String message);
    }

    public static void enterRoom(Context context, String code, String name, LiveSDKEnterRoomListener listener) {
        if (context == null || TextUtils.isEmpty(code)) {
            if (listener != null) listener.onError("no room code");
            return;
        }
        Log.i("LiveSDKWithUI", "live room " + code + " for " + name + ": the live-class service is not available");
        Toast.makeText(context, "直播教室服务不可用", Toast.LENGTH_SHORT).show();
    }
}
