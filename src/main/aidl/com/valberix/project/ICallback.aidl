// Called by the music service (media.music.MusicService) when playback ends.
package com.valberix.project;

interface ICallback {
    void onCompletion();
}
