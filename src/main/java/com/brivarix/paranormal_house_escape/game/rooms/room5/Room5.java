/*
 * Creates room 5 hidden and fully transparent, attaches its single main scene and immediately
 * restores that scene's saved door state.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room5;

import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.game.rooms.room5.seenes.MainScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Room5 extends Room {

	private static MainScene mainScene;

	public Room5() {
		this.setVisible(false);
		this.addAction(Actions.alpha(0));
		mainScene = new MainScene();
		
		this.addActor(mainScene);
		mainScene.load();
	}

}
