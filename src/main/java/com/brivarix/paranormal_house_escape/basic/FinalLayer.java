/*
 * Lays invisible click catchers over the screen, and a click on any of them calls
 * Inventory.checkInventoryVisible. With main set, one actor covers the full 800 by 425 area.
 * Otherwise two actors leave the bottom-right 81 by 81 square uncovered, which is the same square
 * as the back button area in MoveButtons.
 */
package com.brivarix.paranormal_house_escape.basic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class FinalLayer extends Group {
    private Actor firstMain;
    private Actor first;
    private Actor sec;

    /**
     * Static pass-through so the click listeners can reach Inventory through this class.
     */
    protected static void checkInventoryVisible(){
        Inventory.checkInventoryVisible();
    }

    public FinalLayer(boolean main){

        if(main) {
            firstMain = new Actor();
            firstMain.setBounds(0, 0, 800, 425);
            firstMain.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    super.clicked(event, x, y);
                }
            });
            addActor(firstMain);
        } else {
            first = new Actor();
            first.setBounds(0, 0, 719, 425);
            first.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    super.clicked(event, x, y);
                }

            });

            // Covers x 719 to 800 and y 81 to 425, and together with first (x 0 to 719) it leaves
            // x 719 to 800, y 0 to 81 free for touches underneath.
            sec = new Actor();
            sec.setBounds(719, 81, 81, 344);
            sec.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    super.clicked(event, x, y);
                }

            });

            addActor(first);
            addActor(sec);
        }

    }


}
