package com.valberix.project

import com.facebook.soloader.SoLoader

/**
 * The app under Robolectric: the host has no native-library folder, so Fresco's SoLoader is put
 * in its test mode before the app starts.
 */
class TestSKLApp : SKLApp() {
    override fun onCreate() {
        SoLoader.setInTestMode()
        super.onCreate()
    }
}
