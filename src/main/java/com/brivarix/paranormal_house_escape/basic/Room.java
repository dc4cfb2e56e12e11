/*
 * Keeps a static registry of child groups so getCurrentGroup can report which scene is showing;
 * each new Room replaces the shared list, timer and task.
 */
package com.brivarix.paranormal_house_escape.basic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;

public class Room extends Group {

    protected static Group currentGroup;
    protected static ArrayList<Group> scenes;
    protected static boolean go;

    protected static Timer timer;
    protected static Timer.Task going;

    public static Group getCurrentGroup() {
        currentGroup();
        return currentGroup;
    }

    /**
     * Walks the scenes in the order they were added, so if several are visible the last one wins;
     * with none visible it keeps the previously stored group, which is null before any match.
     */
    protected static Group currentGroup() {
        for (Group scene : scenes) {
            if (scene.isVisible()) {
                currentGroup = scene;
            }
        }
        return currentGroup;
    }

    public Room() {
        scenes = new ArrayList<Group>();
        timer = new Timer();
        going = new Timer.Task() {
            @Override
            public void run() {
                go = false;
            }
        };
    }

    /**
     * Every child is also recorded as a scene, so adding an actor that is not a Group throws
     * ClassCastException.
     */
    @Override
    public void addActor(Actor actor) {
        super.addActor(actor);
        scenes.add((Group) actor);
    }
}
