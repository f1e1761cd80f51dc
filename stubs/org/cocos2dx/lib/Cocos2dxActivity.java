/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not in this project): a plain
 * Activity whose content is a plain black view in place of the game's GL view.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.BLACK);
        // Unlike Cocos2d-x's activity, no native engine starts here.
        setContentView(gameView);
    }
}
