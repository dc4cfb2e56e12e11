package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Code lock of four lines, each showing one of the symbols 0 to 9. A tap on a line moves it to its
 * next symbol and then calls checkRightCombination(), which subclasses override with their code.
 */
public class Panel extends Group {

    private static String path;

    /**
     * Naming is <line>LineSymbol<symbol>, as in room2's lock; only the symbols the scenes check
     * have fields.
     */
    public Image firstLineSymbol3, firstLineSymbol7, firstLineSymbol9, secondLineSymbol3, secondLineSymbol6, secondLineSymbol7,
            thirdLineSymbol1, thirdLineSymbol2, thirdLineSymbol5, thirdLineSymbol6, fourthLineSymbol5, fourthLineSymbol6,
            fourthLineSymbol7, fourthLineSymbol8;

    /**
     * The symbol files are "<symbol>-<line>.png" in the given folder; finishLoading blocks until all
     * 40 are ready for the constructor.
     */
    public static void loadResources(String path) {
        Panel.path = path;
        for (int line = 1; line <= 4; line++) {
            for (int symbol = 0; symbol < 10; symbol++) {
                GameMain.getGame().getManager().load(path + symbol + "-" + line + ".png", Texture.class);
            }
        }
        GameMain.getGame().getManager().finishLoading();
    }

    /**
     * Every line starts at symbol 0. The lines stand side by side over the middle of the scene, and
     * the tap areas lie in a FinalLayer above them, which also keeps taps off the scene below.
     */
    public Panel() {
        Image[][] lines = new Image[4][10];
        FinalLayer finalPanelLayer = new FinalLayer(false);
        for (int line = 0; line < 4; line++) {
            for (int symbol = 0; symbol < 10; symbol++) {
                lines[line][symbol] = new Image(GameMain.getGame().getManager().get(path + symbol + "-" + (line + 1) + ".png", Texture.class));
                lines[line][symbol].setPosition(200 + 100 * line, 138);
                lines[line][symbol].setVisible(symbol == 0);
                addActor(lines[line][symbol]);
            }
            final Image[] symbols = lines[line];
            Actor symbolArea = new Actor();
            symbolArea.setBounds(200 + 100 * line, 138, 100, 150);
            symbolArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Moves the visible symbol to the next one; 9 wraps back to 0.
                    for (int symbol = 0; symbol < 10; symbol++) {
                        if (symbols[symbol].isVisible()) {
                            symbols[symbol].setVisible(false);
                            symbols[(symbol + 1) % 10].setVisible(true);
                            break;
                        }
                    }
                    checkRightCombination();
                    super.clicked(event, x, y);
                }
            });
            finalPanelLayer.addActor(symbolArea);
        }
        addActor(finalPanelLayer);

        firstLineSymbol3 = lines[0][3];
        firstLineSymbol7 = lines[0][7];
        firstLineSymbol9 = lines[0][9];
        secondLineSymbol3 = lines[1][3];
        secondLineSymbol6 = lines[1][6];
        secondLineSymbol7 = lines[1][7];
        thirdLineSymbol1 = lines[2][1];
        thirdLineSymbol2 = lines[2][2];
        thirdLineSymbol5 = lines[2][5];
        thirdLineSymbol6 = lines[2][6];
        fourthLineSymbol5 = lines[3][5];
        fourthLineSymbol6 = lines[3][6];
        fourthLineSymbol7 = lines[3][7];
        fourthLineSymbol8 = lines[3][8];
    }

    protected void checkRightCombination() {
        GameMain.getGame().getSoundManager().playTik();
    }
}
