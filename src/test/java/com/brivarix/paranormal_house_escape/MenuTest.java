package com.brivarix.paranormal_house_escape;

import static com.brivarix.paranormal_house_escape.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brivarix.paranormal_house_escape.basic.dialogBox.ExitAfterRate;
import com.brivarix.paranormal_house_escape.basic.dialogBox.ResetGame;
import com.brivarix.paranormal_house_escape.game.menu.MenuItems;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

class MenuTest {

    @Test
    void startShowsTheMenuAndItsDialogsAfterTheSplash() throws InterruptedException {
        restart();
        List<Class<?>> shown = get(() -> {
            List<Class<?>> classes = new ArrayList<>();
            for (Actor actor : stage.getActors()) classes.add(actor.getClass());
            return classes;
        });
        assertEquals(List.of(MenuItems.class, ExitAfterRate.class, ResetGame.class), shown);
    }
}
