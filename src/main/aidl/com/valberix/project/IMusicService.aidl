// The bound music service (media.music.MusicService), as media.music.MusicManager drives it.
package com.valberix.project;

import com.valberix.project.ICallback;

interface IMusicService {
    void setCallBack(ICallback callback);
    void play(String url);
    boolean isPlaying();
    void stop();
    void resume();
    void pause();
}
