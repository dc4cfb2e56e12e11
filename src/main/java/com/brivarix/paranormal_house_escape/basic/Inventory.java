package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The strip below the scenes, at stage y -55 to 0. Its main slot shows the chosen item, and a tap
 * on it opens or closes the row of held items over the bottom of the scene. The held items
 * themselves are static in Slots, so the newest Inventory shows them.
 */
public class Inventory extends Group {

    private static Inventory inventory;
    /**
     * Pairs such as "stick-net", mapped to the path of the item they combine into.
     */
    private static HashMap<String, String> combos = new HashMap<>();
    private static String selectedItemName = "";

    public static PickUpItemWindow pickUpItemWindow;

    private Group mainSlot;
    private Actor mainSlotArea;
    private Group items;

    /**
     * Held items in the order taken, each a name and its texture.
     */
    public static class Slots {

        private static ArrayList<String> names = new ArrayList<>();
        private static ArrayList<Texture> textures = new ArrayList<>();

        public static void addSlot(String name, Texture texture) {
            names.add(name);
            textures.add(texture);
            inventory.showSlots();
        }

        public static boolean containSlot(String name) {
            return names.contains(name);
        }

        public static boolean isEmpty() {
            return names.isEmpty();
        }

        /**
         * Also empties the main slot.
         */
        public static void clearSlots() {
            names.clear();
            textures.clear();
            selectedItemName = "";
            if (inventory != null) inventory.showSlots();
        }

        /**
         * The names joined by single spaces, the format GameScreen.inventoryLoader reads back.
         */
        public static void saveSlots() {
            GameMain.getGame().getPreferences().putString("inventory", String.join(" ", names)).flush();
        }
    }

    public Inventory() {
        PickUpItemWindow.loadTexture();
        inventory = this;
        mainSlot = new Group();
        items = new Group();
        items.setVisible(false);
        mainSlotArea = new Actor();
        mainSlotArea.setBounds(0, -55, 75, 55);
        mainSlotArea.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                items.setVisible(!items.isVisible());
                super.clicked(event, x, y);
            }
        });
        addActor(mainSlot);
        addActor(mainSlotArea);
        addActor(items);
    }

    /**
     * The texture at path must already be loaded. The pick-up window plays the take sound.
     */
    public static void addItemToInventory(String path, String name, Group group) {
        Texture texture = GameMain.getGame().getManager().get(path, Texture.class);
        Slots.addSlot(name, texture);
        pickUpItemWindow = new PickUpItemWindow(texture);
        group.addActor(pickUpItemWindow);
    }

    public static void putCombo(String pair, String resultPath) {
        combos.put(pair, resultPath);
    }

    /**
     * "" while the main slot is empty.
     */
    public static String getSelectedItemName() {
        return selectedItemName;
    }

    public static void clearInventorySlot(String name) {
        int slot = Slots.names.indexOf(name);
        if (slot != -1) {
            Slots.names.remove(slot);
            Slots.textures.remove(slot);
        }
        if (selectedItemName.equals(name)) selectedItemName = "";
        inventory.showSlots();
    }

    public static void checkInventoryVisible() {
        inventory.items.setVisible(false);
    }

    /**
     * A tapped item that forms a registered pair with the chosen one is combined with it when the
     * result is a loaded asset. Otherwise the chosen item is shown large, and any other item becomes
     * the chosen one.
     */
    private void chooseItem(String name, Texture texture) {
        String selected = selectedItemName;
        String result = combos.get(selected + "-" + name);
        if (result == null) result = combos.get(name + "-" + selected);
        if (result != null && GameMain.getGame().getManager().isLoaded(result)) {
            clearInventorySlot(selected);
            clearInventorySlot(name);
            addItemToInventory(result, result.substring(result.lastIndexOf('/') + 1, result.lastIndexOf('.')), AllRooms.currentG);
        } else if (name.equals(selected)) {
            pickUpItemWindow = new PickUpItemWindow(texture, false);
            AllRooms.currentG.addActor(pickUpItemWindow);
        } else {
            selectedItemName = name;
            GameMain.getGame().getSoundManager().playPutItemToMainSlot();
            showSlots();
        }
        items.setVisible(false);
    }

    /**
     * Rebuilds the row of held items and the main slot from Slots. Nine items fill a row, clear of
     * the back arrow at the right; further rows lie above the first.
     */
    private void showSlots() {
        items.clearChildren();
        mainSlot.clearChildren();
        for (int i = 0; i < Slots.names.size(); i++) {
            final String name = Slots.names.get(i);
            final Texture texture = Slots.textures.get(i);
            Image item = new Image(texture);
            item.setBounds(10 + 75 * (i % 9), 5 + 75 * (i / 9), 70, 70);
            item.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    chooseItem(name, texture);
                    super.clicked(event, x, y);
                }
            });
            items.addActor(item);
            if (name.equals(selectedItemName)) {
                Image chosen = new Image(texture);
                chosen.setBounds(5, -50, 65, 45);
                mainSlot.addActor(chosen);
            }
        }
    }
}
