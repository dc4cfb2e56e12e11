package com.brivarix.paranormal_house_escape;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.menu.Buttons;
import com.brivarix.paranormal_house_escape.game.menu.MenuItems;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * Runs GameMain.getGame() on the headless backend, one program for all tests until one quits it,
 * and plays it as a player does: taps at stage coordinates, keys and waits, on the game's thread.
 */
public class Play {

    static Thread gameThread;
    static Stage stage;

    /**
     * Starts the program when none runs and waits for its first menu. The first start wipes the
     * test preferences; a restart keeps them, as a second launch of the game would.
     */
    static void start() {
        if (gameThread != null && gameThread.isAlive()) return;
        launch();
        // The menu follows the 3 s splash, and its buttons come 3 s later.
        buttons();
    }

    /**
     * Starts the program and hands back while its splash is still up.
     */
    static void launch() {
        if (gameThread == null) new File(System.getProperty("user.home"), ".prefs/paranormal-test/paranormal").delete();
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = ".prefs/paranormal-test/";
        new HeadlessApplication(GameMain.getGame(), config);
        gameThread = get(Thread::currentThread);
        stage = get(() -> {
            try {
                Field field = GameScreen.class.getDeclaredField("stage");
                field.setAccessible(true);
                Stage stage = (Stage) field.get(GameMain.getGame().getGameScreen());
                stage.getViewport().update(800, 480);
                return stage;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Waits for the menu's timer to show its buttons, which then take taps.
     */
    static void buttons() {
        await("the menu's buttons", () -> {
            for (Actor actor : stage.getActors()) {
                if (!(actor instanceof MenuItems)) continue;
                for (Actor child : ((MenuItems) actor).getChildren()) if (child instanceof Buttons) return child.isVisible();
            }
            return false;
        });
    }

    /**
     * Quits the running program, then starts it again.
     */
    static void restart() throws InterruptedException {
        quit();
        start();
    }

    /**
     * Quits the running program the way its exit dialog does.
     */
    static void quit() throws InterruptedException {
        if (gameThread != null && gameThread.isAlive()) {
            run(() -> Gdx.app.exit());
            gameThread.join(10000);
        }
    }

    /**
     * A new game from a clean state: no saved progress, the menu, its banner closed, then Play.
     * The given pairs of preference names and values are put before Play, as a saved game holds
     * them.
     */
    static void newGame(String... prefs) {
        start();
        run(() -> {
            GameMain.getGame().getPreferences().clear();
            for (int i = 0; i < prefs.length; i += 2) GameMain.getGame().getPreferences().putString(prefs[i], prefs[i + 1]);
            GameMain.getGame().getPreferences().flush();
            Inventory.Slots.clearSlots();
            AllRooms.resetRooms();
        });
        menu();
        play();
    }

    /**
     * A fresh menu, as the game shows after a game is left. Addresses it opens go to a fresh mock.
     */
    static void menu() {
        start();
        Gdx.net = mock(Net.class);
        run(() -> GameMain.getGame().getGameScreen().startMenu());
        buttons();
    }

    /**
     * From the menu: closes the banner and taps Play, then waits while the pause panel settles at
     * its closed place.
     */
    static void play() {
        tap(655, 405);
        tap(600, 215);
        settle();
    }

    static void run(Runnable runnable) {
        get(() -> {
            runnable.run();
            return null;
        });
    }

    /**
     * Runs on the game's thread between two frames and hands back the result or the failure.
     */
    static <T> T get(Supplier<T> supplier) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result.set(supplier.get());
            } catch (Throwable t) {
                failure.set(t);
            }
            done.countDown();
        });
        try {
            if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("the game's thread does not answer");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (failure.get() instanceof RuntimeException) throw (RuntimeException) failure.get();
        if (failure.get() != null) throw new AssertionError(failure.get());
        return result.get();
    }

    /**
     * A touch down and up at the stage point (x, y) under the current camera.
     */
    static void tap(float x, float y) {
        run(() -> {
            Vector2 screen = stage.stageToScreenCoordinates(new Vector2(x, y));
            stage.touchDown((int) screen.x, (int) screen.y, 0, 0);
            stage.touchUp((int) screen.x, (int) screen.y, 0, 0);
        });
    }

    /**
     * A tap that leads somewhere, then waits until the move is over and one scene of the current
     * room is shown.
     */
    static void walk(float x, float y) {
        tap(x, y);
        await("the move to end with one scene shown", () -> {
            int shown = 0;
            for (Actor actor : AllRooms.currentG.getChildren()) {
                if (actor instanceof Scene && actor.isVisible()) shown++;
            }
            return settled() && shown == 1;
        });
    }

    /**
     * Waits until no move is under way, no action on the stage is left to run and the game's timer
     * holds no task: every fade, slide and move is over, and so are their follow-ups.
     */
    static void settle() {
        await("the actions on the stage to end", Play::settled);
    }

    private static boolean settled() {
        try {
            Field go = Room.class.getDeclaredField("go");
            go.setAccessible(true);
            return !go.getBoolean(null) && GameMain.getGame().getTimer().isEmpty() && still(stage.getRoot());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean still(Actor actor) {
        if (actor.hasActions()) return false;
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) if (!still(child)) return false;
        }
        return true;
    }

    /**
     * Polls the condition on the game's thread until it holds; fails naming what it waited for
     * when 20 s (or the given seconds) of the wall clock go by first.
     */
    static void await(String what, Supplier<Boolean> condition) {
        await(what, 20, condition);
    }

    static void await(String what, int seconds, Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!get(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited " + seconds + " s for " + what);
            pause(0.02f);
        }
    }

    static void drag(float fromX, float fromY, float toX, float toY) {
        run(() -> {
            Vector2 screen = stage.stageToScreenCoordinates(new Vector2(fromX, fromY));
            stage.touchDown((int) screen.x, (int) screen.y, 0, 0);
            screen = stage.stageToScreenCoordinates(new Vector2(toX, toY));
            stage.touchDragged((int) screen.x, (int) screen.y, 0);
        });
        settle();
        run(() -> {
            Vector2 screen = stage.stageToScreenCoordinates(new Vector2(toX, toY));
            stage.touchUp((int) screen.x, (int) screen.y, 0, 0);
        });
    }

    static void key(int keyCode) {
        run(() -> stage.keyDown(keyCode));
    }

    static void pause(float seconds) {
        try {
            Thread.sleep((long) (seconds * 1000));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The scene the player sees: the visible Scene of the current room.
     */
    static Class<?> scene() {
        return get(() -> {
            for (Actor actor : AllRooms.currentG.getChildren()) {
                if (actor instanceof Scene && actor.isVisible()) return actor.getClass();
            }
            return null;
        });
    }

    /**
     * The saved state of a scene, stored under its class name.
     */
    static String saved(Class<?> scene) {
        return get(() -> GameMain.getGame().getPreferences().getString(scene.getCanonicalName()));
    }

    static boolean shown(Supplier<Actor> actor) {
        return get(() -> {
            for (Actor a = actor.get(); a != null; a = a.getParent()) {
                if (!a.isVisible()) return false;
            }
            return true;
        });
    }

    /**
     * Opens the row of held items and puts the one in the given place (0 is the first taken) into
     * the main slot. Nine items fill a row, and further rows lie above.
     */
    static void choose(int slot) {
        tap(37, -27);
        tap(45 + 75 * (slot % 9), 40 + 75 * (slot / 9));
    }
}
