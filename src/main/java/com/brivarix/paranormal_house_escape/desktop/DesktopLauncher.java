/*
 * Starts the game on the desktop through the LWJGL3 backend, in an 800 by 480 window titled
 * "paranormal", running the single game instance that GameMain.getGame() returns.
 */
package com.brivarix.paranormal_house_escape.desktop;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {

    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("paranormal");
        config.setWindowedMode(800, 480);
        new Lwjgl3Application(GameMain.getGame(), config);
    }
}
